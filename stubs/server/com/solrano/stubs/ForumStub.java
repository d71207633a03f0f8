package com.solrano.stubs;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.imageio.ImageIO;

/**
 * Stand-in for the forum server (client.forum.example/bbs/*.aspx) that the forum library
 * com.solrano.sjgslib calls: phone brands and models, forums, topics with their attachments,
 * replies, the author's topic management, user info, the face catalogue and its face packages
 * (/face: each package's zip and its faces' pictures), and the forum admin
 * pages the forum screens call (man/*.aspx: the forum's logo and rules, a message to its users;
 * only a manager of the forum may use them), friends to @ and a topic's award winners. Everything
 * is kept
 * in memory; a user is the lxt token a request carries (a new token is a new user), and every
 * reply is JSON with errortype 0 on success or a positive errortype and msg.
 */
public class ForumStub {
    static final String HOST = "client.forum.example";
    /** The DES key the app encrypts topicmanage.aspx's parameters with (_secur=2). */
    static final String MANAGE_KEY = "CHANGEME";

    public static final Map<String, Map<String, Object>> users = new LinkedHashMap<String, Map<String, Object>>();
    public static final List<Map<String, Object>> brands = new ArrayList<Map<String, Object>>();
    public static final List<Map<String, Object>> phones = new ArrayList<Map<String, Object>>();
    public static final Map<Integer, Map<String, Object>> forums = new LinkedHashMap<Integer, Map<String, Object>>();
    public static final Map<Integer, Topic> topics = new LinkedHashMap<Integer, Topic>();
    public static final List<Map<String, Object>> faces = new ArrayList<Map<String, Object>>();
    /** The face codes each face package (by its zip's name) holds, one GIF file per code. */
    public static final Map<String, List<String>> facePackages = new LinkedHashMap<String, List<String>>();
    private static int nextId = 1000;

    /** A topic: its bean fields, its content, its attachments (topicexlist) and its replies. */
    public static class Topic {
        public final Map<String, Object> bean = new LinkedHashMap<String, Object>();
        public String content;
        public final List<Map<String, Object>> exlist = new ArrayList<Map<String, Object>>();
        public final List<Map<String, Object>> replies = new ArrayList<Map<String, Object>>();
        /** The prizes given out through the topic (TopicPrizeLogBean fields), in order. */
        public final List<Map<String, Object>> prizes = new ArrayList<Map<String, Object>>();
        /** Links posted with the topic (urlresarr/nameresarr/hideresarr): url, title, ishide. */
        public final List<Map<String, Object>> links = new ArrayList<Map<String, Object>>();
    }

    /** The managers of each forum (user ids), its rules (TopicNoteBean fields) and its logos. */
    public static final Map<Integer, List<Integer>> managers = new LinkedHashMap<Integer, List<Integer>>();
    public static final Map<Integer, List<Map<String, Object>>> notes = new LinkedHashMap<Integer, List<Map<String, Object>>>();
    public static final Map<String, byte[]> logos = new LinkedHashMap<String, byte[]>();
    /** The messages sent to each forum's users. */
    public static final Map<Integer, List<String>> groupMessages = new LinkedHashMap<Integer, List<String>>();

    interface Page {
        Object answer(Map<String, String> p, Map<String, Object> user) throws Exception;
    }

