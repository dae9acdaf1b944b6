/*
 * Holds task items grouped in rows. Because list is a list of lists of ListBean, an item is
 * reached by two indexes, for example getList().get(1).get(0) for the first item of the second
 * group. list_completionRate is a separate list of strings, and nothing here keeps its size equal
 * to list's, so callers that pair them by index must check both bounds. Both classes implement
 * Serializable, so the whole tree can be written out only if every nested list and element is
 * serializable too.
 */
package com.torvavio.wisdomnf.mem.model;

import java.io.Serializable;
import java.util.List;

public class TaskContentInfo implements Serializable {

    /**
     * Read through isTitleChecked and written through setTitleChecked, whose name drops the is
     * prefix. It is false until set.
     */
    private boolean isTitleChecked;
    private List<List<ListBean>> list;
    private List<String> list_completionRate;

    public boolean isTitleChecked() {
        return isTitleChecked;
    }

    public void setTitleChecked(boolean titleChecked) {
        isTitleChecked = titleChecked;
    }

    public List<List<ListBean>> getList() {
        return list;
    }

    public void setList(List<List<ListBean>> list) {
        this.list = list;
    }

    public List<String> getList_completionRate() {
        return list_completionRate;
    }

    public void setList_completionRate(List<String> list_completionRate) {
        this.list_completionRate = list_completionRate;
    }

    public static class ListBean implements Serializable{

        private String itemname;
        private String doPeople;
        /**
         * fpics is a single string while piclist is a list, and the class stores both
         * independently with no conversion between them.
         */
        private String fpics;
        private String fremarks;
        /**
         * An int status code that reads 0 when never set; its values are not defined here.
         */
        private int fstatus;
        private String content;
        private int isticket;
        private int taskReportEmyid;
        private List<String> piclist;
        private int id;
        /**
         * Read through isHasDescAndMov; it is false by default.
         */
        private boolean hasDescAndMov;

        public boolean isHasDescAndMov() {
            return hasDescAndMov;
        }

        public void setHasDescAndMov(boolean hasDescAndMov) {
            this.hasDescAndMov = hasDescAndMov;
        }

        public String getItemname() {
            return itemname;
        }

        public void setItemname(String itemname) {
            this.itemname = itemname;
        }

        public String getDoPeople() {
            return doPeople;
        }

        public void setDoPeople(String doPeople) {
            this.doPeople = doPeople;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getFpics() {
            return fpics;
        }

        public void setFpics(String fpics) {
            this.fpics = fpics;
        }

        public String getFremarks() {
            return fremarks;
        }

        public void setFremarks(String fremarks) {
            this.fremarks = fremarks;
        }

        public int getFstatus() {
            return fstatus;
        }

        public void setFstatus(int fstatus) {
            this.fstatus = fstatus;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsticket() {
            return isticket;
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

        public List<String> getPiclist() {
            return piclist;
        }

        public void setPiclist(List<String> piclist) {
            this.piclist = piclist;
        }
    }
}
