/*
 * Holds one collected company's id, name, logo and business text as plain getter and setter pairs
 * with no checks.
 */
package com.dorvatra.colors.bean;

public class CollectCompanyBean {

    private String companyId;
    private String companyName;
    private String companyLogo;
    /**
     * Every field starts null, and the setters store null or empty values unchanged.
     */
    private String business;

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getBusiness() {
        return business;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public void setBusiness(String business) {
        this.business = business;
    }
}
