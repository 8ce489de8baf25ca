/*
 * Wraps a list of NewsBean results, exposed through a getter only.
 */
package com.dorvatra.colors.bean;

import java.util.List;

public class NewsPageBean {

    private List<NewsBean> result;

    public List<NewsBean> getResult() {
        return result;
    }
}
