/*
 * Compares an advertisement list fetched with Retrofit against the version saved in SpStorage.
 * When the versions differ, it stores the newest entry's details and downloads its image into the
 * app cache. getLatestVersion runs on the caller's thread and hands the download to a new thread
 * through the imageUrl field, which it sets just before starting that thread.
 */
package com.lordanex.volume.controller;

import android.util.Log;

import com.lordanex.volume.App;
import com.lordanex.volume.SpStorage;
import com.lordanex.volume.bean.Advertisement;
import com.lordanex.volume.bean.Device;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import retrofit2.Response;

public class UpdateAdvertisement {

    private final String TAG = "UacManager";
    private static final int LOAD_SUCCESS = 1;
    private static final int LOAD_ERROR = -1;
    private String latestVersion, currentVersion;
    private String imageUrl;

    public UpdateAdvertisement() {

    }

    /**
     * Copies the body of imageUrl into cacheDir/adImage.jpg 1 KB at a time, replacing any earlier
     * file. Only an HTTP 200 reply writes the file. Any other code or exception is only printed,
     * and no result is reported to the caller.
     */
    private void getPicture() {
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // The 5-second limit covers only connecting; no read timeout is set.
            conn.setConnectTimeout(5000);
            conn.setRequestMethod("GET");
            int code = conn.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                is = conn.getInputStream();
                File file = new File(App.getContext().getCacheDir(), "adImage.jpg");
                fos = new FileOutputStream(file);

                byte[] buffer = new byte[1024];
                int len = -1;
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
                fos.flush();
            } else {
                //下载失败
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public void getLatestVersion(Response<List<Advertisement>> response) {
        // The stored version defaults to "0", so the first non-empty response counts as new unless
        // its own version is "0".
        currentVersion = SpStorage.getInstance().get("version", "0").toString();
        Log.i(TAG, "currentVersion:" + currentVersion);
        if (response.body().size() != 0) {
            // The last element of the list is taken as the newest advertisement.
            Advertisement data = response.body().get(response.body().size() - 1);
            //最新版本号
            latestVersion = data.getVersion();
            Log.i(TAG, "latestVersion" + latestVersion);
            if (!latestVersion.equals(currentVersion)) {
                String size = SpStorage.getInstance().getScreenSize();
                //更新广告
                // Falls back to the last listed device when no screen size matches
                Device device = null;
                for (Device a : data.getDevice()) {
                    device = a;
                    if (size.equals(a.getScreenSize())) {
                        break;
                    }
                }
                // device stays null only when the entry lists no devices at all.
                if (device == null) {
                    return;
                }
                // The new version is saved before the image is fetched, so if the download fails,
                // a later call with the same list sees no change and does not retry it.
                SpStorage.getInstance().put("version", data.getVersion());
                SpStorage.getInstance().put("endTime", data.getEndTime());
                SpStorage.getInstance().put("httpUrl", data.getHttpUrl());
                SpStorage.getInstance().put("screenSize", device.getScreenSize());
                SpStorage.getInstance().put("imgUrlEN", device.getImgUrl());
                imageUrl = device.getImgUrl();
                // The download runs on its own thread because Android forbids network access on
                // the main thread.
                new Thread(() -> getPicture()).start();
            }
        }

    }

}
