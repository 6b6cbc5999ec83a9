/*
 * Holds one user's data as a mutable bean with no behavior of its own: profile strings, usage
 * counters, plan and billing values, DateValue timestamps, and nested lists of ad accounts, lists
 * and plan entries. Every getter returns its field exactly as stored, and every setter overwrites
 * it without checks, so no method depends on another or on call order. Five members are public, so
 * callers can also read and write them directly, bypassing the accessors. No constructor is
 * declared, so a new instance starts with null references, zero counts and false flags until it is
 * filled.
 */
package com.lanvalin.adboost.Models;

import java.util.ArrayList;

import unnamed.DateValue;

public class UserModel {
    /**
     * Public like the three members declared with it below, so it can be read or replaced directly
     * as well as through getError and setError; it stays null until assigned.
     */
    public ErrorSessionIdModel error;
    /**
     * The list object is shared, not copied: getAdAccounts returns this same reference and
     * setAdAccounts stores the caller's, so adding or removing elements through any holder of the
     * reference changes what all of them see.
     */
    public ArrayList<AdAccountModel> adAccounts;
    public ArrayList<ListModel> lists;


    /**
     * Kept as a String, unlike the DateValue fields further down, so any parsing or comparison of
     * this value happens outside this class.
     */
    private String day_page_search_time;
    private String hour_page_search_time;
    /**
     * A plain int with no bounds: it reads 0 until set, and its setter accepts any value,
     * including negatives.
     */
    private int day_page_search_call_count;
    /**
     * Its accessors are getHour_page_call_count and setHour_page_call_count, without the word
     * search that the day counterpart carries, so callers must use that exact spelling.
     */
    private int hour_page_call_count;
    /**
     * A String, while the start dates and the billing dates here are DateValue, so the two kinds
     * are not interchangeable without a conversion done elsewhere.
     */
    private String end_date;
    private String name;
    private String bday;
    private String bdayN;
    private String photo;
    private String email;
    private String fb_user_id;
    private String fcm_token;
    private String firebase_user_id;
    /**
     * Defaults to false, so an instance that was never filled reads as not blocked.
     */
    private boolean user_blocked;
    private int total_months;
    private String first_name;
    private String last_name;
    private String locationCode;
    private String location;
    private String gender;
    /**
     * These two DateValue fields are null on a new instance, and neither is derived from the
     * other.
     */
    private DateValue start_date_ad_acc;
    private DateValue start_date_lists;
    /**
     * Each of these four String fields is followed by a partner whose name adds iv; the class
     * stores every value independently and never checks that partners are set together or match.
     */
    private String aSUT;
    private String aSUTiv;
    private String jwtSk;
    private String jwtSkIv;
    private String fbAS;
    private String fbASiv;
    private String sRK;
    private String sRKiv;
    private String designation;
    private String company;
    private String plan;
    /**
     * An int rather than a boolean, so it can hold any number; nothing here limits it to
     * particular values.
     */
    private int adAccount_zipped;
    private boolean plan_first_buy;
    /**
     * Public, so it can be flipped directly as well as through isRenewal_reload and
     * setRenewal_reload; both routes touch the same field.
     */
    public boolean renewal_reload;
    /**
     * Public and shared by reference like the other lists: getPlan_flow and setPlan_flow neither
     * copy it nor create it, so it is null until someone assigns a list.
     */
    public ArrayList<PlanFlowModel> plan_flow;


    /**
     * These three counters start at 0, and their setters store whatever they receive, so
     * decrementing below zero is not prevented here.
     */
    private int searches_left;
    private int lists_left;
    private int clicks_left;

    private String a_invoice_number;
    private String a_invoice_url;
    private String plan_checkout;
    private String a_invoice_status;
    private String a_invoice_billing_reason;
    private boolean a_invoice_created;


    /**
     * A boxed Long rather than long, so it can be null and is null on a new instance; code such as
     * long n = user.getA_invoice_NPA() unboxes it and throws NullPointerException in that state.
     */
    private Long a_invoice_NPA;
    private DateValue a_current_period_start;
    /**
     * Stored as an int starting at 0, separate from the boolean paid and created flags below;
     * setting one never changes another.
     */
    private int a_invoice_attempted;
    private boolean a_invoice_paid;
    private String a_status;
    private String a_subscription;
    private DateValue a_cancel_at;
    /**
     * a_current_period_end_old and a_current_period_end are independent fields; setting the
     * current one does not move its previous value into this one, so callers must do that
     * themselves if they need it.
     */
    private DateValue a_current_period_end_old;
    private DateValue a_current_period_end;
    private boolean a_cancel_at_period_end;
    private DateValue a_canceled_at;
    private DateValue a_ended_at;
    /**
     * Private, unlike the lists, so it is reachable only through getOtherModel and setOtherModel;
     * it is null until set.
     */
    private OtherModel otherModel;

    public DateValue getA_cancel_at() {
        return a_cancel_at;
    }

    public DateValue getA_canceled_at() {
        return a_canceled_at;
    }

    public DateValue getA_current_period_end() {
        return a_current_period_end;
    }

