/*
 * Mutable holder of device and app identifiers kept as public string fields that stay null until
 * their setters run. Only gaid has a getter; the rest are set through setters or read directly as
 * fields.
 */
package com.pelnonor.entitys;

public class AppBean {

    public String android_id;
    public String app_version_code;
    /**
     * Capitalised unlike its siblings, so its setter assigns it without this because the parameter
     * name differs in case.
     */
    public String DeviceManufacturer;
    public String deviceName;
    public String gaid;
    public String phoneModel;

    public String getGaid() {
        return gaid;
    }

    public void setAndroid_id(String android_id) {
        this.android_id = android_id;
    }

    public void setApp_version_code(String app_version_code) {
        this.app_version_code = app_version_code;
    }

    public void setDeviceManufacturer(String deviceManufacturer) {
        DeviceManufacturer = deviceManufacturer;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setGaid(String gaid) {
        this.gaid = gaid;
    }


    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }


}
