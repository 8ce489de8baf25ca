/*
 * Holds one page of news entries: total, size and current are plain int counters, and list carries
 * ListNews entries whose fields are all strings except the two booleans isLike and isCollection.
 */
package com.dorvatra.colors.bean;

import java.io.Serializable;
import java.util.List;

public class ParkDetailNewsBean implements Serializable {

    public int total;

    public int size;

    public int current;

    public List<ListNews> list;
    /**
     * Non-static inner class, so an entry built outside ParkDetailNewsBean needs an enclosing
     * instance, as outer.new ListNews(), and keeps a reference to that outer object.
     */
    public class ListNews implements Serializable{
        public String newsIndex;

        public String title;

        public String pictureUrl;

        public String source;

        public String origin;

        public String publishDate;

        public String createDate;

        public String creatorUuid;

        public String creatorName;

        public String modifyDate;

        public String pageViews;

        public String likesNum;

        public String collectionsNum;

        public String forwardNum;

        public String editUserUuid;

        public String uuid;

        public String summary;

        public String content;

        public String programUuid;

        public String programName;

        public String status;

        public String statusCn;

        public String type;

        public String authorName;

        public String parkSource;

        public  String parkName;
        public boolean isLike;

        public boolean isCollection;

        public  String typeCn;

        public String sort;

    }

}
