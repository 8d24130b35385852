/*
 * Pairs an image link with a screen-size string, and Advertisement keeps a list of these. It is a
 * plain mutable holder whose fields start out null.
 */
package com.lordanex.volume.bean;

public class Device {

    private String imgUrl;
    private String screenSize;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getScreenSize() {
        return screenSize;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setScreenSize(String screenSize) {
        this.screenSize = screenSize;
    }
}