    public DateValue getA_current_period_end_old() {
        return a_current_period_end_old;
    }

    public DateValue getA_current_period_start() {
        return a_current_period_start;
    }

    public DateValue getA_ended_at() {
        return a_ended_at;
    }

    /**
     * Returns the boxed value, possibly null; compare or unbox it only after a null check.
     */
    public Long getA_invoice_NPA() {
        return a_invoice_NPA;
    }

    public int getA_invoice_attempted() {
        return a_invoice_attempted;
    }

    public String getA_invoice_billing_reason() {
        return a_invoice_billing_reason;
    }

    public String getA_invoice_number() {
        return a_invoice_number;
    }

    public String getA_invoice_status() {
        return a_invoice_status;
    }

    public String getA_invoice_url() {
        return a_invoice_url;
    }

    public String getA_status() {
        return a_status;
    }

    public String getA_subscription() {
        return a_subscription;
    }

    public int getAdAccount_zipped() {
        return adAccount_zipped;
    }

    public ArrayList<AdAccountModel> getAdAccounts() {
        return adAccounts;
    }

    public String getBday() {
        return bday;
    }

    public String getBdayN() {
        return bdayN;
    }

    public int getClicks_left() {
        return clicks_left;
    }

    public String getCompany() {
        return company;
    }

    public int getDay_page_search_call_count() {
        return day_page_search_call_count;
    }

    public String getDay_page_search_time() {
        return day_page_search_time;
    }

    public String getDesignation() {
        return designation;
    }

    public String getEmail() {
        return email;
    }

    public String getEnd_date() {
        return end_date;
    }

    public ErrorSessionIdModel getError() {
        return error;
    }

    public String getFbAS() {
        return fbAS;
    }

    public String getFbASiv() {
        return fbASiv;
    }

    public String getFb_user_id() {
        return fb_user_id;
    }

    public String getFcm_token() {
        return fcm_token;
    }

