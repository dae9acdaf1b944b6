package com.torvavio.wisdomnf.mem.model;

/**
 * Legacy market research record listed by MarketResearchActivity (marketResearch_list.do info
 * rows): its title and content, and when it was made (epoch ms).
 */
public class MarketResearchModel {
    private int id;
    private String title;
    private String content;
    private long time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
