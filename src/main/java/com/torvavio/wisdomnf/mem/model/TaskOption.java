/*
 * Carries one older daily work report into the report screen as a Serializable intent extra, and
 * supplies the values sent when the report is committed. It groups the title and place, the date
 * text, three separate work texts for cashier, waiter and manager, the completion time, the store,
 * task and creator ids, and two picture addresses.
 */
package com.torvavio.wisdomnf.mem.model;

import java.io.Serializable;

/**
 * Legacy daily work report shown and committed by TaskCurWorkActivity ("TaskCurWorkActivity:model"
 * extra). The fields set before taskReport_commit have getters so the report can be sent.
 */
public class TaskOption implements Serializable {

    private int id;
    private String options; //标题
    private String addr;
    private String taskDateStr;
    private String cashierWork;
    private String waiterWork;
    private String managerWork;
    private String completeTime; //未完成时为 null
    private int isQueryOption;
    /**
     * storId is an Integer, unlike the int ids beside it, so it can be null. Unboxing a null
     * storId into an int throws NullPointerException.
     */
    private Integer storId;
    /**
     * taskId is text while id and creatorId are int, so comparing it with those ids needs a
     * conversion first.
     */
    private String taskId;
    private int creatorId;
    /**
     * The report has exactly two picture slots, url1 and url2; there is no field for a third
     * picture.
     */
    private String url1;
    private String url2;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getTaskDateStr() {
        return taskDateStr;
    }

    public void setTaskDateStr(String taskDateStr) {
        this.taskDateStr = taskDateStr;
    }

    public String getCashierWork() {
        return cashierWork;
    }

    public void setCashierWork(String cashierWork) {
        this.cashierWork = cashierWork;
    }

    public String getWaiterWork() {
        return waiterWork;
    }

    public void setWaiterWork(String waiterWork) {
        this.waiterWork = waiterWork;
    }

    public String getManagerWork() {
        return managerWork;
    }

    public void setManagerWork(String managerWork) {
        this.managerWork = managerWork;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public int getIsQueryOption() {
        return isQueryOption;
    }

    public void setIsQueryOption(int isQueryOption) {
        this.isQueryOption = isQueryOption;
    }

    public Integer getStorId() {
        return storId;
    }

    public void setStorId(Integer storId) {
        this.storId = storId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public int getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(int creatorId) {
        this.creatorId = creatorId;
    }

    public String getUrl1() {
        return url1;
    }

    public void setUrl1(String url1) {
        this.url1 = url1;
    }

    public String getUrl2() {
        return url2;
    }

    public void setUrl2(String url2) {
        this.url2 = url2;
    }
}
