/*
 * Holds one customer role entry that Gson reads from JSON. It pairs a numeric role id with its
 * display name through plain getters and setters.
 */
package com.pelnevio.krecharge.models.role_type_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    /**
     * Takes the value of the JSON key CustomerRoleId. A missing key leaves it null, so callers
     * should not unbox it without a check.
     */
    @SerializedName("CustomerRoleId")
    @Expose
    private Integer customerRoleId;
    @SerializedName("Name")
    @Expose
    private String name;

    public Integer getCustomerRoleId() {
        return customerRoleId;
    }

    public void setCustomerRoleId(Integer customerRoleId) {
        this.customerRoleId = customerRoleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
