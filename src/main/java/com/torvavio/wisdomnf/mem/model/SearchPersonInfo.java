/*
 * Holds the staff rows found by a work-number search, one name per work number. list stays null
 * until setList is called, so callers must check it before iterating.
 */
package com.torvavio.wisdomnf.mem.model;

import java.util.List;

/**
 * 按工号搜索员工 (task/getNextStaffByWorkNo).
 */
public class SearchPersonInfo {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String emyJnum; //工号
        private String emyName;

        public String getEmyJnum() {
            return emyJnum;
        }

        public void setEmyJnum(String emyJnum) {
            this.emyJnum = emyJnum;
        }

        public String getEmyName() {
            return emyName;
        }

        public void setEmyName(String emyName) {
            this.emyName = emyName;
        }
    }
}
