/*
 * Holds one collected resume: its id, the person's real name, job name and photo, each with a
 * getter and setter.
 */
package com.dorvatra.colors.bean;

public class CollectResumeBean {

    /**
     * Every field starts null until set, and the setters store values unchanged with no checks.
     */
    private String resumeId;
    private String realName;
    private String jobName;
    private String profilePhoto;

    public String getResumeId() {
        return resumeId;
    }

    public String getRealName() {
        return realName;
    }

    public String getJobName() {
        return jobName;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setResumeId(String resumeId) {
        this.resumeId = resumeId;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }
}
