/*
 * Holds one record of eight values that are exposed only through getters, with no setters or
 * constructor, so the private fields stay at their defaults unless written by reflection.
 */
package com.dorvatra.colors.bean;

public class IndexCastingScrollDataBean {

    private String avgPrice;
    private String breed;
    /**
     * breedId and id are Integer and read null when unset, so unboxing them to int throws; growth
     * is a primitive float and reads 0.0 instead.
     */
    private Integer breedId;
    private float growth;
    private String growthPercent;
    private Integer id;
    private String name;
    private String yesterdayPrice;

    public String getAvgPrice() {
        return avgPrice;
    }

    public String getBreed() {
        return breed;
    }

    public Integer getBreedId() {
        return breedId;
    }

    public float getGrowth() {
        return growth;
    }

    public String getGrowthPercent() {
        return growthPercent;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getYesterdayPrice() {
        return yesterdayPrice;
    }
}
