/*
 * Describes a change to a friend-circle post as a type code plus either the affected post or its
 * id. The two-argument constructors mark type with @Type, so lint flags values other than NEW,
 * DELETE or UPDATE. The one-argument constructor and setType do no such check.
 */
package com.dorvatra.colors.bean.event;

import androidx.annotation.IntDef;

import com.dorvatra.colors.bean.FriendCircleBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CircleEvent {

    @IntDef({NEW, DELETE, UPDATE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {

    }

    public static final int NEW = 0;
    public static final int DELETE = 1;
    public static final int UPDATE = 2;


    /**
     * Each two-argument constructor fills only one of bean and id, and the other stays null.
     */
    int type;
    FriendCircleBean bean;
    private String id;


    public CircleEvent(int type) {
        this.type = type;
    }

    public FriendCircleBean getBean() {
        return bean;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public void setBean(FriendCircleBean bean) {
        this.bean = bean;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public CircleEvent(@Type int type, String id) {
        this.type = type;
        this.id = id;
    }

    public CircleEvent(@Type int type, FriendCircleBean bean) {
        this.type = type;
        this.bean = bean;
    }

}
