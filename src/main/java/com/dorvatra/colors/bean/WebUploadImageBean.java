/*
 * Describes one image as a presence flag, its URL or base64 data, and a name.
 */
package com.dorvatra.colors.bean;

public class WebUploadImageBean {
    public boolean success;//是否存在图
    public String url;//图片地址，或者base64
    public String name;//图片名字
}
