package com.torvavio.wisdomnf.mem.model;

import java.io.Serializable;

/**
 * Legacy CRM account (member_login.do and the user queries of StoreManager), kept as the current
 * user by AccountInfo and cached by DBTools.
 */
public class User implements Serializable {

    private int userId;
    private Integer storeId;
    private String accountId;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public Integer getStoreId() {
        return storeId;
    }

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}
