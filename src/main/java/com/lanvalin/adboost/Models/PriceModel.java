/*
 * Holds eight strings keyed by plan code as a bean that a document mapper fills by field name.
 * Values are kept as strings, so a price must be parsed before any arithmetic.
 */
package com.lanvalin.adboost.Models;

/**
 * One value per plan code (em/ey, gm/gy, rm/ry, sm/sy, monthly and yearly): the prices in one
 * currency, or the ids the checkout takes.
 */
public class PriceModel {
    /**
     * Each plan prefix has a monthly field ending in m and a yearly field ending in y, so the
     * value for code gy comes from getGy and for code gm from getGm.
     */
    private String em;
    private String ey;
    private String gm;
    private String gy;
    private String rm;
    private String ry;
    private String sm;
    private String sy;

    public PriceModel() {
    }

    public String getEm() {
        return em;
    }

    public void setEm(String em) {
        this.em = em;
    }

    public String getEy() {
        return ey;
    }

    public void setEy(String ey) {
        this.ey = ey;
    }

    public String getGm() {
        return gm;
    }

    public void setGm(String gm) {
        this.gm = gm;
    }

    public String getGy() {
        return gy;
    }

    public void setGy(String gy) {
        this.gy = gy;
    }

    public String getRm() {
        return rm;
    }

    public void setRm(String rm) {
        this.rm = rm;
    }

    public String getRy() {
        return ry;
    }

    public void setRy(String ry) {
        this.ry = ry;
    }

    public String getSm() {
        return sm;
    }

    public void setSm(String sm) {
        this.sm = sm;
    }

    public String getSy() {
        return sy;
    }

    public void setSy(String sy) {
        this.sy = sy;
    }
}
