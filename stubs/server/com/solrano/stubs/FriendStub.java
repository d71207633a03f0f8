package com.solrano.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the friend server of com.solrano.message.friendlib (friends and groups part):
 * c.service.example/cfriend/*.aspx (friend list, user search, friend requests and their
 * acceptance, deleting friends, memo names, signatures, the blacklist), the feedback page
 * c.service.example/clogin/lxnote.aspx, and the location server login.locator.example/location/
 * (add.aspx keeps a user's position, userlist.aspx lists the other located users by distance).
 * Users are MessageStub's, known by the lxt token of their login; friends, requests, blacklists,
 * profiles, positions and feedback are kept in memory. An accepted request is pushed to the
 * requester's message connection as a "friend" message, as the app's receiver reads it.
 */
public class FriendStub {
    /** One side of a friendship: the friend as the owner sees it. */
    public static class Friend {
        public int itemno;
        public int friuserid;
        public int typeid;
        public String memonick = "";
        public long dateandtime = System.currentTimeMillis();
    }

    public static class Black {
        public int itemno;
        public int friuserid;
        public String dateandtime = "";
    }

    /** Profile fields the message server does not keep. */
    public static class Profile {
        public String signname = "";
        /** 1 male, 0 female */
        public int sex = 1;
        /** when set, a friend request must answer it with answer */
        public String question = "";
        public String answer = "";
    }

    /** owner id to (friend id to friend) */
    public static final Map<Integer, Map<Integer, Friend>> friends = new ConcurrentHashMap<Integer, Map<Integer, Friend>>();
    /** owner id to (blocked id to row) */
    public static final Map<Integer, Map<Integer, Black>> blacklists = new ConcurrentHashMap<Integer, Map<Integer, Black>>();
    public static final Map<Integer, Profile> profiles = new ConcurrentHashMap<Integer, Profile>();
    /** open friend requests: itemno, from, to, typeid */
    public static final List<int[]> requests = new CopyOnWriteArrayList<int[]>();
    /** feedback texts, in order */
    public static final List<String> feedback = new CopyOnWriteArrayList<String>();
    private static final AtomicInteger nextItem = new AtomicInteger(5000);
    private static boolean installed;

    static synchronized void install() {
        if (installed) {
            return;
        }
        installed = true;
        Stubs.route("c.service.example", "/cfriend/", new Page() {
            JsonObject answer(String page, Map<String, String> p, MessageStub.User caller) {
                return cfriend(page, p, caller);
            }
        });
        Stubs.route("c.service.example", "/clogin/lxnote.aspx", new Page() {
            JsonObject answer(String page, Map<String, String> p, MessageStub.User caller) {
                String text = p.containsKey("cont") ? p.get("cont").trim() : "";
                if (text.length() == 0) {
                    return fail(2, "请输入内容");
                }
                feedback.add(text);
                return ok("提交成功，谢谢！");
            }
        });
        Stubs.route("login.locator.example", "/location/", new Page() {
            JsonObject answer(String page, Map<String, String> p, MessageStub.User caller) {
                return location(page, p, caller);
            }
        });
    }

    /** The profile of a user, made on first use. */
    public static Profile profile(int userid) {
        Profile pr = profiles.get(userid);
        if (pr == null) {
            pr = new Profile();
            profiles.put(userid, pr);
        }
        return pr;
    }

    public static Map<Integer, Friend> friendsOf(int userid) {
        Map<Integer, Friend> m = friends.get(userid);
        if (m == null) {
            m = new ConcurrentHashMap<Integer, Friend>();
            friends.put(userid, m);
        }
        return m;
    }

    public static Map<Integer, Black> blacklistOf(int userid) {
        Map<Integer, Black> m = blacklists.get(userid);
        if (m == null) {
            m = new ConcurrentHashMap<Integer, Black>();
            blacklists.put(userid, m);
        }
        return m;
    }

    /** A page answered with JSON, the caller known by its lxt parameter. */
    abstract static class Page implements HttpHandler {
        abstract JsonObject answer(String page, Map<String, String> p, MessageStub.User caller);

