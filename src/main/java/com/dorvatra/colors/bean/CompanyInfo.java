/*
 * Holds a company's details read through getters only, plus an Ex object carrying two more
 * strings.
 */
package com.dorvatra.colors.bean;

public class CompanyInfo {

    private String name;
    private String artificialPerson;
    private String serverPerson;
    private String serverTel;
    private String status;
    /**
     * Stays null unless set, so getEx() needs a null check before its getters are called.
     */
    private Ex ex;

    public String getName() {
        return name;
    }

    public String getArtificialPerson() {
        return artificialPerson;
    }

    public String getServerPerson() {
        return serverPerson;
    }

    public String getServerTel() {
        return serverTel;
    }

    public String getStatus() {
        return status;
    }

    public Ex getEx() {
        return ex;
    }

    /**
     * Nested holder with two string fields and getters, no setters.
     */
    public static class Ex {

        private String regional;
        private String szhysmj;

        public String getRegional() {
            return regional;
        }

        public String getSzhysmj() {
            return szhysmj;
        }
    }
}
