/*
 * Holds an access token and a Data object with the user uuid and identity; Data must stay
 * Serializable too, or serializing the outer object fails when data is set.
 */
package com.dorvatra.colors.bean;

import java.io.Serializable;

public class UserInfoToken implements Serializable {

    public String access_token;
    public Data data;

    public String getAccess_token() {
        return access_token;
    }

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        public String user_uuid;
        public String user_identity;

        public String getUser_uuid() {
            return user_uuid;
        }

        public String getUser_identity() {
            return user_identity;
        }
    }
}
