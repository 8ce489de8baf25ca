/*
 * Holds one chart point: int x and y values, a float y-axis value and String texts, set and read
 * through plain accessors with no checks.
 */
package com.dorvatra.colors.bean;

public class MyChartBean {

    private int xAxis;//x坐标
    private String amount;//金额
    /**
     * yData is an int while yAxis is a float; the two are stored separately, and neither is
     * derived from the other.
     */
    private int yData; //y坐标
    private String date; //表格日期时间
    private String value; //表格浮层文案
    private String hint;//表格页面提示文案
    private float yAxis;//表格y轴

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getHint() {
        return hint;
    }

    public String getValue() {
        return value;
    }

    /**
     * The accessor names keep the lowercase x and y after get and set, matching the field names.
     */
    public int getxAxis() {
        return xAxis;
    }

    public float getyAxis() {
        return yAxis;
    }

    public int getyData() {
        return yData;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setxAxis(int xAxis) {
        this.xAxis = xAxis;
    }

    public void setyAxis(float yAxis) {
        this.yAxis = yAxis;
    }

    public void setyData(int yData) {
        this.yData = yData;
    }
}
