package com.solrano.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONObject;

import java.io.IOException;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the portal's web pages (wap.portal.example and the other portal hosts the in-app
 * browser opens): pages kept in memory by path, each reply naming the lxt token the request
 * carried, the account LoginStub gave it, and whether the request came from the app (its
 * USER_SOLRANO check header: an MD5 over the secret key, a count and random text, as the app's
 * Encryptor builds it). Also the "recommend to a friend" page (msg.portal.example/irecommend.php),
 * which keeps each recommendation in recommends.
 */
public class PortalStub {
    public static final Map<String, String> pages = new ConcurrentHashMap<String, String>();
    /** Recommendations made: "userid title url", in order. */
    public static final List<String> recommends = new CopyOnWriteArrayList<String>();

    static void install() {
        pages.put("/", "<html><head><title>Portal</title></head><body><h1>Portal</h1><a href=\"/news\">News</a>"
                + " <a href=\"http://files.example/soft/portal.apk\">App</a></body></html>");
        pages.put("/news", "<html><head><title>News</title></head><body><h1>News</h1></body></html>");
        HttpHandler portal = new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                Map<String, String> params = Stubs.params(ex);
                String page = pages.get(ex.getRequestURI().getPath());
                if (page == null) {
                    Stubs.reply(ex, 404, "text/html", "<html><body>not found</body></html>");
                    return;
                }
                String lxt = params.containsKey("lxt") ? "<!-- lxt=" + params.get("lxt") + " -->" : "";
                LoginStub.User user = LoginStub.userOf(params);
                String who = user == null ? "" : "<!-- user=" + user.nick + " -->";
                String client = fromApp(ex.getRequestHeaders().getFirst("USER_SOLRANO")) ? "<!-- client=app -->" : "";
                Stubs.reply(ex, 200, "text/html; charset=utf-8", page + lxt + who + client);
            }
        };
        for (String host : new String[] {"wap.portal.example", "portal.example", "mobile.portal.example",
                "zone.portal.example", "portal.cn.example"}) {
            Stubs.route(host, "/", portal);
        }
        Stubs.route("msg.portal.example", "/irecommend.php", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                Map<String, String> p = Stubs.params(ex);
                LoginStub.User user = LoginStub.userOf(p);
                String content = p.containsKey("content2") ? URLDecoder.decode(unhex(p.get("content2")), "UTF-8") : "";
                if (user == null) {
                    Stubs.reply(ex, 200, "text/html; charset=utf-8", "<html><body>请先登录</body></html>");
                } else if (!content.startsWith("(url=") || !content.endsWith("(/url)")) {
                    Stubs.reply(ex, 200, "text/html; charset=utf-8", "<html><body>推荐内容有误</body></html>");
                } else {
                    recommends.add(user.userid + " " + p.get("tjtitle") + " " + p.get("tjurl"));
                    Stubs.reply(ex, 200, "text/html; charset=utf-8", "<html><head><title>" + p.get("title")
                            + "</title></head><body>推荐成功：" + content + "</body></html>");
                }
            }
        });
    }

    /** Whether the check header is one the app built with the secret key. */
    static boolean fromApp(String header) {
        try {
            JSONObject row = new JSONObject(header).getJSONArray("rows").getJSONObject(0);
            String toke = row.getString("toke"), num = row.getString("num"), str = row.getString("str");
            String key = System.getProperty("solrano.secretKey", "");
            if (!key.equals(toke) && !key.equals(num) && !key.equals(str)) {
                return false;
            }
            StringBuilder md5 = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest((toke + num + str).getBytes("UTF-8"))) {
                md5.append(String.format("%02x", b & 0xff));
            }
            return md5.toString().equals(row.getString("temStr"));
        } catch (Exception e) {
            return false;
        }
    }

    static String unhex(String hex) {
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return new String(data);
    }
}
