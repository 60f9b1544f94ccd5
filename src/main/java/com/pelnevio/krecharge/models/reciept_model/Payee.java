/*
 * Holds a payee's name and mobile number from JSON, with getters that shape them for display. Each
 * getter returns "" for null and "--" for an empty string. For example, "Name": "" reads as "--",
 * while an absent key reads as "".
 */
package com.pelnevio.krecharge.models.reciept_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payee {

    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;

    /**
     * The null check comes first because calling equalsIgnoreCase on a null name would throw.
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
