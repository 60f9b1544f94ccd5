/*
 * Holds the getDownTeam reply as Gson maps it from JSON: a success flag, a message and the list of
 * members.
 */
package com.pelnevio.krecharge.activity.dt.model.downteam_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getDownTeam: the members below the logged-in distributor.
 */
public class DownTeamModel {

    /**
     * A primitive boolean, so a reply without status reads as false; a reply without list leaves
     * that field null rather than empty.
     */
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("list")
    @Expose
    private List<Datum> list;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<Datum> getList() {
        return list;
    }

    public void setList(List<Datum> list) {
        this.list = list;
    }
}
