/*
 * Callbacks SDKHttp.post makes around a request: before sending, with the open connection to
 * configure, and on completion with the status and body.
 */
package com.zalvaza.core.http;

import org.json.JSONObject;

import java.net.HttpURLConnection;

/**
 * SDKHttp.post的回调：请求前、连接设置、请求完成
 */
public interface HttpListener {

    void before(String url, JSONObject param);

    void connect(HttpURLConnection connection);

    void complete(HttpUtil.HttpResult result);
}
