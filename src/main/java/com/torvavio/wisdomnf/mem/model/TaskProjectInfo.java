/*
 * Holds a task's items grouped by time. The outer list holds the groups, and each group is an
 * inner list of items with a name, a finished count, a total and an id.
 */
package com.torvavio.wisdomnf.mem.model;

import java.util.List;

/**
 * 任务事项 (task/detail, task/taskDatadetail). list is a list of groups; the items of one group
 * share a dotime, which TaskProjectAdapter reads from the group's first item.
 */
public class TaskProjectInfo {

    /**
     * list.get(i) is one group, and list.get(i).get(0) supplies that group's dotime, so an empty
     * inner group has no time to show.
     */
    private List<List<ListBean>> list;

    public List<List<ListBean>> getList() {
        return list;
    }

    public void setList(List<List<ListBean>> list) {
        this.list = list;
    }

    public static class ListBean {

        private String dotime;
        private String itemname;
        /**
         * finishcount over total is the item's progress; for example, 1 over 3 means one of three
         * is done.
         */
        private int finishcount;
        private int total;
        private int itemid;

        public String getDotime() {
            return dotime;
        }

        public void setDotime(String dotime) {
            this.dotime = dotime;
        }

        public String getItemname() {
            return itemname;
        }

        public void setItemname(String itemname) {
            this.itemname = itemname;
        }

        public int getFinishcount() {
            return finishcount;
        }

        public void setFinishcount(int finishcount) {
            this.finishcount = finishcount;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getItemid() {
            return itemid;
        }

        public void setItemid(int itemid) {
            this.itemid = itemid;
        }
    }
}
