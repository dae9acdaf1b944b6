/*
 * Carries one staff record from the staff list and the name search to the screens that receive it
 * as an intent extra. It is also reused as a role row, where only id and name are filled. Because
 * it is sent as a Serializable extra, every field must stay serializable; here all of them are
 * String or int. Masked and full copies of the card number and the phone sit side by side, so
 * whoever edits a record must keep each pair consistent.
 */
package com.torvavio.wisdomnf.mem.model;

import java.io.Serializable;

/**
 * 员工信息. Rows of emyMan/page and emyMan/findByName; travels as the "staffInfo" intent extra,
 * so it is Serializable. emyMan/findRoleAll rows reuse this class and fill only id and name.
 * cardId and phone_str are the masked values, cardIdAll and phoneAll_str the full ones.
 */
public class StaffInfo implements Serializable {

    /**
     * The id is text, not a number, so ids must be compared with equals; == only compares
     * references.
     */
    private String id;
    private String name; //角色名 (findRoleAll)
    private String staffName;
    private String nickname;
    private String cardId; //脱敏
    private String cardIdAll;
    private String phone_str; //脱敏
    private String phoneAll_str;
    private String countryNum;
    private String pwd;
    private String email;
    /**
     * A record built without a state reads 0, which the note beside the field counts as disabled.
     */
    private int state; //1 启用 / 0 禁用
    /**
     * role holds the role name, and roleId and roleSign hold the role's id and sign. A role row
     * from findRoleAll carries its id in id and its name in name, and leaves these three fields
     * null.
     */
    private String role; //角色名
    private String roleId;
    private String roleSign;
    private String workNo;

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

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCardIdAll() {
        return cardIdAll;
    }

    public void setCardIdAll(String cardIdAll) {
        this.cardIdAll = cardIdAll;
    }

    public String getPhone_str() {
        return phone_str;
    }

    public void setPhone_str(String phone_str) {
        this.phone_str = phone_str;
    }

    public String getPhoneAll_str() {
        return phoneAll_str;
    }

    public void setPhoneAll_str(String phoneAll_str) {
        this.phoneAll_str = phoneAll_str;
    }

    public String getCountryNum() {
        return countryNum;
    }

    public void setCountryNum(String countryNum) {
        this.countryNum = countryNum;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleSign() {
        return roleSign;
    }

    public void setRoleSign(String roleSign) {
        this.roleSign = roleSign;
    }

    public String getWorkNo() {
        return workNo;
    }

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
    }
}
