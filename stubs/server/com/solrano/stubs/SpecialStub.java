package com.solrano.stubs;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * Stand-in for the topic-page server (api.example/sjztapp/ClientInterface/): the topic list
 * (getpagelist), each topic's widget page (getwidgetlist), a topic's replies (topicrlylist,
 * writerlyapp) and votes (vote.aspx). Topics, replies and vote counts are kept in memory; pages
 * are built from them on each request. Pictures the pages name are served from /sjztapp/pic/.
 */
public class SpecialStub {
    static final String HOST = "api.example";
    /** the topic types and the topics, as the list shows them */
    public static final List<Map<String, Object>> types = new ArrayList<Map<String, Object>>();
    public static final List<Map<String, Object>> topics = new ArrayList<Map<String, Object>>();
    /** replies by topic id, newest first */
    public static final Map<Integer, List<Map<String, Object>>> replies = new ConcurrentHashMap<Integer, List<Map<String, Object>>>();
    /** vote counts by "themeid:voteid" */
    public static final Map<String, Integer> votes = new ConcurrentHashMap<String, Integer>();
    /** the widget types a topic page is built from (every type the topic pages know) */
    public static final List<Integer> widgetTypes = new ArrayList<Integer>();

    private static final Gson gson = new Gson();

    static void install() {
        String[] names = {"手机", "应用", "游戏"};
        for (int i = 0; i < names.length; i++) {
            types.add(map("ztcid", i + 1, "ztcname", names[i]));
        }
        topics.add(topic(854, 1, 1));
        for (int i = 1; i <= 44; i++) {
            topics.add(topic(1000 + i, (i % 3) + 1, (i % 6) + 1));
        }
        for (int t = 2; t <= 76; t++) {
            if (t != 15 && t != 23 && t != 62) {
                widgetTypes.add(t);
            }
        }
        Stubs.route(HOST, "/sjztapp/ClientInterface/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                Map<String, String> p = Stubs.params(ex);
                String path = ex.getRequestURI().getPath().toLowerCase();
                Object reply;
                if (path.endsWith("/getpagelist.aspx")) {
                    reply = pageList(num(p, "page", 1), num(p, "pagesize", 20), num(p, "ztcid", 0));
                } else if (path.endsWith("/getwidgetlist.aspx")) {
                    reply = widgetList(num(p, "pageid", 0), num(p, "version", 0));
                } else if (path.endsWith("/topicrlylist.aspx")) {
                    reply = replyList(num(p, "topicid", 0), num(p, "pageindex", 1), num(p, "pagesize", 20));
                } else if (path.endsWith("/writerlyapp.aspx")) {
                    reply = writeReply(num(p, "topicid", 0), p.get("content"), num(p, "pagesize", 5), p.get("lxt"));
                } else if (path.endsWith("/vote.aspx")) {
                    reply = vote(p.get("themeid"), p.get("voteid"), p.get("curthemeid"), p.get("curvoteid"), p.get("lxt"));
                } else {
                    Stubs.reply(ex, 404, "text/plain", "no such page");
                    return;
                }
                Stubs.reply(ex, gson.toJson(reply));
            }
        });
        Stubs.route(HOST, "/sjztapp/pic/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                // one solid picture a name: the colour follows the name's hash
                BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
                java.awt.Graphics g = img.getGraphics();
                g.setColor(new Color(ex.getRequestURI().getPath().hashCode() & 0xFFFFFF));
                g.fillRect(0, 0, 64, 48);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(img, "png", out);
                Stubs.reply(ex, 200, "image/png", out.toByteArray());
            }
        });
    }

    static Map<String, Object> topic(int pageid, int ztcid, int themeid) {
        return map("pageid", pageid, "ztcid", ztcid, "themeid", themeid, "pagename", "zt" + pageid,
                "pagetitle", "专题" + pageid, "pageabout", types.get(ztcid - 1).get("ztcname") + "专题 " + pageid,
                "pagelogo", pic("logo" + pageid));
    }

    static Map<String, Object> findTopic(int pageid) {
        for (Map<String, Object> t : topics) {
            if (((Integer) t.get("pageid")) == pageid) {
                return t;
            }
        }
        return null;
    }

    /** A page of the topic list, filtered by type when ztcid is not 0. */
    static Map<String, Object> pageList(int page, int pagesize, int ztcid) {
        List<Map<String, Object>> chosen = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> t : topics) {
            if (ztcid == 0 || ((Integer) t.get("ztcid")) == ztcid) {
                chosen.add(t);
            }
        }
        Map<String, Object> bean = result(0, "");
        bean.put("page", page);
        bean.put("pagesize", pagesize);
        bean.put("total", chosen.size());
        bean.put("classlist", types);
        int from = Math.max(0, (page - 1) * pagesize);
        bean.put("list", chosen.subList(Math.min(from, chosen.size()), Math.min(from + pagesize, chosen.size())));
        return bean;
    }

    /** A topic's widgets: its title, then one widget of each type, carrying the current counts. */
    static Map<String, Object> widgetList(int pageid, int version) {
        Map<String, Object> topic = findTopic(pageid);
        if (topic == null) {
            return result(1, "专题不存在");
        }
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        Map<String, Object> title = widget(pageid, 1);
        title.put("textcontent", topic.get("pagetitle"));
        list.add(title);
        for (int type : widgetTypes) {
            list.add(widget(pageid, type));
        }
        Map<String, Object> bean = result(0, "");
        bean.put("versionnum", version + 1);
        bean.put("list", list);
        return bean;
    }

    static Map<String, Object> widget(int pageid, int type) {
        int themeid = pageid * 100 + type;
        int topicid = themeid;
        Map<String, Object> w = sub(pageid, type, themeid, type * 10);
        w.put("pageid", pageid);
        w.put("widgetid", "w" + type);
        w.put("widgettype", type);
        w.put("sort", type);
        w.put("topicid", topicid);
        List<Map<String, Object>> rl = replies(topicid);
        w.put("topicrlytotal", rl.size());
        w.put("topiclist", new ArrayList<Map<String, Object>>(rl.subList(0, Math.min(5, rl.size()))));
        List<Map<String, Object>> subs = new ArrayList<Map<String, Object>>();
        for (int j = 1; j <= 4; j++) {
            subs.add(sub(pageid, type, themeid, type * 10 + j));
        }
        w.put("widgetssublist", subs);
        List<Map<String, Object>> contents = new ArrayList<Map<String, Object>>();
        for (int j = 1; j <= 5; j++) {
            contents.add(map("texttitle", "条目" + j, "textcontent", "条目" + type + "-" + j,
                    "textlink", topicLink(pageid, j), "color", "#3366CC"));
        }
        w.put("widgetscontentlist", contents);
        w.put("widgetstitlelist", new ArrayList<Map<String, Object>>(contents.subList(0, 3)));
        return w;
    }

    static Map<String, Object> sub(int pageid, int type, int themeid, int voteid) {
        Integer count = votes.get(themeid + ":" + voteid);
        return map("texttitle", "标题" + voteid, "textcontent", "内容" + voteid,
                "textlink", topicLink(pageid, voteid), "textpicpath", pic("t" + voteid),
                "pictitle", "图" + voteid, "picpath", pic("p" + voteid), "piclink", topicLink(pageid, voteid),
                "button1title", "下载", "button1link", "http://files.example/special/app" + voteid + ".apk",
                "button2title", "查看", "button2link", topicLink(pageid, voteid), "color", "#3366CC",
                "themeid", themeid, "voteid", voteid, "votetotal", count == null ? 0 : count,
                "score", 4.5f, "downloads", voteid * 7, "filesize", 1024 * voteid, "readtotal", voteid * 3,
                "updatetime", "2015-06-01");
    }

    /** a link to a forum topic, which the router opens in the app */
    static String topicLink(int pageid, int n) {
        return "http://forum.app.example/bbs/topic.aspx?topicId=" + (pageid * 100 + n);
    }

    static String pic(String name) {
        return "http://" + HOST + "/sjztapp/pic/" + name + ".png";
    }

    public static List<Map<String, Object>> replies(int topicid) {
        List<Map<String, Object>> list = replies.get(topicid);
        if (list == null) {
            list = Collections.synchronizedList(new ArrayList<Map<String, Object>>());
            replies.put(topicid, list);
        }
        return list;
    }

    static Map<String, Object> replyList(int topicid, int pageindex, int pagesize) {
        List<Map<String, Object>> all = new ArrayList<Map<String, Object>>(replies(topicid));
        Map<String, Object> bean = result(0, "");
        int from = Math.max(0, (pageindex - 1) * pagesize);
        bean.put("page", pageindex);
        bean.put("pagesize", pagesize);
        bean.put("total", all.size());
        bean.put("topicrlytotal", all.size());
        bean.put("list", all.subList(Math.min(from, all.size()), Math.min(from + pagesize, all.size())));
        return bean;
    }

    /** Adds a reply for the signed-in user (the request's lxt) and answers with the newest ones. */
    static Map<String, Object> writeReply(int topicid, String content, int pagesize, String lxt) {
        if (lxt == null || lxt.length() == 0) {
            return result(1, "请先登录");
        }
        if (content == null || content.trim().length() == 0) {
            return result(2, "回复内容不能为空");
        }
        List<Map<String, Object>> list = replies(topicid);
        Map<String, Object> reply = map("rid", list.size() + 1, "id", topicid, "floorid", list.size() + 1,
                "userid", Math.abs(lxt.hashCode() % 100000) + 1, "nick", "用户" + lxt, "content", content,
                "credate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        list.add(0, reply);
        Map<String, Object> bean = replyList(topicid, 1, pagesize);
        bean.put("msg", "回复成功");
        return bean;
    }

    /**
     * Counts one vote for each chosen (curthemeid, curvoteid) pair and answers with the counts of
     * every pair the widget holds (themeid, voteid), in the order given.
     */
    static Map<String, Object> vote(String themeids, String voteids, String curThemeids, String curVoteids, String lxt) {
        if (lxt == null || lxt.length() == 0) {
            return result(1, "请先登录");
        }
        String[] ct = split(curThemeids), cv = split(curVoteids);
        if (ct.length == 0 || ct.length != cv.length) {
            return result(2, "请选择投票项");
        }
        for (int i = 0; i < ct.length; i++) {
            String key = ct[i] + ":" + cv[i];
            synchronized (votes) {
                Integer n = votes.get(key);
                votes.put(key, n == null ? 1 : n + 1);
            }
        }
        String[] t = split(themeids), v = split(voteids);
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        int total = 0;
        for (int i = 0; i < Math.min(t.length, v.length); i++) {
            Integer n = votes.get(t[i] + ":" + v[i]);
            int count = n == null ? 0 : n;
            total += count;
            list.add(map("themeid", Integer.parseInt(t[i]), "voteid", Integer.parseInt(v[i]), "votetotal", count));
        }
        Map<String, Object> bean = result(0, "投票成功");
        bean.put("votetotal", total);
        bean.put("list", list);
        return bean;
    }

    static String[] split(String ids) {
        List<String> out = new ArrayList<String>();
        if (ids != null) {
            for (String s : ids.split(",")) {
                if (s.trim().length() > 0) {
                    out.add(s.trim());
                }
            }
        }
        return out.toArray(new String[0]);
    }

    static Map<String, Object> result(int errortype, String msg) {
        return map("errortype", errortype, "msg", msg, "servertime", System.currentTimeMillis());
    }

    static int num(Map<String, String> p, String key, int dflt) {
        try {
            return Integer.parseInt(p.get(key).trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
