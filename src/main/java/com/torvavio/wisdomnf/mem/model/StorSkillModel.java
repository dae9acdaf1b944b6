package com.torvavio.wisdomnf.mem.model;

/**
 * Legacy skill term row of getAllSkillTerm.do: its id and name.
 */
public class StorSkillModel {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
