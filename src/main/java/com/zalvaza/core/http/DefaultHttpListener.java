/*
 * Base listener that ignores the before and connect steps and splits complete into success and
 * fail.
 */
package com.zalvaza.core.http;

import org.json.JSONObject;

import java.net.HttpURLConnection;

/**
 * 状态码200为成功，其他（包括-1）为失败
 */
public abstract class DefaultHttpListener implements HttpListener {

    @Override
    public void before(String url, JSONObject param) {
    }

    @Override
    public void connect(HttpURLConnection connection) {
    }

    @Override
    public void complete(HttpUtil.HttpResult result) {
        // Only exactly 200 counts as success; 201 or 204 go to fail, and SDKHttpTest shows a
        // refused connection reaching fail with code -1 and null data.
        if(result.getCode() == 200){
            success(result.getData());
        }else{
            fail(result.getCode(), result.getData());
        }
    }

    public abstract void success(String data);

    public abstract void fail(int code, String data);
}
