/*
 * Describes one store for the store list and the store detail screen. It pairs the store's id and
 * name with its brand, its address and a position given as two text coordinates.
 */
package com.torvavio.wisdomnf.mem.model;

/**
 * 门店信息. One row of store/listStores and store/storeInfo (both under data.list).
 * longitude and latitude are text; StoreInfoActivity parses them only when both are non-empty.
 */
public class StoreInfo {

    /**
     * netId is text, so comparisons must use equals.
     */
    private String netId;
    private String netName;
    private String brandName;
    private String detailedAddress;
    /**
     * Because the coordinates are text, a missing one stays null or empty instead of becoming 0,
     * and the detail screen's emptiness check can rely on that.
     */
    private String longitude;
    private String latitude;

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

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
}
