/*
 * Background thread that posts a fixed JSON body to the game-config endpoint and reads a nested
 * object from the reply. run builds the body and makes a blocking SDKHttp.post on this thread; the
 * listener below gets the result, and dataHandler receives the extracted JSON text.
 */
package com.zalvaza.core.http;

import android.util.Log;

import com.zalvaza.core.sdk.AdConstants;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseThread extends Thread{

    public static final String PURCHASE_API = "https://api.example/v1/game/config";

    /**
     * Receives the reply through SDKHttp; success carries the response body and fail an error code
     * with text.
     */
    private final DefaultHttpListener defaultHttpListener = new DefaultHttpListener() {
        @Override
        public void success(String data) {
            Log.d("coco-","服务器返回 success："+data);

            try{
                JSONObject json = new JSONObject(data);
                // Expects top-level object data holding a fixed inner key; a missing key or bad
                // JSON lands in the catch and is only logged.
                JSONObject jsonData = json.getJSONObject("data").getJSONObject("键是啥");
                dataHandler(jsonData.toString());
            }catch (Exception e){
                e.printStackTrace();
                Log.d(AdConstants.LOGTAG,"success,但数据初始化失败，数据解析时异常。");
            }
        }

        @Override
        public void fail(int code, String data) {
            Log.d(AdConstants.LOGTAG,"服务器返回 fail："+data);
        }
    };

    /**
     * Receives the inner object as a JSON string; here it only logs, so subclasses can override it
     * to use the data.
     */
    public void dataHandler(String data) {
        Log.d(AdConstants.LOGTAG,"处理服务端返回的数据");
    }

    @Override
    public void run() {

        try {

            JSONObject postData = new JSONObject();

            postData.put("gid", "平台_游戏标识");
            postData.put("v", "版本号");
            postData.put("type", "json");

            // Blocking call; it returns only after the listener has run.
            SDKHttp.post(PURCHASE_API,postData,defaultHttpListener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
