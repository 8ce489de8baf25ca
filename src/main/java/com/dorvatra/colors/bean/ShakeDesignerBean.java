/*
 * Models one designer profile with nested records: a single DesignerBankInfo and lists of
 * DesignerCateList, DesignerDetailList, DesignerGoodatList, DesignerAttachmentList, DesignerLevels
 * and DesignerPassAttachmentList entries. Counters such as designOrderNum, likeNum and orderNum
 * are ints that read 0 when unset, while lat, lng and distance are strings. Every nested type is a
 * non-static inner class, so each instance needs, and keeps, a reference to an enclosing
 * ShakeDesignerBean.
 */
package com.dorvatra.colors.bean;

import java.io.Serializable;
import java.util.List;

public class ShakeDesignerBean implements Serializable {

    public String uuid;

    public String userId;

    public String nickname;

    public String city;

    public String address;

    public String province;

    public String district;

    public String lat;

    public String lng;

    public String iconUrl;

    public int designOrderNum;

    public int totalOrderNum;

    public int likeNum;

    public int viewNum;

    public int accessNum;

    public String status;

    public String reason;

    public String type;

    public String introduction;

    public List<DesignerCateList> designerCateList;

    public int modelNum;

    public int productionNum;

    public int productNum;

    /**
     * Reads false until set; the only boolean in the outer class.
     */
    public boolean hasLiked;

    public String statusCn;

    public String typeCn;

    public String identityNo;

    public String frontIdentityUrl;

    public String backIdentityUrl;

    public String name;

    public String mobile;

    public String email;

    public String sex;

    public String sexCn;

    public String passedTime;

    public String createTime;

    public String modifyTime;

    public int orderNum;

    public String distance;

    /**
     * A single object rather than a list like the other nested fields, so it stays null until
     * assigned instead of being an empty collection.
     */
    public DesignerBankInfo designerBankInfo;

    public List<DesignerDetailList> designerDetailList;

    public List<DesignerGoodatList> designerGoodatList;

    public List<DesignerAttachmentList> designerAttachmentList;

    public List<DesignerLevels> designerLevels;

    public List<DesignerPassAttachmentList> designerPassAttachmentList;

    public class DesignerBankInfo implements Serializable {

        public String uuid;

        public String userId;

        public String bankName;

        public String bankCode;

        public String bankCardNo;

        public String bankAccountType;

        public String createTime;

        public String modifyTime;

        public String passedTime;

    }

    public class DesignerDetailList implements Serializable {

        public String uuid;

        public String designerUuid;

        public String detailType;

        public String schoolName;

        public String major;

        public String schoolTime;

        public String companyName;

        public String awardName;

        public String awardTime;

        public String dutyTime;

        public String workDesc;

        public String createTime;

        public String modifyTime;

    }

    public class DesignerCateList implements Serializable {

        public String uuid;

        public String designerUuid;

        public String categoryUuid;

        public String categoryName;
    }

    public class DesignerGoodatList implements Serializable {

        public String uuid;

        public String designerUuid;

        public String goodatUuid;

        public String goodatName;

    }

    /**
     * Declares the same nine fields, in the same order, as DesignerPassAttachmentList, but the two
     * are distinct types, so a value moving from one list to the other must be copied field by
     * field.
     */
    public class DesignerAttachmentList implements Serializable {

        public String uuid;

        public String designerUuid;

        public String workName;

        public String fileUrl;

        public String fileName;

        /**
         * An int, so entries can be compared directly, for example with Integer.compare; it reads
         * 0 when unset.
         */
        public int workOrder;

        public String modelUrl;

        public String attachmentType;

        public String createTime;
    }


    public class DesignerPassAttachmentList implements Serializable {

        public String uuid;

        public String designerUuid;

        public String workName;

        public String fileUrl;

        public String fileName;

        public int workOrder;

        public String modelUrl;

        public String attachmentType;

        public String createTime;
    }

    /**
     * Mixes three int fields, demandNum, modelNum and commissionRate, with string fields; the ints
     * read 0 when a value is never assigned.
     */
    public class DesignerLevels implements Serializable {

        public String uuid;

        public String type;

        public String typeCn;

        public String name;

        public String levelIconUrl;

        public int demandNum;

        public int modelNum;

        /**
         * A whole int, so a value with a fractional part cannot be stored here; it reads 0 when
         * unset.
         */
        public int commissionRate;

        public String createTime;
        public String modifyTime;
        public String creator;
        public String creatorName;
    }

}
