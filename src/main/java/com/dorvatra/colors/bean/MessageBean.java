/*
 * Holds a page of messages in public fields: three ints and a list of MessageList entries.
 */
package com.dorvatra.colors.bean;

import java.io.Serializable;
import java.util.List;

public class MessageBean implements Serializable {

    public int current;
    public int size;
    public int total;
    public List<MessageList> list;

    /**
     * Inner, not static, so each entry is tied to an enclosing MessageBean instance.
     */
    public class MessageList implements Serializable {

        public String addressee;
        public String addresseeUuid;
        public String createDate;
        public String msgContent;
        public String msgStatus;
        public String uuid;
    }

}
