/*
 * Holds the task data list, one row per task report. Each row gives the report's name, type, raw
 * item text and creation time.
 */
package com.torvavio.wisdomnf.mem.model;

import java.util.List;

/**
 * 任务数据列表 (task/taskData).
 */
public class TaskDataInfo {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * This id names a task report, while the task center and progress rows carry a
         * task_report_net_id, so the two kinds of id must not be mixed.
         */
        private int id; //task_report_id
        private String name;
        private int type;
        private String itemList;
        private long createtime;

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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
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
    }
}
