/*
 * Mutable holder for one finished task record: an address, a creation time, employee fields,
 * picture and remark text, and several integer ids and codes. Every member is a plain getter or
 * setter with no checks or derived values.
 */
package com.torvavio.wisdomnf.mem.model;

public class FinishedTaskInfo {
    /**
     * address : 测试地址1
     * createtime : 1496392870000
     * fpics : http://photos.example/photoDocument/111111111.jpg
     * fremarks : 测试1
     * id : 603
     * isdistribution : 1
     * status : 3
     * taskContent : 测试数据添加
     * taskContentId : 603
     * taskItemId : 0
     * taskItemName : 无
     * taskReportNetId : 1
     */

    private String address;
    /**
     * A long rather than an int, because the sample 1496392870000 exceeds Integer.MAX_VALUE,
     * 2147483647, and would overflow an int.
     */
    private long createtime;
    /**
     * emyJnum and emyName are absent from the sample block, so objects filled without them keep
     * null here.
     */
    private String emyJnum;
    private String emyName;
    /**
     * A single String; nothing here splits or checks it.
     */
    private String fpics;
    private String fremarks;
    /**
     * id and taskContentId are both 603 in the sample but are separate fields, set and read
     * independently.
     */
    private int id;
    /**
     * Integer codes with no named constants here; the sample has isdistribution 1 and status 3,
     * and this class gives those values no meaning.
     */
    private int isdistribution;
    private int status;
    private String taskContent;
    private int taskContentId;
    /**
     * The sample pairs taskItemId 0 with a placeholder taskItemName, but the code does not link
     * the two, so setting one leaves the other as it was.
     */
    private int taskItemId;
    private String taskItemName;
    private int taskReportNetId;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public String getEmyJnum() {
        return emyJnum;
    }

    public void setEmyJnum(String emyJnum) {
        this.emyJnum = emyJnum;
    }

    public String getEmyName() {
        return emyName;
    }

    public void setEmyName(String emyName) {
        this.emyName = emyName;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsdistribution() {
        return isdistribution;
    }

    public void setIsdistribution(int isdistribution) {
        this.isdistribution = isdistribution;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTaskContent() {
        return taskContent;
    }

    public void setTaskContent(String taskContent) {
        this.taskContent = taskContent;
    }

    public int getTaskContentId() {
        return taskContentId;
    }

    public void setTaskContentId(int taskContentId) {
        this.taskContentId = taskContentId;
    }

    public int getTaskItemId() {
        return taskItemId;
    }

    public void setTaskItemId(int taskItemId) {
        this.taskItemId = taskItemId;
    }

    public String getTaskItemName() {
        return taskItemName;
    }

    public void setTaskItemName(String taskItemName) {
        this.taskItemName = taskItemName;
    }

    public int getTaskReportNetId() {
        return taskReportNetId;
    }

    public void setTaskReportNetId(int taskReportNetId) {
        this.taskReportNetId = taskReportNetId;
    }
}
