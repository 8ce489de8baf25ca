/*
 * Pairs each download address with its local path. A new instance reports success and holds an
 * empty, non-null list.
 */
package com.dorvatra.colors.bean;

import java.util.ArrayList;
import java.util.List;

public class WebDownloadBackBean {
    public boolean success = true;
    public List<DownloadBackBean> map = new ArrayList<>();

    public static class DownloadBackBean{
        public String src;//下载地址
        public String dest;//本地地址
    }

}
