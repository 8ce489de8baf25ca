/*
 * Models one provider record with a nested managerList; each ManagerList entry in turn holds a
 * modelList of ModelList rows, giving three levels of non-static inner classes. Fields named
 * isDeleted, isAgree and isRecommend are ints, not booleans, so they read 0 when unset, and lng
 * and lat are strings.
 */
package com.dorvatra.colors.bean;

import java.io.Serializable;
import java.util.List;

public class ShakeProviderBean implements Serializable {

    public String uuid;
    public String userUuid;
    public String enterPriseName;
    public String storeName;
    public String examineStatus;
    public String storeCode;
    public String storeRealName;
    public String storeLogo;
    public String storeAddress;
    public String detailAddress;
    public String storeCity;
    public String telephone;
    public int isDeleted;
    public int isAgree;
    public String enterPriseUrl;
    public String serviceIds;
    public String materialIds;
    public int isRecommend;
    public String companyPerson;
    public String companyId;
    public String companyTel;
    public String companyEmail;
    public int sort;
    public String enterPriseId;
    public String lng;
    public String lat;
    public String createDate;
    public String survival;
    public String storeUuid;
    public String bankName;
    public String bankSubbranch;
    public String accountBankSubbranch;
    public String accountNumber;
    public String backAccount;
    public String bankId;
    public String remark;
    public String periodDate;
    public String distance;
    public int serviceCount;
    public int materialCount;
    public List<ManagerList> managerList;

    /**
     * Being an inner class of ShakeProviderBean, an entry can only be created through an outer
     * instance, as provider.new ManagerList().
     */
    public class ManagerList implements Serializable {

        public String uuid;
        public String userUuid;
        public String enterPriseId;
        public String enterPriseName;
        public String examineStatus;
        public String remark;
        public String createDate;
        public String providersUuid;
        public int orderCount;
        public int isDeleted;
        public String storeUuid;
        public String storeName;
        public String materialCode;
        public String materialName;
        public String thumbUrl;
        public String firstMaterialClassify;
        public String secondMaterialClassify;
        public String technologyType;
        public String technologyName;
        public String density;
        public String surfaceTexture;
        public String sendCycleMin;
        public String sendCycleMax;
        public String characteristic;
        public String sustainReprocess;
        public String printMachine;
        public String operationTemperature;
        /**
         * Unlike isDeleted and isIssue in this class, which are ints, isTransportation is a
         * String.
         */
        public String isTransportation;
        public String sustainPrintColor;
        public String sustainHollow;
        public String sizePrecision;
        public String shellingRatioMin;
        public String shellingRatioMax;
        public int isIssue;
        public String logisticsUuid;
        public String sort;
        public String unitPrice;
        public List<ModelList> modelList;


        /**
         * Nested two levels deep, so creating one needs a ManagerList, which itself needs a
         * ShakeProviderBean: provider.new ManagerList().new ModelList().
         */
        public class ModelList implements Serializable {

            public String uuid;

            public String materialManagerUuid;

            /**
             * modelHeightMin and modelHeightMax are ints, unlike the String min and max pairs in
             * ManagerList such as sendCycleMin and shellingRatioMin; both read 0 when unset.
             */
            public int modelHeightMin;

            public int modelHeightMax;

            public String modelLand;

            public int sort;

        }
    }


}
