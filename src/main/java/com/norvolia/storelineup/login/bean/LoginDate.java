/*
 * Holds the logged-in company's name, identifier and token. Fields are filled through the
 * constructor, the setters, or one of two JSON readers. The two readers map different response key
 * sets onto the same three fields, so callers always read companyName and companyID whichever
 * response produced them.
 */
package com.norvolia.storelineup.login.bean;

import com.alibaba.fastjson.JSONObject;

public class LoginDate {

    private String companyName;
    private String companyID;
    private String token;


    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public LoginDate(String companyName, String companyID, String token) {
        this.companyName = companyName;
        this.companyID = companyID;
        this.token = token;
    }


    public LoginDate() {
    }

    /**
     * Reads a company-style response, where "companyNo" supplies companyID. fastjson's getString
     * returns null for an absent key, so a missing key leaves that field null rather than
     * throwing.
     */
    public void setLoginDate(JSONObject jsonObject) {
        this.companyName = jsonObject.getString("companyName");
        this.companyID = jsonObject.getString("companyNo");
        this.token = jsonObject.getString("token");
    }

    /**
     * Reads a store-style response, mapping storeName and storeCode onto the same company fields
     * so the rest of the app needs no second shape.
     */
    public void setLoginDate2(JSONObject jsonObject) {
        this.companyName = jsonObject.getString("storeName");
        this.companyID = jsonObject.getString("storeCode");
        this.token = jsonObject.getString("token");
    }

    @Override
    public String toString() {
        return "LoginDate{" +
                "companyName='" + companyName + '\'' +
                ", companyID='" + companyID + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
