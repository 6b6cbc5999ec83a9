/*
 * Holds a pixel's id and name as a bean with a no-argument constructor and setters, so a JSON
 * mapper can fill it by field name.
 */
package com.lanvalin.adboost.Models;

/**
 * One pixel of an ad account, from the Graph API.
 */
public class PixelModel {
    private String id;
    private String name;

    public PixelModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
