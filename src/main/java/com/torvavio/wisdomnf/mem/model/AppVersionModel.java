package com.torvavio.wisdomnf.mem.model;

/**
 * Legacy app version row of getAppVersion.do: the newest version, where to get it, what it brings,
 * whether it must be installed (force 1) and when it was published (epoch ms).
 */
public class AppVersionModel {

    private String versionNo;
    private String url;
    private String content;
    private int force;
    private long createtime;

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getForce() {
        return force;
    }

    public void setForce(int force) {
        this.force = force;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }
}
