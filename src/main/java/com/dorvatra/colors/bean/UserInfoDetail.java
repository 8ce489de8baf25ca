/*
 * Holds a member's profile as plain public fields nested in UserInfo. Nothing is checked or
 * derived: each accessor returns or stores its field as is, so direct field access and the
 * accessors behave the same.
 */
package com.dorvatra.colors.bean;

import java.io.Serializable;
import java.util.List;

public class UserInfoDetail implements Serializable {

    public String backUrl;
    public String birthday;
    public String city;
    /**
     * This is a primitive long, so it is never null: a new instance holds 0 until a value is
     * assigned, and callers can't tell that apart from a real 0.
     */
    public long createdDate;
    public String email;
    /**
     * This is typed as Object, so its shape is not fixed here. Callers must check the runtime type
     * before casting, or a mismatch throws ClassCastException.
     */
    public Object enterprise;
    public String enterpriseName;
    public String enterpriseUuid;
    public String frontUrl;
    public String gender;
    public String headUrl;
    public String idCard;
    public String idStatus;
    public String identity;
    /**
     * This is kept apart from email, and nothing syncs the two, so setting one leaves the other as
     * it was.
     */
    public String mail;
    /**
     * Like createdDate, this is a primitive that reads 0 until it is set.
     */
    public long modifyDate;
    public String name;
    public String province;
    public String realName;
    public String remarks;
    /**
     * This is independent of UserInfo.rongCloudToken, and a value stored on one object does not
     * appear on the other.
     */
    public String rongCloudToken;
    public String survival;
    public String tel;
    public String uuid;
    /**
     * This has no getter or setter, so it is read and written only through the field. Under Java
     * serialization the list it points to must itself be serializable.
     */
    public List<String> authorities;

    public String getBackUrl() {
        return backUrl;
    }

    /**
     * birthday has a getter but no setter, so code that changes it must assign the field directly.
     */
    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public String getEmail() {
        return email;
    }

    public Object getEnterprise() {
        return enterprise;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getEnterpriseUuid() {
        return enterpriseUuid;
    }

    public String getFrontUrl() {
        return frontUrl;
    }

    public String getGender() {
        return gender;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIdStatus() {
        return idStatus;
    }

    public String getIdentity() {
        return identity;
    }

    public String getMail() {
        return mail;
    }

    public long getModifyDate() {
        return modifyDate;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getRealName() {
        return realName;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRongCloudToken() {
        return rongCloudToken;
    }

    public String getSurvival() {
        return survival;
    }

    public String getTel() {
        return tel;
    }

    public String getUuid() {
        return uuid;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnterprise(Object enterprise) {
        this.enterprise = enterprise;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public void setEnterpriseUuid(String enterpriseUuid) {
        this.enterpriseUuid = enterpriseUuid;
    }

    public void setFrontUrl(String frontUrl) {
        this.frontUrl = frontUrl;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIdStatus(String idStatus) {
        this.idStatus = idStatus;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setModifyDate(long modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRongCloudToken(String rongCloudToken) {
        this.rongCloudToken = rongCloudToken;
    }

    public void setSurvival(String survival) {
        this.survival = survival;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
