/*
 * Wraps a list of ModelList records, each with identifier and type Strings, a long timestamp, one
 * LikeInfo and a list of DesignerLevels, all as public fields.
 */
package com.dorvatra.colors.bean;

import java.io.Serializable;
import java.util.List;

public class ModelListPack implements Serializable {

    public List<ModelList> list;

    public static class ModelList implements Serializable {


        /**
         * create_time is a long, unlike the String times in the other records; its unit is not
         * fixed here.
         */
        public long create_time;
        public String creator;
        public String creator_uuid;
        public String designer_uuid;

        public String like_type;
        public String service_type;

        public String uuid;

        public LikeInfo likeInfo;
        public List<DesignerLevels> designerLevels;

        /**
         * Inner rather than static, so instances need an enclosing ModelList object.
         */
        public class DesignerLevels implements Serializable {
        }

        public static class LikeInfo implements Serializable {

            public int accessNum;
            public String attribute;
            public String creatorName;
            public String creatorUrl;
            public String creatorUuid;
            public int downNum;
            public String imgUrl;
            public String modelName;
            public String price;
            public String status;
            public String uuid;
        }
    }
}
