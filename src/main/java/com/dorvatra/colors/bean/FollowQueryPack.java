/*
 * One page of follow relations, with current page, page size and total, plus a ListFans list.
 * ListFans is a non-static inner class, so each entry holds an enclosing FollowQueryPack and
 * carries a boolean follow flag that defaults to false.
 */
package com.dorvatra.colors.bean;

import java.io.Serializable;
import java.util.List;

public class FollowQueryPack implements Serializable {

    public int current;
    public List<ListFans> list;
    public int size;
    public int total;

    public class ListFans implements Serializable {

        public String createTime;
        public boolean follow;
        public String followUserUuid;
        public String headUrl;
        public String name;
        public String userUuid;
        public String uuid;
    }
}
