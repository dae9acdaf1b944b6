/*
 * Holds one user's profile and session values as strings: usernames, role, phone and cid with
 * their masked forms, picture URL, email, token and country number. Because the class is
 * Serializable, writing an instance writes every field, including the plain phone and cid beside
 * their masked copies and usertoken. Every field except countryNumber starts as null.
 */
package com.torvavio.wisdomnf.mem.model;

import java.io.Serializable;

/**
 * 用户信息Bean
 */
public class UserInfo implements Serializable {

    private String username;
    private String jwtId;//唯一id
    private String roleName;//角色名字
    private String cid;
    private String realName; //真实名字
    private String phone;
    /**
     * The masked phone is stored apart from phone, and setting one does not update the other.
     */
    private String phoneDesensitization;
    private String cidDesensitization;//身份证脱敏码
    private String picUrl;
    private String email;
    private String usertoken;
    /**
     * Initialised to an empty string, so getCountryNumber is non-null before any set.
     * setCountryNumber accepts null and would undo that.
     */
    private String countryNumber = "";

    public String getUsertoken() {
        return usertoken;
    }

    public void setUsertoken(String usertoken) {
        this.usertoken = usertoken;
    }

    public String getCountryNumber() {
        return countryNumber;
    }

    public void setCountryNumber(String countryNumber) {
        this.countryNumber = countryNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCidDesensitization() {
        return cidDesensitization;
    }

    public void setCidDesensitization(String cidDesensitization) {
        this.cidDesensitization = cidDesensitization;
    }

    public String getPhoneDesensitization() {
        return phoneDesensitization;
    }

    public void setPhoneDesensitization(String phoneDesensitization) {
        this.phoneDesensitization = phoneDesensitization;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getJwtId() {
        return jwtId;
    }

    public void setJwtId(String jwtId) {
        this.jwtId = jwtId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    /**
     * Builds and returns a new UserInfo with every field at its default. It never returns this
     * instance or any of its data, so each call yields a separate empty object.
     */
    public UserInfo getCurrentUser() {
        return new UserInfo();
    }
}
