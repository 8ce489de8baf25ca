/*
 * Holds a named group and its list of items, each with a uuid and a name.
 */
package com.dorvatra.colors.bean;

import java.util.List;

public class GroupItemPack {

    public String name;
    public List<ItemList> itemList;

    public static class ItemList {
        public String uuid;
        public String name;
    }
}
