package com.torvavio.wisdomnf.mem.model;

/**
 * Legacy employee row of selectEmpList.do: a User row (user id, store, work number) with the staff
 * member's name.
 */
public class UserModel extends User {

    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
