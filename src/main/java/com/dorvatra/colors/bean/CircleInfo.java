/*
 * Describes one circle with public fields; it is Serializable, so it can be put into an Intent or
 * Bundle as a whole.
 */
package com.dorvatra.colors.bean;

import java.io.Serializable;

public class CircleInfo implements Serializable {

    public String uuid;
    public String circleName;
    public String content;
    public String fileUrl;
    public String creator;
    public String type;
    public String status;
    public String reason;
    public int dynamicCount;
    public int addNum;
    public boolean follow;
}
