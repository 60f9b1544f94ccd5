package com.pelnevio.krecharge.models.operator_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One operator (product). The screens also build a placeholder Datum(0, "Select Operator"), so an
 * id of 0 means none chosen.
 */
public class Datum {

    @SerializedName("Id")
    @Expose
    private int id;
    @SerializedName("Name")
    @Expose
    private String name;

    public Datum(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
