package com.pelnevio.krecharge.models;

/**
 * One tile of the business summary (BusinessActivity): a title, its amount as text and an icon.
 */
public class BussinessModel {
    public String title;
    public String amount;
    public int icon;

    public BussinessModel(String title, String amount, int icon) {
        this.title = title;
        this.amount = amount;
        this.icon = icon;
    }
}
