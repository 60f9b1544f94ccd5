package com.pelnevio.krecharge.activity.dt.model.home_services;

/**
 * One tile of the distributor dashboard: id is the drawable shown, name the caption, flag the
 * figure, and type the report the tile stands for.
 */
public class Datum {
    private int id;
    private String name;
    private String flag;
    private String type;

    public Datum(int id, String name, String flag, String type) {
        this.id = id;
        this.name = name;
        this.flag = flag;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFlag() {
        return flag;
    }
}
