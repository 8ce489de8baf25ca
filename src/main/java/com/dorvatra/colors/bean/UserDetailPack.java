/*
 * Holds string identity fields, five int ...Num fields that read 0 when unset, and a follow
 * boolean that reads false.
 */
package com.dorvatra.colors.bean;

import java.io.Serializable;

/**
 * packageName com.dorvatra.colors.bean.UserDetailPack
 */
public class UserDetailPack implements Serializable {

    public String userUuid;
    public String name;
    public String headUrl;
    public String backImageUrl;
    public int followNum;
    public int circleNum;
    public int fansNum;
    public int dynamicNum;
    public int likeNum;
    public boolean follow;

}
