/*
 * Holds the task message list, one row per message. Each row gives the message type, a report
 * entry id, a read flag, a title, the text and a creation time.
 */
package com.torvavio.wisdomnf.mem.model;

import java.util.List;

/**
 * 任务消息列表 (task/queryMsgList).
 */
public class TaskMessageInfo {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private int msgtype;
        private int reportNetId;
        /**
         * The read flag is an int, not a boolean. A row whose reply leaves the flag out reads 0,
         * not 1.
         */
        private int isread; //1 已读
        private String title;
        private String content;
        private long createtime;

        public int getMsgtype() {
            return msgtype;
        }

        public void setMsgtype(int msgtype) {
            this.msgtype = msgtype;
        }

        public int getReportNetId() {
            return reportNetId;
        }

        public void setReportNetId(int reportNetId) {
            this.reportNetId = reportNetId;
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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCreatetime() {
            return createtime;
        }

        public void setCreatetime(long createtime) {
            this.createtime = createtime;
        }
    }
}
