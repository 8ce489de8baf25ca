package com.dorvatra.colors.bean;

import java.util.List;

public class WebDownloadBean {
    // 包装下载列表的 JSON 模板，%s 处填入 urlList 数组
    public static String index = "{\"urlList\":%s}";
    public List<DownloadBean> data;

    /**
     * This is an inner class, not static, so creating one needs an enclosing WebDownloadBean
     * instance.
     */
    public class DownloadBean{
        public String url;
        public String name;
    }
}
