/*
 * Models one group of a two-level checklist: a named group with its own select flag, holding task
 * rows that each have their own select flag. The group flag and the row flags are separate fields,
 * and nothing here keeps them in step, so code that ticks a group must tick its rows itself, and
 * the reverse.
 */
package com.torvavio.wisdomnf.mem.model;

import java.util.List;

/**
 * One group of ChooseTaskActivity's two-level list (my tasks / others' tasks), built client-side.
 */
public class ShopCarBean {

    private String name;
    private List<BeanList> beanList;
    /**
     * Group check state. A new group starts unchecked because a boolean field defaults to false.
     */
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<BeanList> getBeanList() {
        return beanList;
    }

    public void setBeanList(List<BeanList> beanList) {
        this.beanList = beanList;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * One unfinished task row, copied from TaskContentInfo.ListBean, plus the check state.
     */
    public static class BeanList {

        /**
         * Says which of the two groups the row is in, my tasks or others' tasks. It is set when
         * the row is copied in.
         */
        private boolean myTask;
        private String title;
        private String content;
        private int id;
        private int fstatus;
        private int isticket;
        private int taskReportEmyid;
        private String doPeople;
        /**
         * Row check state, independent of the group's select flag. A fresh row starts unchecked.
         */
        private boolean select;

        public boolean isMyTask() {
            return myTask;
        }

        public void setMyTask(boolean myTask) {
            this.myTask = myTask;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getFstatus() {
            return fstatus;
        }

        public void setFstatus(int fstatus) {
            this.fstatus = fstatus;
        }

        public void setIsticket(int isticket) {
            this.isticket = isticket;
        }

        public int getTaskReportEmyid() {
            return taskReportEmyid;
        }

        public void setTaskReportEmyid(int taskReportEmyid) {
            this.taskReportEmyid = taskReportEmyid;
        }

        public String getDoPeople() {
            return doPeople;
        }

        public void setDoPeople(String doPeople) {
            this.doPeople = doPeople;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
