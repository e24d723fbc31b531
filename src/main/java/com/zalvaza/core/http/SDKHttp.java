/*
 * JSON POST helper that wraps HttpUtil with listener hooks. The public post calls listener.before,
 * runs the request, lets the listener adjust the connection, then hands the result to
 * listener.complete, all on the calling thread; postAsync runs the same steps on a new thread.
 */
package com.zalvaza.core.http;

import android.util.Log;

import com.zalvaza.core.sdk.AdConstants;

import java.net.HttpURLConnection;

import org.json.JSONObject;

public class SDKHttp {

    /**
     * Turns any exception from HttpUtil into a result with code -1, so callers always get a result
     * object.
     */
    private static HttpUtil.HttpResult post(String url,final JSONObject param,final HttpUtil.HttpConnectSet connectSet){

        HttpUtil.HttpResult res;

        try {
            res =  HttpUtil.post(url,param.toString(),connectSet);
        }catch (Exception exception){
            exception.printStackTrace();
            res = new HttpUtil.HttpResult();
            res.setCode(-1);
        }

        return res;
    }

    /**
     * A null param or listener throws inside the try and is only printed, so no hook runs and
     * nothing reaches the caller.
     */
    public static void post(String url,final JSONObject param,final HttpListener listener){
        try {
            listener.before(url,param);

            Log.d(AdConstants.LOGTAG,"post请求接口："+ url);
            Log.d(AdConstants.LOGTAG,"post请求参数："+param.toString());


            HttpUtil.HttpResult result = post(url, param, new HttpUtil.HttpConnectSet() {
                @Override
                public void connect(HttpURLConnection connection) {
                    listener.connect(connection);
                }
            });

            // Runs even for a failed request, with code -1 in that case.
            listener.complete(result);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Starts an unnamed thread per call and returns at once; listener hooks run on that thread,
     * not the caller's.
     */
    public static void postAsync(final String url, final JSONObject param, final HttpListener listener){

        new Thread() {
            @Override
            public void run() {
                post(url,param,listener);
            }
        }.start();

    }
}
