/*
 * Holds the task progress of each store, one row per store. Each row gives the store name, the
 * finished and total counts and a creation time.
 */
package com.torvavio.wisdomnf.mem.model;

import java.util.List;

/**
 * 各门店任务进度 (task/netSpeed).
 */
public class TaskProgressInfo {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * taskCount is the divisor of the progress shown by TaskProgressAdapter.
     */
    public static class ListBean {

        /**
         * This is the same kind of id as in the task center rows, a task_report_net_id.
         */
        private int id; //task_report_net_id
        private String netName;
        private int finishCount;
        /**
         * Example: finishCount 2 with taskCount 5 reads as 2 of 5, which is 40%. A taskCount of 0
         * leaves the ratio undefined.
         */
        private int taskCount;
        private long createtime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNetName() {
            return netName;
        }

        public void setNetName(String netName) {
            this.netName = netName;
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

        public long getCreatetime() {
            return createtime;
        }

        public void setCreatetime(long createtime) {
            this.createtime = createtime;
        }
    }
}
