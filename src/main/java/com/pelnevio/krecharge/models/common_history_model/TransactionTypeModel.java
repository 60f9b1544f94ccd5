package com.pelnevio.krecharge.models.common_history_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getTransactionType, getTransactionStatus and getLedgerType: the choices of a filter
 * spinner.
 */
public class TransactionTypeModel {

    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    /**
     * One choice: Value is the label shown, Id is what the search request sends.
     */
    public static class Datum {

        @SerializedName("Id")
        @Expose
        private String id;
        @SerializedName("Value")
        @Expose
        private String value;

        public String getId() {
            return id;
        }

        public String getValue() {
            return value;
        }
    }
}
