package com.torvavio.wisdomnf.mem.model;

/**
 * Legacy skill term row of getAllSkillTerm.do; no field is read.
 */
public class StorSkillModel {
}
