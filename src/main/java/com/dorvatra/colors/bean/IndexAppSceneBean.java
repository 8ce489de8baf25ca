/*
 * Holds a list of scenes, each with text, cover and file urls, an app id and its own list of named
 * url buttons.
 */
package com.dorvatra.colors.bean;

import java.util.List;

public class IndexAppSceneBean {

    public List<ListInfo> list;

    public static class ListInfo {
        public String uuid;
        public String title;
        public String introduction;
        public String coverUrl;
        public String fileUrl;
        public String appId;
        public List<ButtonList> buttonList;

        public static class ButtonList {
            public String name;
            public String url;
        }
    }
}