        @Override
        public void handle(HttpExchange ex) throws IOException {
            Map<String, String> p = Stubs.params(ex);
            String full = ex.getRequestURI().getPath();
            JsonObject reply;
            synchronized (FriendStub.class) {
                reply = answer(full.substring(full.lastIndexOf('/') + 1), p, byLxt(p.get("lxt")));
            }
            Stubs.reply(ex, reply.toString());
        }
    }

    static MessageStub.User byLxt(String lxt) {
        if (lxt == null || lxt.length() == 0) {
            return null;
        }
        for (MessageStub.User u : MessageStub.users.values()) {
            if (lxt.equals(u.lxt)) {
                return u;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- friends

    static JsonObject cfriend(String page, Map<String, String> p, MessageStub.User caller) {
        if (caller == null) {
            return fail(1, "请先登录");
        }
        int me = caller.userid;
        if ("friendlist.aspx".equals(page)) {
            List<JsonObject> all = new ArrayList<JsonObject>();
            List<Friend> mine = new ArrayList<Friend>(friendsOf(me).values());
            Collections.sort(mine, new Comparator<Friend>() {
                public int compare(Friend a, Friend b) {
                    return a.itemno - b.itemno;
                }
            });
            for (Friend f : mine) {
                all.add(friendJson(me, f));
            }
            JsonObject o = page(all, p, "alist");
            o.add("myInfo", myInfo(caller));
            return o;
        }
        if ("search.aspx".equals(page)) {
            String word = p.containsKey("searchword") ? p.get("searchword").trim() : "";
            if (word.length() == 0) {
                return fail(2, "请输入搜索内容");
            }
            List<MessageStub.User> found = new ArrayList<MessageStub.User>();
            for (MessageStub.User u : MessageStub.users.values()) {
                if (u.userid != me && (String.valueOf(u.userid).equals(word) || u.nick.contains(word))) {
                    found.add(u);
                }
            }
            Collections.sort(found, new Comparator<MessageStub.User>() {
                public int compare(MessageStub.User a, MessageStub.User b) {
                    return a.userid - b.userid;
                }
            });
            List<JsonObject> all = new ArrayList<JsonObject>();
            for (MessageStub.User u : found) {
                all.add(userJson(u));
            }
            return page(all, p, "alist");
        }
        if ("addfriend.aspx".equals(page) || "addfriend_withanswer.aspx".equals(page)) {
            boolean withAnswer = "addfriend_withanswer.aspx".equals(page);
            int to = MessageStub.num(p, withAnswer ? "friendid" : "friuserid");
            MessageStub.User target = MessageStub.users.get(to);
            if (target == null || to == me) {
                return fail(2, "用户不存在");
            }
            if (friendsOf(me).containsKey(to)) {
                return fail(3, "你们已经是好友了");
            }
            if (blacklistOf(to).containsKey(me)) {
                return fail(4, "对方拒绝了你的请求");
            }
            Profile pr = profile(to);
            if (pr.question.length() > 0) {
                if (!withAnswer) {
                    JsonObject o = ok(pr.question);
                    o.addProperty("itemno", -6);
                    return o;
                }
                if (!pr.answer.equals(p.get("answer"))) {
                    return fail(5, "回答错误");
                }
            }
            blacklistOf(me).remove(to);
            int itemno = nextItem.incrementAndGet();
            requests.add(new int[] { itemno, me, to, MessageStub.num(p, "typeid") });
            JsonObject o = ok("好友请求已发送，等待对方同意");
            o.addProperty("itemno", itemno);
            o.add("info", new JsonArray());
            return o;
        }
        if ("accept.aspx".equals(page)) {
            int itemno = MessageStub.num(p, "itemno");
            int[] request = null;
            for (int[] r : requests) {
                if (r[0] == itemno && r[2] == me) {
                    request = r;
                }
            }
            if (request == null) {
                return fail(2, "请求不存在");
            }
            requests.remove(request);
            if (MessageStub.num(p, "flag") != 1) {
                JsonObject o = ok("已拒绝");
                o.add("info", new JsonArray());
                return o;
            }
            int from = request[1];
            Friend mine = befriend(me, from, request[3]);
            Friend theirs = befriend(from, me, request[3]);
            JsonObject o = ok("你们已经是好友了");
            JsonArray info = new JsonArray();
            info.add(friendJson(me, mine));
            o.add("info", info);
            MessageStub.Connection c = MessageStub.online.get(from);
            if (c != null) {
                JsonObject m = new JsonObject();
                m.addProperty("userid", from);
                m.addProperty("type", 1);
                m.addProperty("friuserid", me);
                m.add("info", friendJson(from, theirs));
                c.send(MessageStub.command("friend", from, m.toString()));
            }
            return o;
        }
        if ("deletefriend.aspx".equals(page)) {
            List<Integer> items = MessageStub.ids(p.get("itemno"));
            for (Friend f : new ArrayList<Friend>(friendsOf(me).values())) {
                if (items.contains(f.itemno)) {
                    friendsOf(me).remove(f.friuserid);
                    friendsOf(f.friuserid).remove(me);
                }
            }
            return ok("删除成功");
        }
        if ("editfriend.aspx".equals(page)) {
            for (Friend f : friendsOf(me).values()) {
                if (f.itemno == MessageStub.num(p, "itemno")) {
                    f.memonick = p.containsKey("frinick") ? p.get("frinick") : "";
                    JsonObject o = ok("修改成功");
                    o.addProperty("memonick", f.memonick);
                    return o;
                }
            }
            return fail(2, "好友不存在");
        }
        if ("editsignname.aspx".equals(page)) {
            profile(me).signname = p.containsKey("content") ? p.get("content") : "";
            JsonObject o = ok("修改成功");
            o.addProperty("signname", profile(me).signname);
            return o;
        }
        if ("black.aspx".equals(page)) {
            if (MessageStub.num(p, "type") == 1) {
                for (Black b : new ArrayList<Black>(blacklistOf(me).values())) {
                    if (b.itemno == MessageStub.num(p, "itemno")) {
                        blacklistOf(me).remove(b.friuserid);
                        return ok("已移出黑名单");
                    }
                }
                return fail(2, "黑名单中没有此人");
            }
            JsonArray rows = new JsonArray();
            for (int id : MessageStub.ids(p.get("friuserid"))) {
                if (id == me || !MessageStub.users.containsKey(id)) {
                    continue;
                }
                friendsOf(me).remove(id);
                friendsOf(id).remove(me);
                Black b = blacklistOf(me).get(id);
                if (b == null) {
                    b = new Black();
                    b.itemno = nextItem.incrementAndGet();
                    b.friuserid = id;
                    b.dateandtime = String.valueOf(System.currentTimeMillis());
                    blacklistOf(me).put(id, b);
                }
                rows.add(blackJson(me, b));
            }
            if (rows.size() == 0) {
                return fail(2, "用户不存在");
            }
            JsonObject o = ok("已加入黑名单");
            o.add("friblack", rows);
            return o;
        }
        if ("blacklist.aspx".equals(page)) {
            List<JsonObject> all = new ArrayList<JsonObject>();
            for (Black b : blacklistOf(me).values()) {
                all.add(blackJson(me, b));
            }
            return page(all, p, "alist");
        }
        return fail(2, "未知的请求");
    }

    private static Friend befriend(int owner, int other, int typeid) {
        Friend f = friendsOf(owner).get(other);
        if (f == null) {
            f = new Friend();
            f.itemno = nextItem.incrementAndGet();
            f.friuserid = other;
            f.typeid = typeid;
            friendsOf(owner).put(other, f);
        }
        return f;
    }

    private static JsonObject userJson(MessageStub.User u) {
        Profile pr = profile(u.userid);
        JsonObject j = new JsonObject();
        j.addProperty("friuserid", u.userid);
        j.addProperty("frinick", u.nick);
        j.addProperty("img", u.userface);
        j.addProperty("signname", pr.signname);
        j.addProperty("sex", pr.sex);
        return j;
    }

    private static JsonObject friendJson(int owner, Friend f) {
        MessageStub.User u = MessageStub.users.get(f.friuserid);
        JsonObject j = u == null ? new JsonObject() : userJson(u);
        j.addProperty("friuserid", f.friuserid);
        j.addProperty("itemno", f.itemno);
        j.addProperty("userid", owner);
        j.addProperty("typeid", f.typeid);
        j.addProperty("dateandtime", f.dateandtime);
        j.addProperty("relationstype", 1);
        // 1: the friend uses the message service (a user of the message server)
        j.addProperty("membertype", u == null ? 0 : 1);
        j.addProperty("isonline", MessageStub.online.containsKey(f.friuserid) ? 1 : 0);
        j.addProperty("memonick", f.memonick);
        return j;
    }

    private static JsonObject blackJson(int owner, Black b) {
        MessageStub.User u = MessageStub.users.get(b.friuserid);
        JsonObject j = new JsonObject();
        j.addProperty("itemno", b.itemno);
        j.addProperty("userid", owner);
        j.addProperty("friuserid", b.friuserid);
        j.addProperty("frinick", u == null ? "" : u.nick);
        j.addProperty("img", u == null ? "" : u.userface);
        j.addProperty("dateandtime", b.dateandtime);
        return j;
    }

    private static JsonObject myInfo(MessageStub.User u) {
        Profile pr = profile(u.userid);
        JsonObject j = new JsonObject();
        j.addProperty("userid", u.userid);
        j.addProperty("nick", u.nick);
        j.addProperty("signname", pr.signname);
        j.addProperty("img", u.userface);
        j.addProperty("sex", pr.sex);
        j.addProperty("fricount", friendsOf(u.userid).size());
        return j;
    }

    // ---------------------------------------------------------------- location

    static JsonObject location(String page, Map<String, String> p, MessageStub.User caller) {
        if (caller == null) {
            return fail(1, "请先登录");
        }
        double lng;
        double lat;
        try {
            lng = Double.parseDouble(p.get("lng"));
            lat = Double.parseDouble(p.get("lat"));
        } catch (RuntimeException e) {
            return fail(2, "位置不正确");
        }
        if ("add.aspx".equals(page)) {
            caller.longitude = lng;
            caller.latitude = lat;
            caller.located = true;
            return ok("");
        }
        if ("userlist.aspx".equals(page)) {
            int sex = MessageStub.num(p, "sex");
            boolean anySex = !"0".equals(p.get("sex")) && !"1".equals(p.get("sex"));
            List<Object[]> near = new ArrayList<Object[]>();
            for (MessageStub.User u : MessageStub.users.values()) {
                if (u.userid == caller.userid || !u.located || (!anySex && profile(u.userid).sex != sex)) {
                    continue;
                }
                near.add(new Object[] { u, distance(lat, lng, u.latitude, u.longitude) });
            }
            Collections.sort(near, new Comparator<Object[]>() {
                public int compare(Object[] a, Object[] b) {
                    return Double.compare((Double) a[1], (Double) b[1]);
                }
            });
            int pagesize = MessageStub.num(p, "pagesize") > 0 ? MessageStub.num(p, "pagesize") : 20;
            JsonArray list = new JsonArray();
            for (int i = 0; i < near.size() && i < pagesize; i++) {
                MessageStub.User u = (MessageStub.User) near.get(i)[0];
                JsonObject j = new JsonObject();
                j.addProperty("userid", u.userid);
                j.addProperty("unick", u.nick);
                j.addProperty("headimg", u.userface);
                j.addProperty("usign", profile(u.userid).signname);
                j.addProperty("dis", Math.round((Double) near.get(i)[1]));
                j.addProperty("sex", profile(u.userid).sex == 1 ? "男" : "女");
                list.add(j);
            }
            JsonObject o = ok("");
            if (list.size() == 0) {
                o.addProperty("msg", "附近没有人");
            } else {
                o.add("list", list);
            }
            return o;
        }
        return fail(2, "未知的请求");
    }

    /** The great-circle distance in meters. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    // ---------------------------------------------------------------- json helpers

    private static JsonObject page(List<JsonObject> all, Map<String, String> p, String name) {
        int pagesize = MessageStub.num(p, "pagesize") > 0 ? MessageStub.num(p, "pagesize") : 20;
        int page = Math.max(1, MessageStub.num(p, "p"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * pagesize; i < Math.min(all.size(), page * pagesize); i++) {
            list.add(all.get(i));
        }
        JsonObject o = ok("");
        o.addProperty("total", all.size());
        o.addProperty("page", page);
        o.addProperty("pagesize", pagesize);
        o.add(name, list);
        return o;
    }

    private static JsonObject ok(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("result", 1);
        o.addProperty("errortype", 0);
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonObject fail(int errortype, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("result", 0);
        o.addProperty("errortype", errortype);
        o.addProperty("msg", msg);
        return o;
    }
}
