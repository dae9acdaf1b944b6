package com.torvavio.wisdomnf.mem.model;

/**
 * Legacy employee row of selectEmpList.do: the staff member's user id, store, work number and name.
 */
public class UserModel {

    private int userId;
    private Integer storeId;
    private String accountId;
    private String userName;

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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
