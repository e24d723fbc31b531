/*
 * Tests SDKHttp.post and PurchaseThread against a local HttpServer bound to a free loopback port.
 * The handler stores the request body and answers with the status and reply fields each test sets
 * first. The purchase test sends https URLs to that server through a URL stream handler factory.
 * The JVM accepts such a factory only once, so a static flag keeps it from being set again.
 */
package com.zalvaza.core.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.zalvaza.core.sdk.AdConstants;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class SDKHttpTest {

    /**
     * Static so the handler factory, installed once, reads the port of the current test's server.
     */
    private static int port;
    /**
     * URL.setURLStreamHandlerFactory throws an Error on a second call in the same JVM; this flag
     * makes later tests skip it.
     */
    private static boolean httpsToLocalServer;

    private HttpServer server;
    private int status;
    private String reply;
    /**
     * Written on the server's thread and read on the test thread, hence volatile.
     */
    private volatile String received;
    private String result;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system choose a free port, which is read back below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            // The body length is sent in the headers, so the response uses a fixed length rather
            // than chunks.
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        port = server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Returns result as soon as post returns, so the checks hold only if the listener has already
     * run by then.
     */
    private String post(int toPort) throws Exception {
        SDKHttp.post("http://127.0.0.1:" + toPort + "/", new JSONObject().put("k", "v"), new DefaultHttpListener() {
            @Override
            public void success(String data) {
                result = "success " + data;
            }

            @Override
            public void fail(int code, String data) {
                result = "fail " + code + " " + data;
            }
        });
        return result;
    }

    @Test
    public void postSplitsSuccessFromFailure() throws Exception {
        status = 200;
        reply = "{\"ok\":1}";
        assertEquals("success {\"ok\":1}", post(port));
        assertEquals("{\"k\":\"v\"}", received);

        status = 500;
        reply = "oops";
        assertEquals("fail 500 oops", post(port));

        // A socket bound to a free port and closed at once leaves a port where nothing listens, so
        // the connection is refused.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // A refused connection gives code -1 and null data.
        assertEquals("fail -1 null", post(closedPort));
    }

    /**
     * Keeps whatever dataHandler receives so the test can check it after run.
     */
    private static class Purchase extends PurchaseThread {
        String data;

        @Override
        public void dataHandler(String data) {
            this.data = data;
        }
    }

    @Test
    public void purchaseThreadPostsTheGameAndHandsOnItsData() throws Exception {
        if (!httpsToLocalServer) {  // PURCHASE_API is fixed: https goes to the local server
            // Returning null for other protocols keeps their default handlers; https URLs are
            // rewritten to http on the loopback server with the same path.
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    return new URL("http", "127.0.0.1", port, url.getFile()).openConnection();
                }
            });
            httpsToLocalServer = true;
        }
        status = 200;
        // The reply carries one object under a single key inside data, and the test expects that
        // inner object to be passed to dataHandler.
        reply = "{\"data\":{\"键是啥\":{\"coins\":5}}}";
        Purchase purchase = new Purchase();
        // run is called directly, so the request finishes on the test thread before the checks.
        purchase.run();
        assertEquals("{\"coins\":5}", purchase.data);
        JSONObject sent = new JSONObject(received);
        // The request body has to carry gid, v and type.
        assertTrue(sent.has("gid") && sent.has("v") && sent.has("type"));

        // An empty data object means dataHandler is never called, so data stays null, and a parse
        // error is logged.
        reply = "{\"data\":{}}";
        purchase = new Purchase();
        purchase.run();
        assertNull(purchase.data);
        assertTrue(ShadowLog.getLogsForTag(AdConstants.LOGTAG).stream()
                .anyMatch(item -> item.msg.contains("数据解析时异常")));
    }
}
