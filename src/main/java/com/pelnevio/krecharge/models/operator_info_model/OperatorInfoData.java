/*
 * Holds a parsed JSON reply: the tel value it concerns, a numeric time and a nested Records object
 * with operator, segment, circle, description, IP and status fields. Gson fills the fields from
 * the keys in @SerializedName. Callers read them either directly, since they are public, or
 * through the getters and setters, which add no logic.
 */
package com.pelnevio.krecharge.models.operator_info_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OperatorInfoData {
    @SerializedName("tel")
    @Expose
    public String tel;
    /**
     * If the "time" key is absent, Gson leaves this primitive at 0.0, so a zero here cannot be
     * told apart from a missing value.
     */
    @SerializedName("time")
    @Expose
    public float time;
    @SerializedName("records")
    @Expose
    public Records records;

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public Records getRecords() {
        return records;
    }

    public void setRecords(Records records) {
        this.records = records;
    }

    public float getTime() {
        return time;
    }

    public void setTime(float time) {
        this.time = time;
    }

    /**
     * Static so that Gson can build it without an enclosing OperatorInfoData instance; it maps the
     * object found under the "records" key.
     */
    public static class Records {
        /**
         * This key is capitalized "Operator" while the others are lowercase; Gson matches keys
         * case-sensitively, so a JSON "operator" key would leave this field null.
         */
        @SerializedName("Operator")
        @Expose
        public String operator;
        @SerializedName("segment")
        @Expose
        public String segment;
        @SerializedName("circle")
        @Expose
        public String circle;
        @SerializedName("comcircle")
        @Expose
        public String comcircle;
        @SerializedName("desc")
        @Expose
        public String desc;
        @SerializedName("yourip")
        @Expose
        public String yourip;
        /**
         * Like time, a missing "status" key leaves this int at 0.
         */
        @SerializedName("status")
        @Expose
        public int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public String getSegment() {
            return segment;
        }

        public void setSegment(String segment) {
            this.segment = segment;
        }

        public String getCircle() {
            return circle;
        }

        public void setCircle(String circle) {
            this.circle = circle;
        }

        public String getComcircle() {
            return comcircle;
        }

        public void setComcircle(String comcircle) {
            this.comcircle = comcircle;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getYourip() {
            return yourip;
        }

        public void setYourip(String yourip) {
            this.yourip = yourip;
        }
    }
}
