/*
 * Callback pair that receives the outcome of one HTTP request.
 */
package com.garvirio.corelib.http;

public interface CLIResponseHttp {
    void onSuccess(String response);
    void onFailed(String response,String error);
}
