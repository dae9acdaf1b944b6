/*
 * Holds three lists of per-period entries: one for days, one for weeks and one for months. Each
 * entry pairs a double keep value with a time string. The outer class only stores and returns the
 * list references it is given, so every caller shares the same lists and sees the others' changes,
 * and each list stays null until its setter runs. Day and month entries also carry time_str, which
 * week entries lack, so code that handles all three kinds cannot treat them as one type.
 */
package com.torvavio.wisdomnf.mem.model;

import java.util.List;

public class KeepAnalysisInfo {

    /**
     * Stays null until setDayKeepList is called, and the getter hands back this same reference,
     * not a copy.
     */
    private List<DayKeepListBean> dayKeepList;
    private List<MonthKeepListBean> monthKeepList;
    private List<WeekKeepListBean> weekKeepList;

    public List<DayKeepListBean> getDayKeepList() {
        return dayKeepList;
    }

    public void setDayKeepList(List<DayKeepListBean> dayKeepList) {
        this.dayKeepList = dayKeepList;
    }

    public List<MonthKeepListBean> getMonthKeepList() {
        return monthKeepList;
    }

    public void setMonthKeepList(List<MonthKeepListBean> monthKeepList) {
        this.monthKeepList = monthKeepList;
    }

    public List<WeekKeepListBean> getWeekKeepList() {
        return weekKeepList;
    }

    public void setWeekKeepList(List<WeekKeepListBean> weekKeepList) {
        this.weekKeepList = weekKeepList;
    }

    public static class WeekKeepListBean {

        /**
         * Defaults to 0.0 when never set, so an unset entry reads the same as a real zero.
         */
        private double keep;
        private String time;

        public double getKeep() {
            return keep;
        }
        public void setKeep(double keep) {
            this.keep = keep;
        }
        public String getTime() {
            return time;
        }
        public void setTime(String time) {
            this.time = time;
        }
    }

    public static class MonthKeepListBean {

        private String time_str;
        private double keep;
        private String time;
        public String getTime_str() {
            return time_str;
        }

        public void setTime_str(String time_str) {
            this.time_str = time_str;
        }

        public double getKeep() {
            return keep;
        }

        public void setKeep(double keep) {
            this.keep = keep;
        }

        public String getTime() {
            return time;
        }
        public void setTime(String time) {
            this.time = time;
        }
    }

    /**
     * Has the same three fields as MonthKeepListBean but is a separate class, so values move
     * between the two only by copying field by field.
     */
    public static class DayKeepListBean {
        private String time_str;
        private double keep;
        private String time;
        public String getTime_str() {
            return time_str;
        }

        public void setTime_str(String time_str) {
            this.time_str = time_str;
        }

        public double getKeep() {
            return keep;
        }

        public void setKeep(double keep) {
            this.keep = keep;
        }

        public String getTime() {
            return time;
        }
        public void setTime(String time) {
            this.time = time;
        }
    }
}
