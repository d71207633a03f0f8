package com.solrano.stubs;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the ROM site (romsite.example/client/json/*.aspx): ROMs of two phones with their
 * filters, pictures and comments, flashing tools and tutorials, all kept in memory. It also serves
 * the files those entries point at: /rom/ROMID.zip, /tool/RID.apk, /img/NAME.png and the pictures
 * /pic/RID.png, /pic/RID.gif (drawn when the stub starts, one colour each), with HEAD and byte
 * ranges for the download engine. Every JSON reply has
 * errortype "0"; a bad request gets errortype "1" with errorCode and errorMsg.
 */
public class RomStub {
    public static final String HOST = "romsite.example";
    static final String BASE = "http://" + HOST;

    public static final List<Rom> roms = new CopyOnWriteArrayList<Rom>();
    public static final List<Comment> comments = new CopyOnWriteArrayList<Comment>();
    public static final List<Tool> tools = new CopyOnWriteArrayList<Tool>();
    public static final List<Article> articles = new CopyOnWriteArrayList<Article>();
    /** every JSON request, in order: "page.aspx?query" */
    public static final List<String> requests = new CopyOnWriteArrayList<String>();
    /** served files by path */
    public static final Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();

    static final String[][] classes = {{"1", "官方ROM"}, {"2", "第三方ROM"}};
    static final String[][] systems = {{"4", "Android 4.x"}, {"5", "Android 5.x"}};
    static final String[] sources = {"bbs.romsite.example", "dev.romsite.example"};

    public static class Rom {
        public int romid, phoneid, classid, sysvsid, topicid, downcount, score;
        public String romname, fromurl, writetime, rominfo, author = "小乐";
        public long filelength;
        public final List<int[]> pics = new ArrayList<int[]>(); // {rid, filesize}
        public final List<String> picUrls = new ArrayList<String>();
    }

    public static class Comment {
        public int rid, topicid, score, floors;
        public String nick, content, writetime;
    }

    public static class Tool {
        public int rid, downcount;
        public String name, description;
        public long filesize;
    }

    public static class Article {
        public int ptid, phoneid, readcount;
        public String remark, content, writetime;
    }

    static synchronized void install() {
        if (roms.isEmpty()) {
            seed();
        }
        Stubs.route(HOST, "/client/json/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                String path = ex.getRequestURI().getPath();
                String name = path.substring(path.lastIndexOf('/') + 1).toLowerCase();
                Map<String, String> p = Stubs.params(ex);
                requests.add(name + "?" + ex.getRequestURI().getRawQuery());
                Object reply;
                if (name.equals("romlist.aspx")) {
                    reply = romList(p);
                } else if (name.equals("searchlist.aspx")) {
                    reply = search(p);
                } else if (name.equals("romdetail.aspx")) {
                    reply = detail(p);
                } else if (name.equals("commentlist.aspx")) {
                    reply = commentList(p);
                } else if (name.equals("addcomment.aspx")) {
                    reply = addComment(p);
                } else if (name.equals("hometoollist.aspx")) {
                    reply = toolList(p);
                } else if (name.equals("articlelist.aspx")) {
                    reply = articleList(p, null);
                } else if (name.equals("articlesearchlist.aspx")) {
                    reply = articleList(p, p.get("key"));
                } else if (name.equals("articledetail.aspx")) {
                    reply = articleDetail(p);
                } else {
                    Stubs.reply(ex, 404, "text/plain", "no page " + path);
                    return;
                }
                Stubs.reply(ex, new Gson().toJson(reply));
            }
        });
        Stubs.route(HOST, "/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                serveFile(ex);
            }
        });
    }

    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    /** GET or HEAD of a file, whole or one byte range; a ROM fetched whole counts a download. */
    static void serveFile(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = files.get(path);
        if (body == null) {
            Stubs.reply(ex, 404, "text/plain", "not found");
            return;
        }
        int from = 0, to = body.length - 1, code = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : RANGE.matcher(range.trim());
        if (m != null && m.matches()) {
            from = Integer.parseInt(m.group(1));
            if (m.group(2).length() > 0) {
                to = Math.min(to, Integer.parseInt(m.group(2)));
            }
            code = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        ex.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png"
                : path.endsWith(".gif") ? "image/gif" : "application/octet-stream");
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(to - from + 1));
            ex.sendResponseHeaders(code, -1);
            return;
        }
        if (path.startsWith("/rom/") && from == 0) {
            rom(Integer.parseInt(path.replaceAll("\\D", ""))).downcount++;
        }
        ex.sendResponseHeaders(code, to - from + 1);
        OutputStream out = ex.getResponseBody();
        out.write(body, from, to - from + 1);
        out.close();
    }

    // ---------------------------------------------------------------- state

    private static void seed() {
        String[] names = {"MIUI 稳定版", "CM 11 精简版", "官方原生 4.4", "乐享美化版", "Flyme 体验版",
                "MIUI 开发版", "CM 12 夜间版", "官方原生 5.0"};
        int rid = 100;
        for (int i = 0; i < 20; i++) {
            Rom rom = new Rom();
            rom.romid = i + 1;
            rom.phoneid = i % 4 == 3 ? 2 : 1; // phone 1 has 15 ROMs, phone 2 has 5
            rom.classid = i % 2 == 0 ? 1 : 2;
            rom.sysvsid = i % 3 == 0 ? 5 : 4;
            rom.fromurl = i % 5 == 4 ? sources[1] : sources[0];
            rom.romname = names[i % names.length] + " " + (i + 1);
            rom.topicid = 5000 + rom.romid;
            rom.downcount = (i * 37) % 101;
            rom.score = 1 + (i * 3) % 5;
            rom.writetime = (1 + i % 12) + "/" + (1 + i) + "/2014 10:" + (10 + i) + ":00";
            rom.rominfo = "<b>" + rom.romname + "</b> 刷机包说明";
            byte[] zip = new byte[4096 + i * 16];
            for (int k = 0; k < zip.length; k++) {
                zip[k] = (byte) (k * (i + 1));
            }
            files.put("/rom/" + rom.romid + ".zip", zip);
            rom.filelength = zip.length;
            // the newest ROM has a GIF among its pictures
            for (int k = 0; k < 3; k++) {
                String ext = rom.romid == 20 && k == 2 ? "gif" : "png";
                byte[] pic = picture(rid * 7919, ext);
                files.put("/pic/" + rid + "." + ext, pic);
                files.put("/pic/" + rid + "_s.png", picture(rid * 7919, "png"));
                rom.pics.add(new int[]{rid, pic.length});
                rom.picUrls.add(BASE + "/pic/" + rid + "." + ext);
                rid++;
            }
            roms.add(rom);
            files.put("/img/rom" + rom.romid + ".png", picture(rom.romid * 104729, "png"));
        }
        for (int i = 0; i < 3; i++) {
            Comment c = new Comment();
            c.rid = i + 1;
            c.topicid = 5001;
            c.score = 5 - i;
            c.floors = i + 1;
            c.nick = "网友" + (i + 1);
            c.content = "好用 BQ1001 第" + (i + 1) + "条";
            c.writetime = "5/" + (i + 1) + "/2014 9:00:00";
            comments.add(c);
        }
        String[] toolNames = {"卡刷工具", "线刷工具", "驱动助手", "Recovery 刷入器", "备份大师"};
        for (int i = 0; i < 18; i++) {
            Tool t = new Tool();
            t.rid = i + 1;
            t.name = toolNames[i % toolNames.length] + " " + (i + 1);
            t.description = "刷机必备";
            t.downcount = 100 + i;
            byte[] apk = new byte[2048 + i];
            files.put("/tool/" + t.rid + ".apk", apk);
            files.put("/img/tool" + t.rid + ".png", picture(t.rid * 15485863, "png"));
            t.filesize = apk.length;
            tools.add(t);
        }
        String[] topics = {"刷机前的准备", "如何进入 Recovery", "卡刷教程", "线刷教程", "刷机失败怎么办",
                "如何备份数据", "ROOT 教程", "双清是什么"};
        for (int i = 0; i < 12; i++) {
            Article a = new Article();
            a.ptid = 300 + i;
            a.phoneid = i % 3 == 2 ? 2 : 1;
            a.remark = topics[i % topics.length] + "（" + (i + 1) + "）";
            a.content = "<p>" + a.remark + "：第一步……</p>";
            a.readcount = 10 * (i + 1);
            a.writetime = "6/" + (1 + i) + "/2014 8:30:00";
            articles.add(a);
        }
    }

    /** A small picture of one colour, the seed picking it, as PNG or GIF bytes. */
    static byte[] picture(int seed, String format) {
        try {
            BufferedImage image = new BufferedImage(96, 64, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(seed & 0xFFFFFF));
            g.fillRect(0, 0, 96, 64);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, format, out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- replies

    static Map<String, Object> ok() {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("errortype", "0");
        m.put("msg", "");
        return m;
    }

    static Map<String, Object> error(String msg) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("errortype", "1");
        m.put("errorCode", "1");
        m.put("errorMsg", msg);
        m.put("msg", msg);
        return m;
    }

    static int num(Map<String, String> p, String key, int def) {
        try {
            return Integer.parseInt(p.get(key));
        } catch (RuntimeException e) {
            return def;
        }
    }

    static boolean set(String value) {
        return value != null && value.length() > 0 && !value.equals("0") && !value.equals("null");
    }

    /** The entries of one page, page counted from 1. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()));
    }

    static Map<String, Object> paged(Map<String, Object> m, int total, int page, int size) {
        m.put("total", total);
        m.put("page", page);
        m.put("pagesize", size);
        return m;
    }

    static Map<String, Object> romJson(Rom r) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("romid", r.romid);
        m.put("romname", r.romname);
        m.put("phoneid", r.phoneid);
        m.put("classid", r.classid);
        m.put("classname", className(r.classid));
        m.put("sysvsid", r.sysvsid);
        m.put("sysvsname", systemName(r.sysvsid));
        m.put("fromurl", r.fromurl);
        m.put("author", r.author);
        m.put("downcount", r.downcount);
        m.put("score", r.score);
        m.put("writetime", r.writetime);
        m.put("filelength", r.filelength);
        m.put("fileext", "zip");
        m.put("topicid", r.topicid);
        m.put("rominfo", r.rominfo);
        m.put("romurl", BASE + "/rom/" + r.romid + ".zip");
        m.put("img", BASE + "/img/rom" + r.romid + ".png");
        return m;
    }

    static String className(int id) {
        for (String[] c : classes) {
            if (c[0].equals(String.valueOf(id))) {
                return c[1];
            }
        }
        return "";
    }

    static String systemName(int id) {
        for (String[] s : systems) {
            if (s[0].equals(String.valueOf(id))) {
                return s[1];
            }
        }
        return "";
    }

    /** The ROMs of a phone; phone 0 means every phone. */
    static List<Rom> ofPhone(int phoneid) {
        List<Rom> list = new ArrayList<Rom>();
        for (Rom r : roms) {
            if (phoneid == 0 || r.phoneid == phoneid) {
                list.add(r);
            }
        }
        return list;
    }

    /**
     * romlist.aspx: pid, classid, sysid, sort (1 newest, 2 most downloaded, 7 best rated), p,
     * pagesize, fromurl. A phone with no ROMs at all gets no romlist; the filter lists always come.
     */
    static Map<String, Object> romList(Map<String, String> p) {
        List<Rom> ofPhone = ofPhone(num(p, "pid", 0));
        List<Rom> match = new ArrayList<Rom>();
        for (Rom r : ofPhone) {
            if (set(p.get("classid")) && r.classid != num(p, "classid", -1)) {
                continue;
            }
            if (set(p.get("sysid")) && r.sysvsid != num(p, "sysid", -1)) {
                continue;
            }
            if (set(p.get("fromurl")) && !r.fromurl.equals(p.get("fromurl"))) {
                continue;
            }
            match.add(r);
        }
        sort(match, num(p, "sort", 1));
        int page = num(p, "p", 1), size = num(p, "pagesize", 15);
        Map<String, Object> m = paged(ok(), match.size(), page, size);
        if (!ofPhone.isEmpty()) {
            List<Object> list = new ArrayList<Object>();
            for (Rom r : page(match, page, size)) {
                list.add(romJson(r));
            }
            m.put("romlist", list);
        }
        List<Object> classList = new ArrayList<Object>();
        for (String[] c : classes) {
            Map<String, Object> e = new LinkedHashMap<String, Object>();
            e.put("classid", Integer.parseInt(c[0]));
            e.put("classname", c[1]);
            classList.add(e);
        }
        m.put("classlist", classList);
        List<Object> sysList = new ArrayList<Object>();
        for (String[] s : systems) {
            Map<String, Object> e = new LinkedHashMap<String, Object>();
            e.put("sysvsid", Integer.parseInt(s[0]));
            e.put("sysvsname", s[1]);
            sysList.add(e);
        }
        m.put("sysvslist", sysList);
        List<Object> fromList = new ArrayList<Object>();
        for (int i = 0; i < sources.length; i++) {
            Map<String, Object> e = new LinkedHashMap<String, Object>();
            e.put("rid", i + 1);
            e.put("fromurl", sources[i]);
            fromList.add(e);
        }
        m.put("fromurllist", fromList);
        return m;
    }

    static void sort(List<Rom> list, final int sort) {
        Collections.sort(list, new Comparator<Rom>() {
            @Override
            public int compare(Rom a, Rom b) {
                if (sort == 2) {
                    return b.downcount - a.downcount;
                }
                if (sort == 7) {
                    return b.score - a.score;
                }
                return b.romid - a.romid; // newest first
            }
        });
    }

    /** searchlist.aspx: phoneid, key, page, pagesize; no match gives no romlist. */
    static Map<String, Object> search(Map<String, String> p) {
        String key = p.get("key") == null ? "" : p.get("key").trim();
        List<Rom> match = new ArrayList<Rom>();
        for (Rom r : ofPhone(num(p, "phoneid", 0))) {
            if (key.length() > 0 && r.romname.toLowerCase().contains(key.toLowerCase())) {
                match.add(r);
            }
        }
        int page = num(p, "page", 1), size = num(p, "pagesize", 10);
        Map<String, Object> m = paged(ok(), match.size(), page, size);
        if (!match.isEmpty()) {
            List<Object> list = new ArrayList<Object>();
            for (Rom r : page(match, page, size)) {
                list.add(romJson(r));
            }
            m.put("romlist", list);
        }
        return m;
    }

    public static Rom rom(int romid) {
        for (Rom r : roms) {
            if (r.romid == romid) {
                return r;
            }
        }
        return null;
    }

    /** romdetail.aspx: romid. */
    static Map<String, Object> detail(Map<String, String> p) {
        Rom r = rom(num(p, "romid", 0));
        if (r == null) {
            return error("ROM不存在");
        }
        Map<String, Object> m = ok();
        m.put("pid", r.phoneid);
        m.put("classid", r.classid);
        m.put("sysid", r.sysvsid);
        m.put("romentity", romJson(r));
        List<Object> pics = new ArrayList<Object>();
        for (int i = 0; i < r.pics.size(); i++) {
            int[] pic = r.pics.get(i);
            Map<String, Object> e = new LinkedHashMap<String, Object>();
            e.put("rid", pic[0]);
            e.put("romid", r.romid);
            e.put("sort", i);
            e.put("filesize", pic[1]);
            e.put("acturl", r.picUrls.get(i));
            e.put("prevurl", BASE + "/pic/" + pic[0] + "_s.png");
            pics.add(e);
        }
        m.put("piclist", pics);
        return m;
    }

    /** CommentList.aspx: topicid, p; ten a page, newest first. */
    static Map<String, Object> commentList(Map<String, String> p) {
        int topicid = num(p, "topicid", 0);
        List<Comment> match = new ArrayList<Comment>();
        for (Comment c : comments) {
            if (c.topicid == topicid) {
                match.add(0, c);
            }
        }
        int page = num(p, "p", 1), size = 10;
        Map<String, Object> m = paged(ok(), match.size(), page, size);
        List<Object> list = new ArrayList<Object>();
        for (Comment c : page(match, page, size)) {
            Map<String, Object> e = new LinkedHashMap<String, Object>();
            e.put("rid", c.rid);
            e.put("topicid", c.topicid);
            e.put("nick", c.nick);
            e.put("content", c.content);
            e.put("score", c.score);
            e.put("floors", c.floors);
            e.put("writetime", c.writetime);
            list.add(e);
        }
        m.put("entitylist", list);
        return m;
    }

    /** AddComment.aspx: score 1 to 5, content, infoid (the ROM), parentid; lxt names the user. */
    static synchronized Map<String, Object> addComment(Map<String, String> p) {
        Rom r = rom(num(p, "infoid", 0));
        int score = num(p, "score", 0);
        if (r == null) {
            return error("ROM不存在");
        }
        if (score < 1 || score > 5) {
            return error("评分无效");
        }
        Comment c = new Comment();
        c.topicid = r.topicid;
        c.score = score;
        c.content = p.get("content") == null ? "" : p.get("content");
        c.nick = set(p.get("lxt")) ? "用户" + p.get("lxt") : "游客";
        int floors = 0, rid = 0;
        for (Comment o : comments) {
            rid = Math.max(rid, o.rid);
            if (o.topicid == r.topicid) {
                floors++;
            }
        }
        c.rid = rid + 1;
        c.floors = floors + 1;
        c.writetime = "7/1/2014 12:00:00";
        comments.add(c);
        Map<String, Object> m = ok();
        m.put("msg", "评论成功");
        return m;
    }

    /** hometoollist.aspx: page, pagesize. */
    static Map<String, Object> toolList(Map<String, String> p) {
        int page = num(p, "page", 1), size = num(p, "pagesize", 15);
        Map<String, Object> m = paged(ok(), tools.size(), page, size);
        List<Object> list = new ArrayList<Object>();
        for (Tool t : page(tools, page, size)) {
            Map<String, Object> e = new LinkedHashMap<String, Object>();
            e.put("rid", t.rid);
            e.put("tool_name", t.name);
            e.put("description", t.description);
            e.put("downcount", t.downcount);
            e.put("filesize", t.filesize);
            e.put("mbdownurl", BASE + "/tool/" + t.rid + ".apk");
            e.put("tool_logo", BASE + "/img/tool" + t.rid + ".png");
            list.add(e);
        }
        m.put("hometlist", list);
        return m;
    }

    /** articlelist.aspx (page, phoneid, pagesize) and, with a key, articlesearchlist.aspx. */
    static Map<String, Object> articleList(Map<String, String> p, String key) {
        int phoneid = num(p, "phoneid", 0);
        List<Article> match = new ArrayList<Article>();
        for (Article a : articles) {
            if (phoneid != 0 && a.phoneid != phoneid) {
                continue;
            }
            if (key != null && !a.remark.contains(key.trim())) {
                continue;
            }
            match.add(a);
        }
        int page = num(p, "page", 1), size = num(p, "pagesize", 10);
        Map<String, Object> m = paged(ok(), match.size(), page, size);
        if (!match.isEmpty()) {
            List<Object> list = new ArrayList<Object>();
            for (Article a : page(match, page, size)) {
                list.add(articleJson(a));
            }
            m.put("articlist", list);
        }
        return m;
    }

    static Map<String, Object> articleJson(Article a) {
        Map<String, Object> e = new LinkedHashMap<String, Object>();
        e.put("ptid", a.ptid);
        e.put("phoneid", a.phoneid);
        e.put("remark", a.remark);
        e.put("readcount", a.readcount);
        e.put("writetime", a.writetime);
        return e;
    }

    /** articledetail.aspx: ptid. */
    static Map<String, Object> articleDetail(Map<String, String> p) {
        int ptid = num(p, "ptid", 0);
        for (Article a : articles) {
            if (a.ptid == ptid) {
                a.readcount++;
                Map<String, Object> e = articleJson(a);
                e.put("content", a.content);
                Map<String, Object> m = ok();
                m.put("articlentity", e);
                return m;
            }
        }
        return error("文章不存在");
    }
}
