/*
 * Holds two totals beside two breakdown lists. Each machineList entry gives machine and online
 * counts for a region name. Each onlineList entry gives an online count for a level name and a
 * numeric levelType. The totals are separate fields, not computed from the lists, so a caller that
 * edits a list must update machineSumNum or onlineSumNum itself to keep them in step. The list
 * getters return the stored references, which are null until set.
 */
package com.torvavio.wisdomnf.mem.model;

import java.util.List;

public class OnlineNumberInfo {

    private int machineSumNum;
    private int onlineSumNum;
    private List<MachineListBean> machineList;
    private List<OnlineListBean> onlineList;

    public int getOnlineSumNum() {
        return onlineSumNum;
    }

    public void setOnlineSumNum(int onlineSumNum) {
        this.onlineSumNum = onlineSumNum;
    }

    public int getMachineSumNum() {
        return machineSumNum;
    }

    public void setMachineSumNum(int machineSumNum) {
        this.machineSumNum = machineSumNum;
    }

    public List<MachineListBean> getMachineList() {
        return machineList;
    }

    public void setMachineList(List<MachineListBean> machineList) {
        this.machineList = machineList;
    }

    public List<OnlineListBean> getOnlineList() {
        return onlineList;
    }

    public void setOnlineList(List<OnlineListBean> onlineList) {
        this.onlineList = onlineList;
    }

    public static class OnlineListBean {

        private String levelName;
        private int onlineNum;
        /**
         * This numeric code is stored apart from levelName, and nothing keeps the two consistent.
         * It reads 0 when never set.
         */
        private int levelType;

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public int getOnlineNum() {
            return onlineNum;
        }

        public void setOnlineNum(int onlineNum) {
            this.onlineNum = onlineNum;
        }

        public int getLevelType() {
            return levelType;
        }

        public void setLevelType(int levelType) {
            this.levelType = levelType;
        }
    }

    public static class MachineListBean {

        /**
         * This count is stored independently of machineNum, and nothing here bounds one by the
         * other.
         */
        private int onlineNum;
        private int machineNum;
        private String regionName;

        public int getMachineNum() {
            return machineNum;
        }

        public void setMachineNum(int machineNum) {
            this.machineNum = machineNum;
        }

        public int getOnlineNum() {
            return onlineNum;
        }

        public void setOnlineNum(int onlineNum) {
            this.onlineNum = onlineNum;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

    }
}