    static synchronized void install() {
        if (brands.isEmpty()) {
            brand(1, "Samsung", "Galaxy S4|GT-I9500", "Galaxy Note 3|SM-N900");
            brand(2, "HTC", "One|HTC One", "Desire|HTC Desire");
            brand(3, "Xiaomi", "MI 3|MI 3W", "Redmi|HM NOTE");
            face("默认", 1, 20);
            face("卖萌", 2, 3);
        }
        route("phonetypebyua.aspx", new Page() {
            public Object answer(Map<String, String> p, Map<String, Object> user) {
                String ua = p.containsKey("ua") ? p.get("ua").toLowerCase() : "";
                for (Map<String, Object> phone : phones) {
                    if (ua.length() > 0 && ua.contains(((String) phone.get("searchkey")).toLowerCase())) {
                        Map<String, Object> r = ok();
                        r.put("phone", phone);
                        return r;
                    }
                }
                return error(2, "未匹配到机型");
            }
        });
        route("hotphonepp.aspx", new Page() {
            public Object answer(Map<String, String> p, Map<String, Object> user) {
                List<Map<String, Object>> list = new ArrayList<Map<String, Object>>(brands);
                sort(list, "seqno", false);
                return page(p, list, "list");
            }
        });
        route("phonetypelistall.aspx", new Page() {
            public Object answer(Map<String, String> p, Map<String, Object> user) {
                int ppid = num(p, "ppid");
                String key = p.containsKey("searchkey") ? p.get("searchkey").toLowerCase() : "";
                List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> phone : phones) {
                    if ((ppid <= 0 || ppid == (Integer) phone.get("ppid"))
                            && ((String) phone.get("phonename")).toLowerCase().contains(key)) {
                        list.add(phone);
                    }
                }
                return page(p, list, "list");
            }
        });
        route("topforum.aspx", new Page() {
            public Object answer(Map<String, String> p, Map<String, Object> user) {
                List<Map<String, Object>> list = new ArrayList<Map<String, Object>>(forums.values());
                sort(list, "topiccount", true);
                return page(p, list, "list");
            }
        });
        route("writetextapp.aspx", new Page() {
            public Object answer(Map<String, String> p, Map<String, Object> user) {
                if (user == null) {
                    return error(1, "请先登录");
                }
                Map<String, Object> forum = forums.get(num(p, "forumid"));
                if (forum == null) {
                    return error(2, "版块不存在");
                }
                if (text(p, "title").trim().length() == 0) {
                    return error(3, "标题不能为空");
                }
                Topic t = new Topic();
                int id = ++nextId;
                t.content = text(p, "content");
                t.bean.put("topicid", id);
                t.bean.put("userid", user.get("userid"));
                t.bean.put("nick", user.get("nick"));
                t.bean.put("forumid", forum.get("forumid"));
                t.bean.put("forumname", forum.get("forumname"));
                t.bean.put("title", text(p, "title"));
                t.bean.put("cid", num(p, "writetype"));
                t.bean.put("pid", num(p, "pid"));
                t.bean.put("classid", num(p, "classid"));
                t.bean.put("score", num(p, "score"));
                t.bean.put("uploadtype", num(p, "uploadtype"));
                t.bean.put("rlyscore", num(p, "rlyscore"));
                t.bean.put("lxstone", num(p, "lxstone"));
                t.bean.put("actscore", num(p, "actscore"));
                t.bean.put("votecontent", text(p, "voteContent"));
                t.bean.put("hidecontent", text(p, "hideContent"));
                t.bean.put("credate", System.currentTimeMillis());
                t.bean.put("rlycount", 0);
                t.bean.put("readtotal", 0);
                t.bean.put("tstate", 0);
                String[] exid = list(p, "exid"), prev = list(p, "prevpath"), act = list(p, "actpath"),
                        ext = list(p, "fileext"), size = list(p, "filesize"), title = list(p, "filetitle");
                for (int i = 0; i < exid.length; i++) {
                    Map<String, Object> ex = new LinkedHashMap<String, Object>();
                    ex.put("exid", Integer.parseInt(exid[i].trim()));
                    ex.put("rid", ex.get("exid")); // the id topicmanage.aspx manages it by
                    ex.put("topicid", id);
                    ex.put("prevpath", at(prev, i));
                    ex.put("actpath", at(act, i));
                    ex.put("exfiletype", at(ext, i));
                    ex.put("filesize", at(size, i).length() == 0 ? 0 : Integer.parseInt(at(size, i).trim()));
                    ex.put("title", at(title, i));
                    ex.put("ishide", 0);
                    ex.put("isdel", 0);
                    t.exlist.add(ex);
                }
                if (!t.exlist.isEmpty()) {
                    t.bean.put("prevpath", t.exlist.get(0).get("prevpath"));
                }
                String[] urls = list(p, "urlresarr"), names = list(p, "nameresarr"), hides = list(p, "hideresarr");
                for (int i = 0; i < urls.length; i++) {
                    Map<String, Object> link = new LinkedHashMap<String, Object>();
                    link.put("url", urls[i]);
                    link.put("title", at(names, i));
                    link.put("ishide", at(hides, i).length() == 0 ? 0 : Integer.parseInt(at(hides, i).trim()));
                    t.links.add(link);
                }
                topics.put(id, t);
                forum.put("topiccount", (Integer) forum.get("topiccount") + 1);
                Map<String, Object> r = ok();
                r.put("msg", "发表成功");
                r.put("topic", t.bean);
                return r;
            }
        });
        route("resourcetopiclist.aspx", new Page() {
            public Object answer(Map<String, String> p, Map<String, Object> user) {
                int forumid = num(p, "forumid"), classid = num(p, "classid"), pid = num(p, "pid");
                List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
                for (Topic t : topics.values()) {
                    if ((forumid <= 0 || forumid == (Integer) t.bean.get("forumid"))
                            && (classid <= 0 || classid == (Integer) t.bean.get("classid"))
                            && (pid <= 0 || pid == (Integer) t.bean.get("pid"))) {
                        list.add(t.bean);
                    }
                }
                sort(list, num(p, "ordertype") == 1 ? "rlydate" : "topicid", true);
                Map<String, Object> r = page(p, list, "topiclist");
                r.put("forum", forums.get(forumid));
                r.put("topiccount", list.size());
                return r;
            }
        });
        route("bbs_detail.aspx", new Page() {
            public Object answer(Map<String, String> p, Map<String, Object> user) {
                Topic t = topics.get(num(p, "topicid"));
                if (t == null) {
                    return error(2, "帖子不存在");
                }
                t.bean.put("readtotal", (Integer) t.bean.get("readtotal") + 1);
                Map<String, Object> r = ok();
                r.put("topicid", t.bean.get("topicid"));
                r.put("forumid", t.bean.get("forumid"));
                r.put("forum", forums.get(t.bean.get("forumid")));
                r.put("topic", t.bean);
                List<Map<String, Object>> content = new ArrayList<Map<String, Object>>();
                content.add(part(t.content));
                r.put("topiccontent", content);
                List<Map<String, Object>> exlist = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> ex : t.exlist) {
                    if ((Integer) ex.get("isdel") == 0) {
                        exlist.add(ex);
                    }
                }
                r.put("topicexlist", exlist);
                r.put("totalrly", t.replies.size());
                r.put("canreply", 1);
                r.put("canmanage", isAuthor(t, user) ? 1 : 0);
                return r;
            }
        });
        route("writerlyapp.aspx", new Page() {
            public Object answer(Map<String, String> p, Map<String, Object> user) {
                if (user == null) {
                    return error(1, "请先登录");
                }
                Topic t = topics.get(num(p, "topicid"));
                if (t == null) {
                    return error(2, "帖子不存在");
                }
                if (text(p, "content").trim().length() == 0) {
                    return error(3, "回复内容不能为空");
                }
                int refid = num(p, "refid");
                Map<String, Object> rly = new LinkedHashMap<String, Object>();
                int rid = ++nextId;
                rly.put("rid", rid);
                rly.put("topicid", t.bean.get("topicid"));
                rly.put("userid", user.get("userid"));
                rly.put("nick", user.get("nick"));
                rly.put("quoterid", reply(t, refid) != null ? refid : 0);
                rly.put("order", t.replies.size() + 1);
                rly.put("rlydate", System.currentTimeMillis());
                List<Map<String, Object>> content = new ArrayList<Map<String, Object>>();
                content.add(part(text(p, "content")));
                String[] prev = list(p, "prevpath"), act = list(p, "actpath");
                for (int i = 0; i < act.length; i++) {
                    Map<String, Object> img = part("");
                    img.put("parttype", 4);
                    img.put("img", at(prev, i).length() > 0 ? at(prev, i) : act[i]);
                    img.put("url", act[i]);
                    content.add(img);
                }
                rly.put("contentlist", content);
                t.replies.add(rly);
                t.bean.put("rlycount", t.replies.size());
                t.bean.put("rlydate", rly.get("rlydate"));
                t.bean.put("rlynick", user.get("nick"));
                t.bean.put("rlyuserid", user.get("userid"));
                Map<String, Object> r = ok();
                r.put("msg", "回复成功");
                r.put("rlyid", rid);
                return r;
            }
        });
        route("rlylist.aspx", new Page() {
            public Object answer(Map<String, String> p, Map<String, Object> user) {
                Topic t = topics.get(num(p, "topicid"));
                if (t == null) {
                    return error(2, "帖子不存在");
                }
                List<Map<String, Object>> floors = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> rly : t.replies) {
                    Map<String, Object> floor = new LinkedHashMap<String, Object>();
                    floor.put("floor", chain(t, rly));
                    floors.add(floor);
                }
                if (num(p, "orders") == 1) {
                    Collections.reverse(floors);
                }
                return page(p, floors, "rlylist");
            }
        });
        route("rlyfloor.aspx", new Page() {
            public Object answer(Map<String, String> p, Map<String, Object> user) {
                Topic t = topics.get(num(p, "topicid"));
                Map<String, Object> rly = t == null ? null : reply(t, num(p, "rlyid"));
                if (rly == null) {
                    return error(2, "回复不存在");
                }
                Map<String, Object> r = ok();
                r.put("floorlist", chain(t, rly));
                return r;
            }
        });
        route("topicmanage.aspx", new Page() {
            public Object answer(Map<String, String> p, Map<String, Object> user) throws Exception {
                if (!"2".equals(p.get("_secur"))) {
                    return error(9, "参数校验失败");
                }
                String md5Key = System.getProperty("solrano.md5Key", "");
                if (!md5(p.get("param") + md5Key).equalsIgnoreCase(text(p, "ckcode"))) {
                    return error(9, "参数校验失败");
                }
                Map<String, String> q = new LinkedHashMap<String, String>();
                parse(URLDecoder.decode(desDecrypt(p.get("param"), MANAGE_KEY), "UTF-8"), q);
                user = user(text(q, "lxt"));
                Topic t = topics.get(num(q, "topicid"));
                if (t == null) {
                    return error(2, "帖子不存在");
                }
                if (!isAuthor(t, user)) {
                    return error(4, "没有管理权限");
                }
                int type = num(q, "managetype");
                if (type == 1) {
                    List<Map<String, Object>> exlist = new ArrayList<Map<String, Object>>();
                    for (Map<String, Object> ex : t.exlist) {
                        if ((Integer) ex.get("isdel") == 0) {
                            exlist.add(ex);
                        }
                    }
                    Map<String, Object> r = ok();
                    r.put("topicexlist", exlist);
                    return r;
                } else if (type == 4 || type == 5) {
                    Map<String, Object> ex = null;
                    for (Map<String, Object> e : t.exlist) {
                        if ((Integer) e.get("exid") == num(q, "rid") && (Integer) e.get("isdel") == 0) {
                            ex = e;
                        }
                    }
                    if (ex == null) {
                        return error(3, "附件不存在");
                    }
                    if (type == 4) {
                        ex.put("isdel", 1);
                    } else {
                        ex.put("ishide", num(q, "ishide"));
                    }
                    return ok();
                } else if (type == 7) {
                    t.bean.put("tstate", (Integer) t.bean.get("tstate") == 0 ? 1 : 0);
                    return ok();
                }
                return error(5, "不支持的操作");
            }
        });
        route("myinfo.aspx", new Page() {
            public Object answer(Map<String, String> p, Map<String, Object> user) {
                int uid = num(p, "uid");
                Map<String, Object> who = user;
                if (uid > 0) {
                    who = null;
                    for (Map<String, Object> u : users.values()) {
                        if ((Integer) u.get("userid") == uid) {
                            who = u;
                        }
                    }
                    if (who == null) {
                        return error(2, "用户不存在");
                    }
                } else if (who == null) {
                    return error(1, "请先登录");
                }
                int topicCount = 0, replyCount = 0;
                for (Topic t : topics.values()) {
                    topicCount += t.bean.get("userid").equals(who.get("userid")) ? 1 : 0;
                    for (Map<String, Object> rly : t.replies) {
                        replyCount += rly.get("userid").equals(who.get("userid")) ? 1 : 0;
                    }
                }
                Map<String, Object> info = new LinkedHashMap<String, Object>(who);
                int cent = topicCount * 5 + replyCount;
                info.put("validcent", cent);
                info.put("rankcent", cent);
                info.put("rank", 1 + cent / 100);
                info.put("maxcent", (1 + cent / 100) * 100);
                Map<String, Object> r = ok();
                r.put("info", info);
                return r;
            }
        });
        route("man/manage.aspx", new Page() {
            public Object answer(Map<String, String> p, Map<String, Object> user) {
                int forumid = num(p, "forumid");
                Object denied = checkManager(forumid, user);
                if (denied != null) {
                    return denied;
                }
                int opflag = num(p, "opflag");
                if (opflag == 1) {
                    if (!logos.containsKey(text(p, "logopath"))) {
                        return error(3, "LOGO图片不存在");
                    }
                    forums.get(forumid).put("logo", text(p, "logopath"));
                    return ok();
                } else if (opflag == 2 && num(p, "noteflat") == 1) {
                    if (text(p, "title").trim().length() == 0 || text(p, "content").trim().length() == 0) {
                        return error(3, "标题和内容不能为空");
                    }
                    List<Map<String, Object>> list = notes.get(forumid);
                    if (list == null) {
                        notes.put(forumid, list = new ArrayList<Map<String, Object>>());
                    }
                    Map<String, Object> note = null;
                    for (Map<String, Object> n : list) {
                        if ((Integer) n.get("TopicID") == num(p, "topicid")) {
                            note = n;
                        }
                    }
                    if (note == null) {
                        if (num(p, "topicid") != 0) {
                            return error(2, "版规不存在");
                        }
                        note = new LinkedHashMap<String, Object>();
                        note.put("ForumID", forumid);
                        note.put("TopicID", ++nextId);
                        note.put("UserID", user.get("userid"));
                        note.put("nick", user.get("nick"));
                        note.put("CreDate", System.currentTimeMillis());
                        list.add(note);
                    }
                    note.put("Title", text(p, "title"));
                    note.put("content", text(p, "content"));
                    note.put("IsTop", num(p, "istop"));
                    note.put("ppid", num(p, "ppid"));
                    return ok();
                }
                return error(5, "不支持的操作");
            }
        });
        route("man/notelist.aspx", new Page() {
            public Object answer(Map<String, String> p, Map<String, Object> user) throws Exception {
                p = secured(p);
                Map<String, Object> r = ok();
                List<Map<String, Object>> list = notes.get(num(p, "forumid"));
                r.put("listnote", list == null ? new ArrayList<Map<String, Object>>() : list);
                return r;
            }
        });
        route("man/groupsendmsg.aspx", new Page() {
            public Object answer(Map<String, String> p, Map<String, Object> user) throws Exception {
                p = secured(p);
                int forumid = num(p, "forumid");
                Object denied = checkManager(forumid, user);
                if (denied != null) {
                    return denied;
                }
                if (text(p, "content").trim().length() == 0) {
                    return error(3, "消息内容不能为空");
                }
                List<String> sent = groupMessages.get(forumid);
                if (sent == null) {
                    groupMessages.put(forumid, sent = new ArrayList<String>());
                }
                sent.add(text(p, "content"));
                return ok();
            }
        });
        route("atchoose.aspx", new Page() {
            public Object answer(Map<String, String> p, Map<String, Object> user) {
                if (user == null) {
                    return error(1, "请先登录");
                }
                List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> u : users.values()) {
                    if (u != user) {
                        Map<String, Object> f = new LinkedHashMap<String, Object>();
                        f.put("userid", u.get("userid"));
                        f.put("nick", u.get("nick"));
                        f.put("atcount", 0);
                        list.add(f);
                    }
                }
                return page(p, list, "listfri");
            }
        });
        route("topicactivitylog.aspx", new Page() {
            public Object answer(Map<String, String> p, Map<String, Object> user) {
                Topic t = topics.get(num(p, "topicid"));
                if (t == null) {
                    return error(2, "帖子不存在");
                }
                return page(p, t.prizes, "listprize");
            }
        });
        Stubs.route(HOST, "/bbs/man/uploadlogo.aspx", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                byte[] file = null;
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                String body = new String(Stubs.body(ex), "ISO-8859-1");
                if (type != null && type.contains("boundary=")) {
                    for (String part : body.split("--" + type.substring(type.indexOf("boundary=") + 9))) {
                        int head = part.indexOf("\r\n\r\n");
                        if (head > 0 && part.substring(0, head).contains("filename=")) {
                            file = part.substring(head + 4, part.length() - 2).getBytes("ISO-8859-1");
                        }
                    }
                }
                Map<String, Object> r;
                if (file == null || file.length == 0) {
                    r = error(3, "没有收到图片");
                } else {
                    synchronized (ForumStub.class) {
                        String path = "http://" + HOST + "/bbs/logo/" + (++nextId) + ".png";
                        logos.put(path, file);
                        r = ok();
                        r.put("logopath", path);
                    }
                }
                Stubs.reply(ex, new Gson().toJson(r));
            }
        });
        Stubs.route(HOST, "/bbs/logo/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                byte[] logo = logos.get("http://" + HOST + ex.getRequestURI().getPath());
                if (logo == null) {
                    Stubs.reply(ex, 404, "text/plain", "no logo");
                } else {
                    Stubs.reply(ex, 200, "image/png", logo);
                }
            }
        });
        route("userfacecate.aspx", new Page() {
            public Object answer(Map<String, String> p, Map<String, Object> user) {
                Map<String, Object> r = ok();
                r.put("faceList", faces);
                return r;
            }
        });
        // a face's picture (/face/BQ10101.gif) and a package of faces (/face/face1.zip)
        Stubs.route(HOST, "/face/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                String name = ex.getRequestURI().getPath().substring("/face/".length());
                List<String> codes;
                synchronized (ForumStub.class) {
                    codes = facePackages.get(name);
                    if (codes == null && name.endsWith(".gif")) {
                        String code = name.substring(0, name.length() - 4);
                        for (List<String> list : facePackages.values()) {
                            if (list.contains(code)) {
                                codes = Collections.singletonList(code);
                            }
                        }
                    }
                }
                if (codes == null) {
                    Stubs.reply(ex, 404, "text/plain", "no face " + name);
                } else if (name.endsWith(".gif")) {
                    Stubs.reply(ex, 200, "image/gif", faceGif(codes.get(0)));
                } else {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    ZipOutputStream zip = new ZipOutputStream(out);
                    for (String code : codes) {
                        zip.putNextEntry(new ZipEntry(code + ".gif"));
                        zip.write(faceGif(code));
                        zip.closeEntry();
                    }
                    zip.close();
                    Stubs.reply(ex, 200, "application/zip", out.toByteArray());
                }
            }
        });
    }

    private static void route(final String page, final Page answer) {
        Stubs.route(HOST, "/bbs/" + page, new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                Map<String, String> p = Stubs.params(ex);
                Object r;
                try {
                    synchronized (ForumStub.class) {
                        r = answer.answer(p, user(p.get("lxt")));
                    }
                } catch (Exception e) {
                    r = error(101, "请求参数错误");
                }
                Stubs.reply(ex, new Gson().toJson(r));
            }
        });
    }

    /** A forum's manager, by the lxt token the user's requests carry. */
    public static synchronized void addManager(int forumid, String lxt) {
        List<Integer> list = managers.get(forumid);
        if (list == null) {
            managers.put(forumid, list = new ArrayList<Integer>());
        }
        list.add((Integer) user(lxt).get("userid"));
    }

    /** An error reply unless the user manages the forum. */
    static Object checkManager(int forumid, Map<String, Object> user) {
        if (user == null) {
            return error(1, "请先登录");
        }
        if (!forums.containsKey(forumid)) {
            return error(2, "版块不存在");
        }
        List<Integer> list = managers.get(forumid);
        if (list == null || !list.contains(user.get("userid"))) {
            return error(4, "没有管理权限");
        }
        return null;
    }

    /**
     * The parameters of a request the app sent with a DES key (_secur=2: the signed, encrypted
     * param), decrypted; other requests' parameters as they came.
     */
    static Map<String, String> secured(Map<String, String> p) throws Exception {
        if (!"2".equals(p.get("_secur")) || p.get("param") == null) {
            return p;
        }
        if (!md5(p.get("param") + System.getProperty("solrano.md5Key", "")).equalsIgnoreCase(text(p, "ckcode"))) {
            throw new IllegalArgumentException("bad ckcode");
        }
        Map<String, String> q = new LinkedHashMap<String, String>();
        parse(URLDecoder.decode(desDecrypt(p.get("param"), MANAGE_KEY), "UTF-8"), q);
        return q;
    }

    /** The user an lxt token stands for; a token seen for the first time is a new user. */
    static Map<String, Object> user(String lxt) {
        if (lxt == null || lxt.length() == 0) {
            return null;
        }
        Map<String, Object> u = users.get(lxt);
        if (u == null) {
            u = new LinkedHashMap<String, Object>();
            int id = ++nextId;
            u.put("userid", id);
            u.put("nick", "user" + id);
            u.put("showname", "user" + id);
            users.put(lxt, u);
        }
        return u;
    }

    private static void brand(int ppid, String name, String... models) {
        Map<String, Object> b = new LinkedHashMap<String, Object>();
        b.put("ppid", ppid);
        b.put("ppname", name);
        b.put("seqno", ppid);
        b.put("ppforumid", forum(name, 0));
        brands.add(b);
        for (String m : models) {
            String[] nk = m.split("\\|");
            Map<String, Object> phone = new LinkedHashMap<String, Object>();
            phone.put("pid", ++nextId);
            phone.put("phonename", name + " " + nk[0]);
            phone.put("ppid", ppid);
            phone.put("ppname", name);
            phone.put("searchkey", nk[1]);
            phone.put("forumid", forum(name + " " + nk[0], ppid));
            phones.add(phone);
        }
    }

    private static int forum(String name, int parent) {
        Map<String, Object> f = new LinkedHashMap<String, Object>();
        int id = ++nextId;
        f.put("forumid", id);
        f.put("forumname", name);
        f.put("parent_forumId", parent);
        f.put("isopen", 1);
        f.put("topiccount", 0);
        forums.put(id, f);
        return id;
    }

    /**
     * A face package of count faces coded BQ10 + type + a two-digit number (BQ10101...): its name,
     * its first three faces as preview images and the zip that holds them all.
     */
    private static void face(String name, int type, int count) {
        List<String> codes = new ArrayList<String>();
        for (int i = 1; i <= count; i++) {
            codes.add(String.format("BQ10%d%02d", type, i));
        }
        Map<String, Object> cate = new LinkedHashMap<String, Object>();
        cate.put("name", name);
        cate.put("type", type);
        for (int i = 0; i < codes.size() && i < 3; i++) {
            cate.put("img" + (i + 1), "http://" + HOST + "/face/" + codes.get(i) + ".gif");
        }
        cate.put("packageurl", "http://" + HOST + "/face/face" + type + ".zip");
        faces.add(cate);
        facePackages.put("face" + type + ".zip", codes);
    }

    /** A face's picture: a GIF in a colour of its own. */
    static byte[] faceGif(String code) throws IOException {
        BufferedImage img = new BufferedImage(24, 24, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((code.hashCode() & 0xff) / 255f, 0.6f, 0.9f);
        for (int y = 0; y < 24; y++) {
            for (int x = 0; x < 24; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "gif", out);
        return out.toByteArray();
    }

    private static boolean isAuthor(Topic t, Map<String, Object> user) {
        return user != null && user.get("userid").equals(t.bean.get("userid"));
    }

    private static Map<String, Object> reply(Topic t, int rid) {
        for (Map<String, Object> rly : t.replies) {
            if ((Integer) rly.get("rid") == rid) {
                return rly;
            }
        }
        return null;
    }

    /** A reply with the replies it quotes before it, oldest first. */
    private static List<Map<String, Object>> chain(Topic t, Map<String, Object> rly) {
        List<Map<String, Object>> chain = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> r = rly; r != null && chain.size() < 50; r = reply(t, (Integer) r.get("quoterid"))) {
            chain.add(0, r);
        }
        return chain;
    }

    private static Map<String, Object> part(String msg) {
        Map<String, Object> part = new LinkedHashMap<String, Object>();
        part.put("parttype", 0);
        part.put("msg", msg);
        return part;
    }

    static Map<String, Object> ok() {
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        r.put("errortype", 0);
        r.put("result", 1);
        r.put("msg", "");
        r.put("servertime", System.currentTimeMillis());
        return r;
    }

    static Map<String, Object> error(int errortype, String msg) {
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        r.put("errortype", errortype);
        r.put("result", 0);
        r.put("msg", msg);
        return r;
    }

    /** One page (p from 1, pagesize) of list under name, with page, pagesize and total. */
    static Map<String, Object> page(Map<String, String> p, List<Map<String, Object>> list, String name) {
        int page = Math.max(1, num(p, "p")), size = num(p, "pagesize") > 0 ? num(p, "pagesize") : 20;
        int from = Math.min(list.size(), (page - 1) * size);
        Map<String, Object> r = ok();
        r.put("page", page);
        r.put("pagesize", size);
        r.put("total", list.size());
        r.put(name, new ArrayList<Map<String, Object>>(list.subList(from, Math.min(list.size(), from + size))));
        return r;
    }

    private static void sort(List<Map<String, Object>> list, final String key, final boolean desc) {
        Collections.sort(list, new Comparator<Map<String, Object>>() {
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                long x = a.get(key) == null ? 0 : ((Number) a.get(key)).longValue();
                long y = b.get(key) == null ? 0 : ((Number) b.get(key)).longValue();
                return desc ? Long.compare(y, x) : Long.compare(x, y);
            }
        });
    }

    static int num(Map<String, String> p, String key) {
        try {
            return Integer.parseInt(p.get(key).trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String text(Map<String, String> p, String key) {
        return p.containsKey(key) ? p.get(key) : "";
    }

    /** The non-empty entries of a comma-separated (and comma-terminated) list. */
    private static String[] list(Map<String, String> p, String key) {
        List<String> items = new ArrayList<String>();
        for (String s : text(p, key).split(",")) {
            if (s.length() > 0) {
                items.add(s);
            }
        }
        return items.toArray(new String[0]);
    }

    private static String at(String[] a, int i) {
        return i < a.length ? a[i] : "";
    }

    private static void parse(String text, Map<String, String> map) throws IOException {
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    static String md5(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /** Decrypts a hex DES/CBC/PKCS5 text whose key is also its IV. */
    static String desDecrypt(String hex, String key) throws Exception {
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes("UTF-8"))),
                new IvParameterSpec(key.getBytes("UTF-8")));
        return new String(cipher.doFinal(data), "UTF-8");
    }
}
