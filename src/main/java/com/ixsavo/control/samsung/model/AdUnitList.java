package com.ixsavo.control.samsung.model;

/**
 * One ad unit: whether it shows, whether it is an AdMob unit, its AdMob id and its placement name.
 */
public class AdUnitList {
    private boolean isShow;
    private boolean isAdmob;
    private String admobId;
    private String adUnitName;

    public boolean getIsShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public void setIsAdmob(boolean isAdmob) {
        this.isAdmob = isAdmob;
    }

    public String getAdmobId() {
        return admobId;
    }

    public void setAdmobId(String admobId) {
        this.admobId = admobId;
    }

    public String getAdUnitName() {
        return adUnitName;
    }
}
