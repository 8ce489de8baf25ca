/*
 * Request body fields for liking or unliking a designer or a service merchant.
 */
package com.dorvatra.colors.bean;

import java.io.Serializable;

public class DesignerLikeBean implements Serializable {

    public String designerUuid;
    public String likeType;//1:喜欢，0:取消喜欢
    public String serviceType;//SERVICE服务商家  DESIGNER设计师
}
