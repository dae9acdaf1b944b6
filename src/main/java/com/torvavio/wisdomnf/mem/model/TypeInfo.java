package com.torvavio.wisdomnf.mem.model;

/**
 * One option row of SelectTypeAdapter: its label, whether it is selected, and its index, which
 * SelectTypeAdapter.getSelectList writes through setPosition.
 */
public class TypeInfo {

    private String type;
    private boolean select;
    private int position;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
