/*
 * Maps the system message reply onto three nested types: the page object, its row list, and one
 * row per message. Each row holds its kind, ids, read flag, title, summary and creation time. All
 * ids and flags are ints, so a key missing from the reply leaves that field at 0.
 */
package com.torvavio.wisdomnf.mem.model;

import java.util.List;

/**
 * 系统消息 (message/queryList). The rows sit in a page inside the reply: {list:{list:[...]}}.
 */
public class MessageInfo {

    /**
     * Page object; the rows are found at list.list.
     */
    private ListBeanX list;

    public ListBeanX getList() {
        return list;
    }

    public void setList(ListBeanX list) {
        this.list = list;
    }

    public static class ListBeanX {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * type 2 is a shift report, opened with dutyid and barid.
         */
        public static class ListBean {

            private int id;
            /**
             * Message kind; it decides whether dutyid and barid are used when the row is opened.
             */
            private int type;
            /**
             * Used together with barid; both are ints and stay 0 when the reply omits them.
             */
            private int dutyid;
            private int barid;
            private int isread; //1 已读
            private String title;
            private String summary;
            /**
             * Creation time as a long number.
             */
            private long createtime;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getDutyid() {
                return dutyid;
            }

            public void setDutyid(int dutyid) {
                this.dutyid = dutyid;
            }

            public int getBarid() {
                return barid;
            }

            public void setBarid(int barid) {
                this.barid = barid;
            }

            public int getIsread() {
                return isread;
            }

            public void setIsread(int isread) {
                this.isread = isread;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public long getCreatetime() {
                return createtime;
            }

            public void setCreatetime(long createtime) {
                this.createtime = createtime;
            }
        }
    }
}
