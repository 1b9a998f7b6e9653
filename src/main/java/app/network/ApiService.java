package app.network;

import app.data.ApiResponse;

import g.a.j_2;

import l.e0;

import o.b0.e_2;
import o.b0.f_2;
import o.b0.o_2;

/**
 * Endpoint paths are relative to the base URL of whatever client builds this service.
 */
public interface ApiService {

    @f_2("time")
    j_2<e0> getTime();

    @f_2("advertisement/get/native")
    j_2<e0> getNativeAd();

    @f_2("advertisement/get/banner")
    j_2<e0> getBannerAd();

    @e_2
    @o_2("device")
    j_2<ApiResponse> postDevice(
            @o.b0.c("payload") String payload,
            @o.b0.c("uuid") String uuid,
            @o.b0.c("model") String model
    );
}
