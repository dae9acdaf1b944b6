package com.torvavio.wisdomnf.mem.model;

/**
 * One granted permission of permission/listPermissions (data.list). sign is the permission id,
 * e.g. m-member-ranking or m-task-center.
 */
public class PermissionInfo {

    private String sign;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
