/*
 * Retrofit interface declaring three GET calls that return raw response bodies as RxJava
 * Observables, plus a form-encoded POST of device details parsed into ApiResponse.
 */
package app.network;

import app.data.ApiResponse;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiService {

    @GET("time")
    Observable<ResponseBody> getTime();

    @GET("advertisement/get/native")
    Observable<ResponseBody> getNativeAd();

    @GET("advertisement/get/banner")
    Observable<ResponseBody> getBannerAd();

    /**
     * The three arguments are sent as the form fields payload, uuid and model.
     */
    @FormUrlEncoded
    @POST("device")
    Observable<ApiResponse> postDevice(
            @retrofit2.http.Field("payload") String payload,
            @retrofit2.http.Field("uuid") String uuid,
            @retrofit2.http.Field("model") String model
    );
}
