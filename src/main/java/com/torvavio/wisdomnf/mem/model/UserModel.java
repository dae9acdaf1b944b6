package com.torvavio.wisdomnf.mem.model;

/**
 * Legacy employee row of selectEmpList.do; no field is read.
 */
public class UserModel {
}
