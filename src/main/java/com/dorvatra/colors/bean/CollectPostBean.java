/*
 * Holds one collected job post with its id, job name and company name and logo, each with a getter
 * and setter.
 */
package com.dorvatra.colors.bean;

public class CollectPostBean {

    /**
     * All four fields are strings that start null; the setters store whatever they are given
     * unchanged.
     */
    private String id;
    private String jobName;
    private String companyName;
    private String companyLogo;

    public String getId() {
        return id;
    }

    public String getJobName() {
        return jobName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }
}
