/*
 * Carries the id, name and mobile of the remitter in an add-remitter reply, filled by Gson from
 * the keys named on each field; it has no accessors.
 */
package com.pelnevio.krecharge.models.aa_dmt.add_remitter_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The remitter inside an add-remitter reply.
 */
public class Remitter {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("mobile")
    @Expose
    private String mobile;
}
