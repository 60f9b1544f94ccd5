/*
 * Gson holder for two JSON integers, "imps" and "neft"; boxed Integer lets a missing key stay null
 * instead of becoming 0, so callers must null-check before unboxing.
 */
package com.pelnevio.krecharge.models.aa_dmt.dmt_login_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Mode {


    @SerializedName("imps")
    @Expose
    private Integer imps;
    @SerializedName("neft")
    @Expose
    private Integer neft;

    public Integer getImps() {
        return imps;
    }

    public void setImps(Integer imps) {
        this.imps = imps;
    }

    public Integer getNeft() {
        return neft;
    }

    public void setNeft(Integer neft) {
        this.neft = neft;
    }

}
