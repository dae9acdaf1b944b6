/*
 * Holds the pending task list of the task center, one row per task. Each row gives the task's
 * name, type, item text, creation time and progress counts.
 */
package com.torvavio.wisdomnf.mem.model;

import java.util.List;

/**
 * 任务中心列表 (task/pending).
 */
public class TaskCenterInfo {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * taskCount is the divisor of the progress shown by TaskCenterAdapter.
     */
    public static class ListBean {

        private int id; //task_report_net_id
        private String taskname;
        private int tasktype;
        /**
         * itemList is a single string, not a parsed list; any structure inside it is left for the
         * reader to interpret.
         */
        private String itemList;
        private long createtime;
        private int finishCount;
        /**
         * Progress is finishCount over taskCount, so 3 of 4 shows as 75%. With a taskCount of 0
         * the ratio is undefined: integer division then throws, and floating-point division gives
         * NaN or infinity.
         */
        private int taskCount;
        private int original;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTaskname() {
            return taskname;
        }

        public void setTaskname(String taskname) {
            this.taskname = taskname;
        }

        public int getTasktype() {
            return tasktype;
        }

        public void setTasktype(int tasktype) {
            this.tasktype = tasktype;
        }

        public String getItemList() {
            return itemList;
        }

        public void setItemList(String itemList) {
            this.itemList = itemList;
        }

        public long getCreatetime() {
            return createtime;
        }

        public void setCreatetime(long createtime) {
            this.createtime = createtime;
        }

        public int getFinishCount() {
            return finishCount;
        }

        public void setFinishCount(int finishCount) {
            this.finishCount = finishCount;
        }

        public int getTaskCount() {
            return taskCount;
        }

        public void setTaskCount(int taskCount) {
            this.taskCount = taskCount;
        }

        public int getOriginal() {
            return original;
        }

        public void setOriginal(int original) {
            this.original = original;
        }
    }
}
