package com.solrano.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the portal's web pages (wap.portal.example): pages kept in memory by path,
 * each reply naming the lxt token the request carried.
 */
public class PortalStub {
    public static final Map<String, String> pages = new ConcurrentHashMap<String, String>();

    static void install() {
        pages.put("/", "<html><body><h1>Portal</h1><a href=\"/news\">News</a></body></html>");
        pages.put("/news", "<html><body><h1>News</h1></body></html>");
        Stubs.route("wap.portal.example", "/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                Map<String, String> params = Stubs.params(ex);
                String page = pages.get(ex.getRequestURI().getPath());
                if (page == null) {
                    Stubs.reply(ex, 404, "text/html", "<html><body>not found</body></html>");
                    return;
                }
                String lxt = params.containsKey("lxt") ? "<!-- lxt=" + params.get("lxt") + " -->" : "";
                Stubs.reply(ex, 200, "text/html; charset=utf-8", page + lxt);
            }
        });
    }
}
