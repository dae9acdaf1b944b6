/*
 * Holds six int counters: two unread counts with an unread total, and three progress counts.
 * total_unReadCount is stored rather than summed, so whoever fills the object decides whether it
 * equals masterj_unReadCount plus task_unReadCount. The three speed counts are likewise
 * independent of each other.
 */
package com.torvavio.wisdomnf.mem.model;

public class TaskCountInfo {

    private int masterj_unReadCount; // 生产任务未读数
    private int task_unReadCount; //督导任务未读数
    private int total_unReadCount; //全部任务未读数
    private int speed_doing; //任务进度进行中
    private int speed_pending; //任务进度待处理
    private int speed_ok; //任务进度已完成

    public int getMasterj_unReadCount() {
        return masterj_unReadCount;
    }

    public void setMasterj_unReadCount(int masterj_unReadCount) {
        this.masterj_unReadCount = masterj_unReadCount;
    }

    public int getTask_unReadCount() {
        return task_unReadCount;
    }

    public void setTask_unReadCount(int task_unReadCount) {
        this.task_unReadCount = task_unReadCount;
    }

    public int getTotal_unReadCount() {
        return total_unReadCount;
    }

    public void setTotal_unReadCount(int total_unReadCount) {
        this.total_unReadCount = total_unReadCount;
    }

    /**
     * Every counter defaults to 0, so an unset count reads the same as a real zero.
     */
    public int getSpeed_doing() {
        return speed_doing;
    }

    public void setSpeed_doing(int speed_doing) {
        this.speed_doing = speed_doing;
    }

    public int getSpeed_pending() {
        return speed_pending;
    }

    public void setSpeed_pending(int speed_pending) {
        this.speed_pending = speed_pending;
    }

    public int getSpeed_ok() {
        return speed_ok;
    }

    public void setSpeed_ok(int speed_ok) {
        this.speed_ok = speed_ok;
    }
}
