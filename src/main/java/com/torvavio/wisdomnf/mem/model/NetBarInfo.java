/*
 * Maps the store list reply as a list of rows, each holding a store id and a store name.
 */
package com.torvavio.wisdomnf.mem.model;

import java.util.List;

/**
 * 任务下发的门店 (task/listStore).
 */
public class NetBarInfo {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * Both the id and the name are text.
         */
        private String netId;
        private String netName;

        public String getNetId() {
            return netId;
        }

        public void setNetId(String netId) {
            this.netId = netId;
        }

        public String getNetName() {
            return netName;
        }

        public void setNetName(String netName) {
            this.netName = netName;
        }
    }
}
