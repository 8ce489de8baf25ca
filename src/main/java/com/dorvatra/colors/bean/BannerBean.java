/*
 * Holds one banner's image and target url; SplashActivity shows the first banner's image and, on
 * tap, opens its url if that is not empty.
 */
package com.dorvatra.colors.bean;

public class BannerBean {

    private String adsImg;
    private String adsUrl;

    public String getAdsImg() {
        return adsImg;
    }

    public String getAdsUrl() {
        return adsUrl;
    }

    public void setAdsImg(String adsImg) {
        this.adsImg = adsImg;
    }

    public void setAdsUrl(String adsUrl) {
        this.adsUrl = adsUrl;
    }
}