    public String getFirebase_user_id() {
        return firebase_user_id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getGender() {
        return gender;
    }

    public int getHour_page_call_count() {
        return hour_page_call_count;
    }

    public String getHour_page_search_time() {
        return hour_page_search_time;
    }

    public String getJwtSk() {
        return jwtSk;
    }

    public String getJwtSkIv() {
        return jwtSkIv;
    }

    public String getLast_name() {
        return last_name;
    }

    /**
     * Returns the live list rather than a copy, so it may be null, and any changes made to it are
     * seen by this object.
     */
    public ArrayList<ListModel> getLists() {
        return lists;
    }

    public int getLists_left() {
        return lists_left;
    }

    public String getLocation() {
        return location;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public String getName() {
        return name;
    }

    public OtherModel getOtherModel() {
        return otherModel;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPlan() {
        return plan;
    }

    public String getPlan_checkout() {
        return plan_checkout;
    }

    public ArrayList<PlanFlowModel> getPlan_flow() {
        return plan_flow;
    }

    public int getSearches_left() {
        return searches_left;
    }

    public DateValue getStart_date_ad_acc() {
        return start_date_ad_acc;
    }

    public DateValue getStart_date_lists() {
        return start_date_lists;
    }

    public int getTotal_months() {
        return total_months;
    }

    /**
     * The lowercase letter after get keeps the JavaBeans property name equal to the field name
     * aSUT; the same pattern holds for the other three accessors of this group.
     */
    public String getaSUT() {
        return aSUT;
    }

    public String getaSUTiv() {
        return aSUTiv;
    }

    public String getsRK() {
        return sRK;
    }

    public String getsRKiv() {
        return sRKiv;
    }

    /**
     * Boolean fields use the is prefix for their getters, while the boxed and reference fields use
     * get.
     */
    public boolean isA_cancel_at_period_end() {
        return a_cancel_at_period_end;
    }

    public boolean isA_invoice_created() {
        return a_invoice_created;
    }

    public boolean isA_invoice_paid() {
        return a_invoice_paid;
    }

    public boolean isPlan_first_buy() {
        return plan_first_buy;
    }

    public boolean isRenewal_reload() {
        return renewal_reload;
    }

    public boolean isUser_blocked() {
        return user_blocked;
    }

    public void setA_cancel_at(DateValue a_cancel_at) {
        this.a_cancel_at = a_cancel_at;
    }

    public void setA_cancel_at_period_end(boolean a_cancel_at_period_end) {
        this.a_cancel_at_period_end = a_cancel_at_period_end;
    }

    public void setA_canceled_at(DateValue a_canceled_at) {
        this.a_canceled_at = a_canceled_at;
    }

    public void setA_current_period_end(DateValue a_current_period_end) {
        this.a_current_period_end = a_current_period_end;
    }

    public void setA_current_period_end_old(DateValue a_current_period_end_old) {
        this.a_current_period_end_old = a_current_period_end_old;
    }

    public void setA_current_period_start(DateValue a_current_period_start) {
        this.a_current_period_start = a_current_period_start;
    }

    public void setA_ended_at(DateValue a_ended_at) {
        this.a_ended_at = a_ended_at;
    }

    /**
     * Accepts null, which puts the field back into the state where unboxing it fails.
     */
    public void setA_invoice_NPA(Long a_invoice_NPA) {
        this.a_invoice_NPA = a_invoice_NPA;
    }

    public void setA_invoice_attempted(int a_invoice_attempted) {
        this.a_invoice_attempted = a_invoice_attempted;
    }

    public void setA_invoice_billing_reason(String a_invoice_billing_reason) {
        this.a_invoice_billing_reason = a_invoice_billing_reason;
    }

    public void setA_invoice_created(boolean a_invoice_created) {
        this.a_invoice_created = a_invoice_created;
    }

    public void setA_invoice_number(String a_invoice_number) {
        this.a_invoice_number = a_invoice_number;
    }

    public void setA_invoice_paid(boolean a_invoice_paid) {
        this.a_invoice_paid = a_invoice_paid;
    }

    public void setA_invoice_status(String a_invoice_status) {
        this.a_invoice_status = a_invoice_status;
    }

    public void setA_invoice_url(String a_invoice_url) {
        this.a_invoice_url = a_invoice_url;
    }

    public void setA_status(String a_status) {
        this.a_status = a_status;
    }

    public void setA_subscription(String a_subscription) {
        this.a_subscription = a_subscription;
    }

    public void setAdAccount_zipped(int adAccount_zipped) {
        this.adAccount_zipped = adAccount_zipped;
    }

    /**
     * Stores the caller's list itself, so passing null clears the accounts and later edits made by
     * the caller show through here.
     */
    public void setAdAccounts(ArrayList<AdAccountModel> adAccounts) {
        this.adAccounts = adAccounts;
    }

    public void setBday(String bday) {
        this.bday = bday;
    }

    public void setBdayN(String bdayN) {
        this.bdayN = bdayN;
    }

    public void setClicks_left(int clicks_left) {
        this.clicks_left = clicks_left;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDay_page_search_call_count(int day_page_search_call_count) {
        this.day_page_search_call_count = day_page_search_call_count;
    }

    public void setDay_page_search_time(String day_page_search_time) {
        this.day_page_search_time = day_page_search_time;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setError(ErrorSessionIdModel error) {
        this.error = error;
    }

    public void setFbAS(String fbAS) {
        this.fbAS = fbAS;
    }

    public void setFbASiv(String fbASiv) {
        this.fbASiv = fbASiv;
    }

    public void setFb_user_id(String fb_user_id) {
        this.fb_user_id = fb_user_id;
    }

    public void setFcm_token(String fcm_token) {
        this.fcm_token = fcm_token;
    }

    public void setFirebase_user_id(String firebase_user_id) {
        this.firebase_user_id = firebase_user_id;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHour_page_call_count(int hour_page_call_count) {
        this.hour_page_call_count = hour_page_call_count;
    }

    public void setHour_page_search_time(String hour_page_search_time) {
        this.hour_page_search_time = hour_page_search_time;
    }

    public void setJwtSk(String jwtSk) {
        this.jwtSk = jwtSk;
    }

    public void setJwtSkIv(String jwtSkIv) {
        this.jwtSkIv = jwtSkIv;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public void setLists(ArrayList<ListModel> lists) {
        this.lists = lists;
    }

    public void setLists_left(int lists_left) {
        this.lists_left = lists_left;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOtherModel(OtherModel otherModel) {
        this.otherModel = otherModel;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public void setPlan_checkout(String plan_checkout) {
        this.plan_checkout = plan_checkout;
    }

    public void setPlan_first_buy(boolean plan_first_buy) {
        this.plan_first_buy = plan_first_buy;
    }

    /**
     * Same sharing rule as the other list setters: the PlanFlowModel entries and the list holding
     * them are kept by reference, not copied.
     */
    public void setPlan_flow(ArrayList<PlanFlowModel> plan_flow) {
        this.plan_flow = plan_flow;
    }

    public void setRenewal_reload(boolean renewal_reload) {
        this.renewal_reload = renewal_reload;
    }

    public void setSearches_left(int searches_left) {
        this.searches_left = searches_left;
    }

    public void setStart_date_ad_acc(DateValue start_date_ad_acc) {
        this.start_date_ad_acc = start_date_ad_acc;
    }

    public void setStart_date_lists(DateValue start_date_lists) {
        this.start_date_lists = start_date_lists;
    }

    public void setTotal_months(int total_months) {
        this.total_months = total_months;
    }

    public void setUser_blocked(boolean user_blocked) {
        this.user_blocked = user_blocked;
    }

    /**
     * Like every setter in this class, it stores the argument unchanged, with no trimming,
     * validation or null check.
     */
    public void setaSUT(String aSUT) {
        this.aSUT = aSUT;
    }

    public void setaSUTiv(String aSUTiv) {
        this.aSUTiv = aSUTiv;
    }

    public void setsRK(String sRK) {
        this.sRK = sRK;
    }

    /**
     * The last partner field; setting it does not touch sRK, so both must be set separately to
     * keep the pair consistent.
     */
    public void setsRKiv(String sRKiv) {
        this.sRKiv = sRKiv;
    }
}
