/*
 * A Retrofit callback that does nothing with either the response or the failure. NetworkManager
 * takes it for fire-and-forget requests whose results nobody needs.
 */
package com.garvirio.corelib.api.interfaces;

import com.garvirio.corelib.api.models.ResponseWS;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Use this class to update device information
 * In silent
 */
public class MpRetrofitCallBack implements Callback<ResponseWS> {

    public MpRetrofitCallBack() {
    }
    @Override
    public void onResponse(Call<ResponseWS> call, Response<ResponseWS> response) {

    }

    @Override
    public void onFailure(Call<ResponseWS> call, Throwable t) {

    }

}
