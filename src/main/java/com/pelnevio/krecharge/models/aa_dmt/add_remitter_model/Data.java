/*
 * Gson data holder that nests a single Remitter under the JSON key "remitter"; the field stays
 * null when that key is absent.
 */
package com.pelnevio.krecharge.models.aa_dmt.add_remitter_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("remitter")
    @Expose
    private Remitter remitter;

    public Remitter getRemitter() {
        return remitter;
    }

    public void setRemitter(Remitter remitter) {
        this.remitter = remitter;
    }

}
