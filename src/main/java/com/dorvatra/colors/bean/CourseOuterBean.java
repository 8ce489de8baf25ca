/*
 * Wraps a course list reply: a success flag and an entity whose courseList holds id, name, logo,
 * view count and price as strings.
 */
package com.dorvatra.colors.bean;

import java.util.List;

public class CourseOuterBean {

    public boolean success;
    public Entity entity;

    public static class Entity {
        public List<CourseList> courseList;
    }

    public static class CourseList {
        public String id;
        public String name;
        public String logo;
        public String viewcount;
        public String currentprice;
    }
}
