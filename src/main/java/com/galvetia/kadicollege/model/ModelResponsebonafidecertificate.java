/*
 * Carries a certificate reply as statusCode, message and one Data object that Gson builds from
 * JSON keys matching its field names. Data mixes two plain prefill strings with six option lists.
 */
package com.galvetia.kadicollege.model;

import java.util.List;

/** Reply to the certificate prefill and list calls; each call fills only its own member of data. */
public class ModelResponsebonafidecertificate {

    private Integer statusCode;
    private String message;
    private Data data;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /** Prefill values and option lists of the certificate forms. */
    public static class Data {

        /**
         * Prefill strings; each is null in any reply whose data object lacks that key.
         */
        private String name;
        private String subject;
        /**
         * The shown element types each hold a single string field; ModelbonafideStartClas reads it
         * from the key _class, so the leading underscore is part of the expected JSON.
         */
        private List<ModelbonafideStartClas> startClass;
        private List<ModelbonafideYearRange> yearRange;
        private List<ModelbonafideYear> year;
        private List<ModelMonth> month;
        private List<modelAtemp> atemp;
        private List<ModelPassedgrade> passedgrade;

        public String getName() {
            return name;
        }

        public String getSubject() {
            return subject;
        }

        public List<ModelbonafideStartClas> getStartClass() {
            return startClass;
        }

        public List<ModelbonafideYearRange> getYearRange() {
            return yearRange;
        }

        public List<ModelbonafideYear> getYear() {
            return year;
        }

        public List<ModelMonth> getMonth() {
            return month;
        }

        public List<modelAtemp> getAtemp() {
            return atemp;
        }

        public List<ModelPassedgrade> getPassedgrade() {
            return passedgrade;
        }
    }
}
