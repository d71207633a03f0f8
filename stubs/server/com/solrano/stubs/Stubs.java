package com.solrano.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Local replacement of the app's servers, for tests and the start command. One HTTP server, on
 * port 80 of the address that stubs/hosts gives localhost, answers every host in that file; each
 * part's stub routes its host and path prefix here. State is kept in memory for the JVM's life.
 */
public class Stubs {
    private static HttpServer http;
    private static final Map<String, HttpHandler> routes = new ConcurrentHashMap<String, HttpHandler>();

    /** Starts the servers once; later calls do nothing. */
    public static synchronized void start() throws IOException {
        if (http != null) {
            return;
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("localhost"), 80), 64);
        http.createContext("/", new Router());
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        PortalStub.install();
        MessageStub.install();
        ForumStub.install();
        UploadStub.install();
        DownloadStub.install();
        LoginStub.install();
        LotteryStub.install();
        RomStub.install();
        WallpaperStub.install();
        FriendStub.install();
        SpecialStub.install();
    }

    /** Sends requests for host whose path starts with prefix to handler; the longest prefix wins. */
    public static void route(String host, String prefix, HttpHandler handler) {
        routes.put(host + prefix, handler);
    }

    static class Router implements HttpHandler {
        @Override
        public void handle(HttpExchange ex) throws IOException {
            String host = ex.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.replaceAll(":\\d+$", "");
            String key = host + ex.getRequestURI().getPath();
            HttpHandler best = null;
            int bestLength = -1;
            for (Map.Entry<String, HttpHandler> e : routes.entrySet()) {
                if (key.startsWith(e.getKey()) && e.getKey().length() > bestLength) {
                    best = e.getValue();
                    bestLength = e.getKey().length();
                }
            }
            try {
                if (best == null) {
                    reply(ex, 404, "text/plain", "no stub for " + key);
                } else {
                    best.handle(ex);
                }
            } catch (RuntimeException e) {
                reply(ex, 500, "text/plain", String.valueOf(e));
            } finally {
                ex.close();
            }
        }
    }

    /** The query's and the form body's parameters, decoded as UTF-8. */
    public static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> map = new LinkedHashMap<String, String>();
        parse(ex.getRequestURI().getRawQuery(), map);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body(ex), "UTF-8"), map);
        }
        return map;
    }

    private static void parse(String text, Map<String, String> map) throws IOException {
        if (text == null || text.length() == 0) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /** The request body; read once. */
    public static byte[] body(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    public static void reply(HttpExchange ex, int code, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    public static void reply(HttpExchange ex, int code, String contentType, String body) throws IOException {
        reply(ex, code, contentType, body.getBytes("UTF-8"));
    }

    /** A JSON (or other text) reply with status 200. */
    public static void reply(HttpExchange ex, String json) throws IOException {
        reply(ex, 200, "text/plain; charset=utf-8", json);
    }
}
