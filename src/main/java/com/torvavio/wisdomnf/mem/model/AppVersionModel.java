package com.torvavio.wisdomnf.mem.model;

/**
 * Legacy app version row of getAppVersion.do; no field is read.
 */
public class AppVersionModel {
}
