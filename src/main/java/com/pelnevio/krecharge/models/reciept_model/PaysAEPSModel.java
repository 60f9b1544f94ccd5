package com.pelnevio.krecharge.models.reciept_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The AEPS provider reply kept in a receipt's ApiResponse text: balance and mini statement.
 */
public class PaysAEPSModel {

    @SerializedName("balanceamount")
    @Expose
    private String balanceamount;
    @SerializedName("ministatement")
    @Expose
    private List<Ministatement> ministatement;

    public String getBalanceamount() {
        return balanceamount;
    }

    public List<Ministatement> getMinistatement() {
        return ministatement;
    }
}
