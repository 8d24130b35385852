/*
 * Holds one entry of the list that AdvertisementService fetches: an end time, a link, a version
 * string and a list of Device images. It has plain getters and setters with no checks, and every
 * field starts out null.
 */
package com.lordanex.volume.bean;

import java.util.List;

public class Advertisement {

    private String endTime;
    private String httpUrl;
    private String version;
    private List<Device> device;

    public List<Device> getDevice() {
        return device;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getHttpUrl() {
        return httpUrl;
    }

    public String getVersion() {
        return version;
    }

    public void setDevice(List<Device> device) {
        this.device = device;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setHttpUrl(String httpUrl) {
        this.httpUrl = httpUrl;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
