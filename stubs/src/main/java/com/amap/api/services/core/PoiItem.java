// Stand-in for AMap's PoiItem (com.amap.api.services.core, AMap search SDK, not served by any registry): a place with a
// title and an address line (snippet).
package com.amap.api.services.core;

public class PoiItem {
    private final String title;
    private final String snippet;

    public PoiItem(String title, String snippet) {
        this.title = title;
        this.snippet = snippet;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }
}
