/*
 * Wraps a list of ResumeBean entries behind a getter and setter; the outer class adds no behaviour
 * beyond holding that list. Each ResumeBean is a plain private-field bean whose String fields,
 * plus a highlights array, are exposed through matching getters and setters.
 */
package com.dorvatra.colors.bean;

import java.io.Serializable;
import java.util.List;

public class ResumePageBean implements Serializable {

    /**
     * Stored by reference: setList keeps the caller's list and getList returns that same object,
     * so changes made through either are seen by both; it is null until setList runs.
     */
    private List<ResumeBean> list;

    public List<ResumeBean> getList() {
        return list;
    }

    public void setList(List<ResumeBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so it can be built without a ResumePageBean; like the outer class it
     * implements Serializable.
     */
    public static class ResumeBean implements Serializable {

        private String jobId;
        private String jobName;
        private String city;
        private String jobSalaryName;
        private String companyName;
        private String companyLogo;
        private String companyScale;
        private String experience;
        private String education;
        /**
         * The only array field; unlike the immutable Strings its contents can change after it is
         * set.
         */
        private String[] highlights;

        public String getCity() {
            return city;
        }

        public String getCompanyLogo() {
            return companyLogo;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyScale() {
            return companyScale;
        }

        public String getEducation() {
            return education;
        }

        public String getExperience() {
            return experience;
        }

        /**
         * Returns the stored array itself, so writing into the result, for example
         * getHighlights()[0] = "x", changes this bean's data.
         */
        public String[] getHighlights() {
            return highlights;
        }

        public String getJobId() {
            return jobId;
        }

        public String getJobName() {
            return jobName;
        }

        public String getJobSalaryName() {
            return jobSalaryName;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCompanyLogo(String companyLogo) {
            this.companyLogo = companyLogo;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCompanyScale(String companyScale) {
            this.companyScale = companyScale;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public void setExperience(String experience) {
            this.experience = experience;
        }

        /**
         * Keeps the passed array without copying, so later edits the caller makes to that array
         * show up here.
         */
        public void setHighlights(String[] highlights) {
            this.highlights = highlights;
        }

        public void setJobId(String jobId) {
            this.jobId = jobId;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public void setJobSalaryName(String jobSalaryName) {
            this.jobSalaryName = jobSalaryName;
        }
    }
}
