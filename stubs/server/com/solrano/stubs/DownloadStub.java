package com.solrano.stubs;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the file host that the download engine and the update check fetch from
 * (files.example: HEAD and GET, with byte ranges) and for the update check itself
 * (clienterror.example/update.aspx). Files and releases are kept in memory by path and soft id.
 */
public class DownloadStub {
    public static final String HOST = "files.example";
    /** The files served, by path. */
    public static final Map<String, byte[]> files = new ConcurrentHashMap<String, byte[]>();
    /** Every request to the file host, in order: "METHOD path range" (range "-" when none). */
    public static final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    /** A path here has its next GET broken off after this many body bytes. */
    public static final Map<String, Integer> breakAfter = new ConcurrentHashMap<String, Integer>();
    /** A path here is sent in 4 KB pieces with this many milliseconds between them. */
    public static final Map<String, Integer> slow = new ConcurrentHashMap<String, Integer>();
    /** The newest release of each soft id (the sid parameter). */
    public static final Map<String, Release> releases = new ConcurrentHashMap<String, Release>();

    public static class Release {
        public final int version;
        public final int force;
        public final String msg;
        public final String downurl;

        public Release(int version, int force, String msg, String downurl) {
            this.version = version;
            this.force = force;
            this.msg = msg;
            this.downurl = downurl;
        }
    }

    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    static void install() {
        Stubs.route(HOST, "/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                serveFile(ex);
            }
        });
        Stubs.route("clienterror.example", "/update.aspx", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                Map<String, String> params = Stubs.params(ex);
                Release release = releases.get(String.valueOf(params.get("sid")));
                JsonObject json = new JsonObject();
                if (release == null) {
                    json.addProperty("result", 0);
                    json.addProperty("msg", "");
                } else {
                    json.addProperty("result", 1);
                    json.addProperty("msg", release.msg);
                    json.addProperty("newversion", release.version);
                    json.addProperty("force", release.force);
                    json.addProperty("downurl", release.downurl);
                }
                Stubs.reply(ex, json.toString());
            }
        });
    }

    private static void serveFile(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String range = ex.getRequestHeaders().getFirst("Range");
        String method = ex.getRequestMethod();
        requests.add(method + " " + path + " " + (range == null ? "-" : range));
        byte[] data = files.get(path);
        if (data == null) {
            Stubs.reply(ex, 404, "text/plain", "no file " + path);
            return;
        }
        long from = 0;
        long to = data.length - 1;
        int code = 200;
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        Matcher m = range == null ? null : RANGE.matcher(range.trim());
        if (m != null && m.matches()) {
            from = Long.parseLong(m.group(1));
            if (m.group(2).length() > 0) {
                to = Math.min(to, Long.parseLong(m.group(2)));
            }
            if (from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
                ex.sendResponseHeaders(416, -1);
                return;
            }
            code = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
        }
        long length = to - from + 1;
        if (method.equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(length));
            ex.sendResponseHeaders(code, -1);
            return;
        }
        Integer cut = breakAfter.remove(path);
        Integer pause = slow.get(path);
        ex.sendResponseHeaders(code, length);
        OutputStream out = ex.getResponseBody();
        long sent = 0;
        while (sent < length) {
            int n = (int) Math.min(4096, length - sent);
            if (cut != null && sent + n > cut) {
                n = (int) (cut - sent);
            }
            out.write(data, (int) (from + sent), n);
            out.flush();
            sent += n;
            if (cut != null && sent >= cut) {
                // Closing short of the length given ends the connection: the client sees the
                // stream end early.
                throw new IOException("connection broken after " + sent + " bytes");
            }
            if (pause != null) {
                try {
                    Thread.sleep(pause);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
        out.close();
    }
}
