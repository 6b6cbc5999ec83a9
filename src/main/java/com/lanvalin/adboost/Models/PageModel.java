/*
 * Holds one page's id, name, link, verification status and fan count as a bean that a JSON mapper
 * can fill by field name.
 */
package com.lanvalin.adboost.Models;

/**
 * One Facebook page, as the page search returns it.
 */
public class PageModel {
    private String id;
    private String name;
    private String link;
    private String verification_status;
    /**
     * fan_count is a long, so counts above Integer.MAX_VALUE still fit; it stays 0 when the source
     * leaves it out.
     */
    private long fan_count;

    public PageModel() {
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

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getVerification_status() {
        return verification_status;
    }

    public void setVerification_status(String verification_status) {
        this.verification_status = verification_status;
    }

    public long getFan_count() {
        return fan_count;
    }

    public void setFan_count(long fan_count) {
        this.fan_count = fan_count;
    }
}
