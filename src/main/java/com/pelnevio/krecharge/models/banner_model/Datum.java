package com.pelnevio.krecharge.models.banner_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One banner slide: the URL of its image.
 */
public class Datum {

    @SerializedName("Image")
    @Expose
    private String image;

    public String getImage() {
        return image;
    }
}
