/*
 * Declares a Retrofit GET of update.json, resolved against the client's base URL, that returns a
 * list of Advertisement.
 */
package com.lordanex.volume.controller;

import com.lordanex.volume.bean.Advertisement;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface AdvertisementService {
    @GET("update.json")
    Call<List<Advertisement>> getAdvertisementList();
}
