package com.pelnevio.krecharge.models.bbps_info_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One input a biller asks for. BBPSAllActivity builds an EditText per parameter and keeps what
 * the user types in value, which starts empty.
 */
public class Parameter {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("desc")
    @Expose
    private String desc;
    /**
     * "NUMERIC" gets the phone keypad; anything else plain text.
     */
    @SerializedName("inputType")
    @Expose
    private String inputType;
    @SerializedName("maxLength")
    @Expose
    private Integer maxLength;
    /**
     * 1 when the parameter must be filled in.
     */
    @SerializedName("mandatory")
    @Expose
    private Integer mandatory;

    private String value = "";

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getInputType() {
        return inputType;
    }

    public Integer getMaxLength() {
        return maxLength;
    }

    public Integer getMandatory() {
        return mandatory;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
