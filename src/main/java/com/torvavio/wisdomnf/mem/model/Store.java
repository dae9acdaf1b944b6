/*
 * Holds one store from the older store query as four plain fields: number, name, brand and
 * address.
 */
package com.torvavio.wisdomnf.mem.model;

/**
 * Legacy store row of query_store_info.do: the store number, its name and brand, and its address.
 */
public class Store {

    /**
     * The store number is a long, so values beyond the int range still fit. A row without a number
     * reads 0.
     */
    private long storeNo;
    private String storeName;
    private String brandName;
    private String address;

    public long getStoreNo() {
        return storeNo;
    }

    public void setStoreNo(long storeNo) {
        this.storeNo = storeNo;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
