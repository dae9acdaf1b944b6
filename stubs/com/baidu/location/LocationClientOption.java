// Stand-in for the Baidu location SDK's LocationClientOption: the settings of a LocationClient.
package com.baidu.location;

public class LocationClientOption {
    private String coorType = "gcj02";
    private boolean openGps;
    private boolean isNeedAddress;

    public LocationClientOption() {
    }

    /** The coordinate system asked for ("bd09ll", "gcj02", ...); the stand-in reports its setting as is. */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public String getCoorType() {
        return coorType;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public boolean isOpenGps() {
        return openGps;
    }

    /** Whether fixes carry an address (BDLocation.getAddrStr). */
    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public boolean isNeedAddress() {
        return isNeedAddress;
    }
}
