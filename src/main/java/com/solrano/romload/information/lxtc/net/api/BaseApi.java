/*
 * Shared base for the API classes: each subclass fills a parameter map and calls execute, which
 * hands the URL and map to ApiClient.getWithParams.
 */
package com.solrano.romload.information.lxtc.net.api;

import java.util.HashMap;

import com.solrano.romload.information.framework.error.ServerException;
import com.solrano.romload.information.framework.http.ApiClient;
import com.solrano.wallpaper.information.framework.http.HttpResult;

public class BaseApi {

    protected HttpResult execute(String url, HashMap<String, String> params) throws ServerException {
        // A new ApiClient is made for each call, so requests share no client state.
        ApiClient client = new ApiClient();
        return client.getWithParams(url, params);
    }
}
