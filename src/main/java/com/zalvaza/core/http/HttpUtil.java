/*
 * Sends a string body as a JSON POST over HttpURLConnection and gathers the status code and
 * response text into an HttpResult. The optional HttpConnectSet can adjust the connection before
 * the body is written. Each call opens its own connection and always disconnects it in finally.
 * Network and IO errors are not caught here; they reach the caller.
 */
package com.zalvaza.core.http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpUtil {

    /**
     * Plain holder: code is the HTTP status, and data is the response text, an empty string when
     * there is no stream to read.
     */
    public static class HttpResult {
        private int code;
        private String data;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }

    /**
     * Runs before the body is written, the last point at which request headers or timeouts can
     * still be set.
     */
    public interface HttpConnectSet {
        void connect(HttpURLConnection connection);
    }

    /**
     * JSON POST. connectSet gets the connection before the body is sent. The result holds the
     * status code and the body, or the error body for a failure status.
     */
    public static HttpResult post(String url, String body, HttpConnectSet connectSet) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // Must come before getOutputStream, which connects; request properties cannot be
            // changed after that.
            if(connectSet != null){
                connectSet.connect(connection);
            }
            // try-with-resources closes the output stream so the request is complete before the
            // response is read.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }

            HttpResult result = new HttpResult();
            // getResponseCode waits for the response; a refused or broken connection throws here
            // and leaves the method.
            result.setCode(connection.getResponseCode());
            // For status 400 and above getInputStream throws, so the error stream is read instead;
            // for example a 500 with body "oops" gives code 500 and data "oops".
            InputStream in = result.getCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            // getErrorStream can return null when the server sent no body; data then stays empty.
            if(in != null){
                try (InputStream input = in) {
                    byte[] buffer = new byte[4096];
                    for(int n; (n = input.read(buffer)) != -1; ){
                        data.write(buffer, 0, n);
                    }
                }
            }
            // The body is decoded as UTF-8 whatever charset the response declares.
            result.setData(data.toString(StandardCharsets.UTF_8.name()));
            return result;
        } finally {
            // Runs on success and on every exception, so the connection is released either way.
            connection.disconnect();
        }
    }
}
