/*
 * Holds a payer's name and mobile number from JSON, with getters that shape them for display. Each
 * getter maps null to "" and an empty string to "--". For example, "MobileNo": "" reads as "--",
 * while an absent key reads as "".
 */
package com.pelnevio.krecharge.models.reciept_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payer {
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;

    /**
     * Tests for null before calling equalsIgnoreCase, which would otherwise throw on a missing
     * name.
     */
    public String getName() {
        if(name!=null) {
            if (name.equalsIgnoreCase("")) {
                return "--";
            } else {
                return name;
            }
        }else{
            return "";
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobileNo() {
        if(mobileNo!=null) {
            if (mobileNo.equalsIgnoreCase("")) {
                return "--";
            } else {
                return mobileNo;
            }
        }else{
            return "";
        }
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }
}
