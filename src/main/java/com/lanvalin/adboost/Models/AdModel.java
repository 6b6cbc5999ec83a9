/*
 * Holds one ad's fields as plain state with getters and setters, with no checks or derived values.
 * Unlike AdAccountModel and AdSetModel, it has no Parcel form. The nested Creative, which only
 * wraps an id, is Serializable on its own.
 */
package com.lanvalin.adboost.Models;

import java.io.Serializable;

/**
 * One ad from the Graph API with the ids and names of its ad set and campaign, its call to action, its
 * thumbnail and preview link. selected is the app's own pick flag in the list.
 */
public class AdModel {
    private String id;
    private String name;
    private String ad_set_name;
    private String campaign_name;
    private String adset_id;
    private String campaign_id;
    private String call_to_action_type;
    private String thumbnail_url;
    private String preview_shareable_link;
    /**
     * Null until setCreative is called, so a caller reading creative.getId() must allow for that.
     */
    private Creative creative;
    private boolean selected;

    /**
     * Leaves all strings and creative null and selected false.
     */
    public AdModel() {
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

    /**
     * adset_id and campaign_id have getters but no setters, so nothing in this class assigns them,
     * and a model built with new AdModel() keeps both null.
     */
    public String getAdset_id() {
        return adset_id;
    }

    public String getCampaign_id() {
        return campaign_id;
    }

    public String getAd_set_name() {
        return ad_set_name;
    }

    public void setAd_set_name(String ad_set_name) {
        this.ad_set_name = ad_set_name;
    }

    public String getCampaign_name() {
        return campaign_name;
    }

    public void setCampaign_name(String campaign_name) {
        this.campaign_name = campaign_name;
    }

    public String getCall_to_action_type() {
        return call_to_action_type;
    }

    public void setCall_to_action_type(String call_to_action_type) {
        this.call_to_action_type = call_to_action_type;
    }

    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public void setThumbnail_url(String thumbnail_url) {
        this.thumbnail_url = thumbnail_url;
    }

    public String getPreview_shareable_link() {
        return preview_shareable_link;
    }

    public void setPreview_shareable_link(String preview_shareable_link) {
        this.preview_shareable_link = preview_shareable_link;
    }

    public Creative getCreative() {
        return creative;
    }

    public void setCreative(Creative creative) {
        this.creative = creative;
    }

    /**
     * Named getSelected rather than isSelected; it only reports the flag last passed to
     * setSelected, which is false by default.
     */
    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The ad's creative; only its id is read.
     */
    public static class Creative implements Serializable {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

}
