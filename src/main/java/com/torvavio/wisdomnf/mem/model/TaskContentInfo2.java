/*
 * Holds a flat list of task items, each with a doer, status, content, report id, item id and a
 * flag. Its ListBean carries a subset of TaskContentInfo.ListBean's fields but is a separate type.
 * Items therefore move between the two only by copying fields. Unlike the other class, it does not
 * implement Serializable, so Java serialization cannot write it. The list is null until set.
 */
package com.torvavio.wisdomnf.mem.model;

import java.util.List;

public class TaskContentInfo2 {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String doPeople;
        private int fstatus;
        private String content;
        private int taskReportEmyid;
        /**
         * Reads 0 when unset, the same as a real id of 0.
         */
        private int id;
        private boolean hasDescAndMov;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDoPeople() {
            return doPeople;
        }

        public void setDoPeople(String doPeople) {
            this.doPeople = doPeople;
        }

        public int getFstatus() {
            return fstatus;
        }

        public void setFstatus(int fstatus) {
            this.fstatus = fstatus;
        }

        public boolean isHasDescAndMov() {
            return hasDescAndMov;
        }

        public void setHasDescAndMov(boolean hasDescAndMov) {
            this.hasDescAndMov = hasDescAndMov;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getTaskReportEmyid() {
            return taskReportEmyid;
        }

        public void setTaskReportEmyid(int taskReportEmyid) {
            this.taskReportEmyid = taskReportEmyid;
        }
    }
}
