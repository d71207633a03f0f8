package com.solrano.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the message servers of com.solrano.message (messaging core): the socket server
 * msgservice.example:16666 (one JSON object a line: "a" is answered "b", every other line with a
 * feedback of its pkid; chat messages are confirmed to the sender and pushed to the receiver,
 * room messages echoed and fanned out to the room), the address service get.aspx and chosen.aspx
 * on comservice.example, reglogin.aspx on c.service.example, the chat-room, group and push-setting
 * pages on comservice.service.example and the topic pushes on fbbs.service.example. Users, rooms,
 * groups and messages are kept in memory; a user is known by the lxt token its login returned.
 */
public class MessageStub {
    public static final int PORT = 16666;
    private static ServerSocket server;

    /** A user of the message service. */
    public static class User {
        public int userid;
        public String name = "";
        public String nick = "";
        public String userface = "";
        public String pwd = "";
        public String lxt = "";
        public int mainuserid;
        public double latitude;
        public double longitude;
        public boolean located;
    }

    public static class Room {
        public int roomid;
        public String roomname = "";
        public String remark = "";
        public String icon = "";
        public int maxusercount = 100;
        public final Set<Integer> members = Collections.synchronizedSet(new HashSet<Integer>());
        public final Set<Integer> admins = Collections.synchronizedSet(new HashSet<Integer>());
        public final Set<Integer> black = Collections.synchronizedSet(new HashSet<Integer>());
        public final List<JsonObject> messages = new CopyOnWriteArrayList<JsonObject>();
    }

    public static class Group {
        public int groupid;
        public String groupname = "";
        public String groupicon = "";
        public String notice = "";
        public int entertype = 1;
        public int owner;
        public long writetime = System.currentTimeMillis();
        /** member id to receive setting (0 receive, 1 or 2 not) */
        public final Map<Integer, Integer> members = new ConcurrentHashMap<Integer, Integer>();
    }

    public static final Map<Integer, User> users = new ConcurrentHashMap<Integer, User>();
    public static final Map<Integer, Room> rooms = new ConcurrentHashMap<Integer, Room>();
    public static final Map<Integer, Group> groups = new ConcurrentHashMap<Integer, Group>();
    /** join requests: rid, groupid, userid, msg, noticetype (1 request, 2 agreed, 3 refused), time */
    public static final List<JsonObject> groupNotices = new CopyOnWriteArrayList<JsonObject>();
    /** user id to (sender type to flag) */
    public static final Map<Integer, Map<Integer, Integer>> pushSettings = new ConcurrentHashMap<Integer, Map<Integer, Integer>>();
    /** topic pushes (id, sid, typeid, topictitle, topicdes, content, ico), for pushcontent.aspx */
    public static final List<JsonObject> topicPushes = new CopyOnWriteArrayList<JsonObject>();
    /** lxt to the number of new replies, for pushcounter.aspx */
    public static final Map<String, Integer> replyCounts = new ConcurrentHashMap<String, Integer>();
    /** festival message categories (cid, cname) and notes (nid, cid, msg), for chosen.aspx */
    public static final List<JsonObject> categories = new CopyOnWriteArrayList<JsonObject>();
    public static final List<JsonObject> notes = new CopyOnWriteArrayList<JsonObject>();
    /** the connection of each user that sent PLUS */
    public static final Map<Integer, Connection> online = new ConcurrentHashMap<Integer, Connection>();
    /** messages for users not connected, pushed when they send PLUS */
    public static final Map<Integer, List<String>> pending = new ConcurrentHashMap<Integer, List<String>>();
    /** every line each user sent, in order (the test's view of the wire) */
    public static final Map<Integer, List<String>> received = new ConcurrentHashMap<Integer, List<String>>();
    /** pkid of each line pushed on an open connection and not yet answered with its feedback, to the user */
    public static final Map<String, Integer> unacked = new ConcurrentHashMap<String, Integer>();
    /** lines whose pkid was seen before: counted, acknowledged again, not handled twice */
    public static final AtomicInteger repeats = new AtomicInteger();
    /** when true, lines are read but neither answered nor handled (a server that went quiet) */
    public static volatile boolean silent;

    private static final Set<String> seenPkids = Collections.synchronizedSet(new HashSet<String>());
    private static final AtomicInteger nextId = new AtomicInteger(1000);
    /** the confirmation of a chat message follows its feedback after this many ms, as the server stores it first */
    public static final int CONFIRM_DELAY = 300;
    private static final ScheduledExecutorService later = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "message-stub-confirm");
            t.setDaemon(true);
            return t;
        }
    });

    static synchronized void install() throws IOException {
        if (server != null) {
            return;
        }
        seed();
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getByName("localhost"), PORT));
        Thread accept = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        final Socket socket = server.accept();
                        Thread t = new Thread(new Connection(socket), "message-stub-connection");
                        t.setDaemon(true);
                        t.start();
                    } catch (IOException e) {
                        return;
                    }
                }
            }
        }, "message-stub-accept");
        accept.setDaemon(true);
        accept.start();

        Stubs.route("comservice.example", "/get.aspx", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                // The real reply is encoded; the app keeps its default address when it cannot read it.
                Stubs.reply(ex, "domain:msgservice.example;port:" + PORT);
            }
        });
        Stubs.route("comservice.example", "/chosen.aspx", new Handler() {
            JsonObject answer(Map<String, String> p, User caller) {
                return chosen(p);
            }
        });
        Stubs.route("c.service.example", "/clogin/reglogin.aspx", new Handler() {
            JsonObject answer(Map<String, String> p, User caller) {
                return reglogin(p);
            }
        });
        Stubs.route("comservice.service.example", "/chatroom/", new Handler() {
            JsonObject answer(Map<String, String> p, User caller) {
                return chatroom(path, p, caller);
            }
        });
        Stubs.route("comservice.service.example", "/group", new Handler() {
            JsonObject answer(Map<String, String> p, User caller) {
                return group(path, p, caller);
            }
        });
        Stubs.route("comservice.service.example", "/hotgroups.aspx", new Handler() {
            JsonObject answer(Map<String, String> p, User caller) {
                return group(path, p, caller);
            }
        });
        Stubs.route("comservice.service.example", "/pushsetting", new Handler() {
            JsonObject answer(Map<String, String> p, User caller) {
                return pushSetting(path, p, caller);
            }
        });
        Stubs.route("fbbs.service.example", "/pushmsg/", new Handler() {
            JsonObject answer(Map<String, String> p, User caller) {
                return pushmsg(path, p);
            }
        });
    }

    private static void seed() {
        Room hall = new Room();
        hall.roomid = 1;
        hall.roomname = "大厅";
        hall.remark = "随便聊聊";
        rooms.put(hall.roomid, hall);
        Room phones = new Room();
        phones.roomid = 2;
        phones.roomname = "刷机交流";
        phones.remark = "ROM与刷机";
        phones.maxusercount = 2;
        rooms.put(phones.roomid, phones);
        String[][] cats = {{"1", "春节"}, {"2", "中秋"}};
        String[][] texts = {{"1", "新春快乐，万事如意！"}, {"1", "恭喜发财，红包拿来！"}, {"2", "月圆人团圆，中秋快乐！"}};
        for (String[] c : cats) {
            JsonObject o = new JsonObject();
            o.addProperty("cid", Integer.parseInt(c[0]));
            o.addProperty("cname", c[1]);
            categories.add(o);
        }
        int nid = 1;
        for (String[] t : texts) {
            JsonObject o = new JsonObject();
            o.addProperty("nid", nid++);
            o.addProperty("cid", Integer.parseInt(t[0]));
            o.addProperty("msg", t[1]);
            notes.add(o);
        }
    }

    /** Registers a user (as a login would) and returns it; its lxt identifies it to the HTTP pages. */
    public static User user(int userid, String nick) {
        User u = users.get(userid);
        if (u == null) {
            u = new User();
            u.userid = userid;
            u.name = String.valueOf(userid);
            u.lxt = UUID.randomUUID().toString().replace("-", "");
            users.put(userid, u);
        }
        u.nick = nick;
        return u;
    }

    private static User byLxt(String lxt) {
        if (lxt == null || lxt.length() == 0) {
            return null;
        }
        for (User u : users.values()) {
            if (lxt.equals(u.lxt)) {
                return u;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- socket

    /** One client connection; lines are written under the connection's lock. */
    public static class Connection implements Runnable {
        final Socket socket;
        final Writer out;
        volatile int userid;
        /** pkids of the lines pushed on this connection */
        final Set<String> pushed = Collections.synchronizedSet(new HashSet<String>());

        Connection(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
        }

        public synchronized boolean send(String line) {
            if (line.startsWith("{") && !line.startsWith("{\"cmd\":\"feedback\"")) {
                String pkid = str(JsonParser.parseString(line).getAsJsonObject(), "pkid");
                unacked.put(pkid, userid);
                pushed.add(pkid);
            }
            try {
                out.write(line + "\r\n");
                out.flush();
                return true;
            } catch (IOException e) {
                return false;
            }
        }

        public void close() {
            try {
                socket.close();
            } catch (IOException e) {
            }
        }

        @Override
        public void run() {
            try {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                for (String line; (line = in.readLine()) != null; ) {
                    if (silent) {
                        continue;
                    }
                    line = line.trim();
                    if (line.length() == 0) {
                        continue;
                    }
                    if (!line.startsWith("{")) {
                        if ("a".equals(line)) {
                            send("b");
                        }
                        continue;
                    }
                    handle(this, line);
                }
            } catch (IOException | RuntimeException e) {
                // the client went away or sent something unreadable
            } finally {
                if (userid != 0 && online.get(userid) == this) {
                    online.remove(userid);
                }
                // lines of a closed connection can no longer be answered
                synchronized (pushed) {
                    unacked.keySet().removeAll(pushed);
                }
                close();
            }
        }
    }

    static void handle(Connection c, String line) {
        JsonObject sm = JsonParser.parseString(line).getAsJsonObject();
        String cmd = str(sm, "cmd").toLowerCase();
        String pkid = str(sm, "pkid");
        if ("feedback".equals(cmd)) {
            unacked.remove(pkid);
            return;
        }
        JsonObject feedback = new JsonObject();
        feedback.addProperty("cmd", "feedback");
        feedback.addProperty("pkid", pkid);
        c.send(feedback.toString());
        int from = num(sm, "userid");
        if (from > 0) {
            List<String> lines = received.get(from);
            if (lines == null) {
                lines = new CopyOnWriteArrayList<String>();
                received.put(from, lines);
            }
            lines.add(line);
        }
        if (pkid.length() > 0 && !seenPkids.add(pkid)) {
            repeats.incrementAndGet();
            return;
        }
        JsonObject body = parse(str(sm, "jsonmessage"));
        if ("plus".equals(cmd)) {
            plus(c, from);
        } else if ("message".equals(cmd)) {
            message(c, from, body);
        } else if ("roomchat".equals(cmd)) {
            roomchat(c, from, body);
        } else if ("userinfo".equals(cmd)) {
            userinfo(c, body);
        } else if ("location".equals(cmd)) {
            location(c, from, body);
        }
        // MSGCONFIRM and read need no more than the feedback.
    }

    private static void plus(Connection c, int userid) {
        if (userid <= 0) {
            return;
        }
        c.userid = userid;
        Connection old = online.put(userid, c);
        if (old != null && old != c) {
            JsonObject offline = new JsonObject();
            offline.addProperty("message", "您的账号在别处登录");
            old.send(command("offline", userid, offline.toString()));
            old.close();
        }
        List<String> waiting = pending.remove(userid);
        if (waiting != null) {
            for (String line : waiting) {
                c.send(line);
            }
        }
    }

    private static void message(final Connection c, final int from, final JsonObject send) {
        later.schedule(new Runnable() {
            @Override
            public void run() {
                confirmAndDeliver(c, from, send);
            }
        }, CONFIRM_DELAY, TimeUnit.MILLISECONDS);
    }

    private static void confirmAndDeliver(Connection c, int from, JsonObject send) {
        int receiverid = num(send, "receiverid");
        int groupid = num(send, "groupid");
        JsonObject confirm = new JsonObject();
        confirm.addProperty("keyid", str(send, "rnd"));
        List<Integer> targets = new ArrayList<Integer>();
        if (groupid > 0) {
            Group g = groups.get(groupid);
            if (g == null || !g.members.containsKey(from)) {
                confirm.addProperty("state", -2);
                confirm.addProperty("message", "你不在这个群里");
                c.send(command("msgconfirm", from, confirm.toString()));
                return;
            }
            for (Map.Entry<Integer, Integer> m : g.members.entrySet()) {
                if (m.getKey() != from) {
                    targets.add(m.getKey());
                }
            }
        } else {
            targets.add(receiverid);
        }
        confirm.addProperty("state", 1);
        c.send(command("msgconfirm", from, confirm.toString()));
        User sender = users.get(from);
        long msgid = nextId.incrementAndGet();
        for (int to : targets) {
            JsonObject receive = new JsonObject();
            receive.addProperty("msgid", msgid);
            receive.addProperty("senderid", from);
            receive.addProperty("sendernick", sender == null ? "" : sender.nick);
            receive.addProperty("receiverid", to);
            receive.addProperty("userface", sender == null ? "" : sender.userface);
            receive.addProperty("content", str(send, "message"));
            receive.addProperty("content2", "");
            receive.addProperty("havemore", 0);
            receive.addProperty("writetime", System.currentTimeMillis());
            receive.addProperty("groupid", groupid);
            deliver(to, command("message", to, receive.toString()));
        }
    }

    private static void roomchat(Connection c, int from, JsonObject chat) {
        Room room = rooms.get(num(chat, "roomid"));
        User sender = users.get(from);
        JsonObject echo = new JsonObject();
        echo.addProperty("userid", from);
        echo.addProperty("roomid", num(chat, "roomid"));
        echo.addProperty("content", str(chat, "content"));
        echo.addProperty("addition", str(chat, "addition"));
        echo.addProperty("nick", sender == null ? "" : sender.nick);
        echo.addProperty("userface", sender == null ? "" : sender.userface);
        echo.addProperty("writetime", System.currentTimeMillis());
        if (room == null || room.black.contains(from) || !room.members.contains(from)) {
            // rid 0 tells the sender the message was not taken
            echo.addProperty("rid", 0);
            c.send(command("roomchat", from, echo.toString()));
            return;
        }
        echo.addProperty("rid", nextId.incrementAndGet());
        room.messages.add(echo);
        c.send(command("roomchat", from, echo.toString()));
        for (Integer member : room.members.toArray(new Integer[0])) {
            Connection to = online.get(member);
            if (member != from && to != null) {
                to.send(command("roomchat", member, echo.toString()));
            }
        }
    }

    private static void userinfo(Connection c, JsonObject info) {
        int id = num(info, "auserid");
        JsonObject reply = new JsonObject();
        reply.addProperty("uid", num(info, "uid"));
        reply.addProperty("auserid", id);
        reply.addProperty("isgroup", num(info, "isgroup"));
        if (num(info, "isgroup") > 0) {
            Group g = groups.get(id);
            if (g == null) {
                return;
            }
            reply.addProperty("anick", g.groupname);
            reply.addProperty("auserface", g.groupicon);
        } else {
            User u = users.get(id);
            if (u == null) {
                return;
            }
            reply.addProperty("anick", u.nick);
            reply.addProperty("auserface", u.userface);
        }
        c.send(command("userinfo", num(info, "uid"), reply.toString()));
    }

    private static void location(Connection c, int from, JsonObject loc) {
        User me = users.get(from);
        if (me == null) {
            me = user(from, "");
        }
        try {
            me.latitude = Double.parseDouble(str(loc, "latitude"));
            me.longitude = Double.parseDouble(str(loc, "longitude"));
            me.located = true;
        } catch (NumberFormatException e) {
            return;
        }
        List<User> near = new ArrayList<User>();
        for (User u : users.values()) {
            if (u.located && u.userid != from) {
                near.add(u);
            }
        }
        final User center = me;
        Collections.sort(near, (a, b) -> Double.compare(distance(center, a), distance(center, b)));
        JsonArray list = new JsonArray();
        for (User u : near.subList(0, Math.min(20, near.size()))) {
            JsonObject o = new JsonObject();
            o.addProperty("userid", u.userid);
            o.addProperty("nick", u.nick);
            o.addProperty("userface", u.userface);
            o.addProperty("distance", Math.round(distance(center, u)));
            list.add(o);
        }
        c.send(command("near", from, list.toString()));
    }

    /** metres between two users, on a sphere */
    private static double distance(User a, User b) {
        double p1 = Math.toRadians(a.latitude), p2 = Math.toRadians(b.latitude);
        double dp = p2 - p1, dl = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** Pushes a line to a connected user, or keeps it until the user connects. */
    public static void deliver(int userid, String line) {
        Connection to = online.get(userid);
        if (to == null || !to.send(line)) {
            List<String> waiting = pending.get(userid);
            if (waiting == null) {
                waiting = new CopyOnWriteArrayList<String>();
                pending.put(userid, waiting);
            }
            waiting.add(line);
        }
    }

    public static String command(String cmd, int userid, String jsonmessage) {
        JsonObject o = new JsonObject();
        o.addProperty("cmd", cmd);
        o.addProperty("userid", userid);
        o.addProperty("jsonmessage", jsonmessage);
        o.addProperty("pkid", UUID.randomUUID().toString());
        return o.toString();
    }

    // ---------------------------------------------------------------- http

    /** A page answered with JSON, the caller known by its lxt parameter. */
    abstract static class Handler implements HttpHandler {
        String path;

        abstract JsonObject answer(Map<String, String> p, User caller);

        @Override
        public void handle(HttpExchange ex) throws IOException {
            Map<String, String> p = Stubs.params(ex);
            String full = ex.getRequestURI().getPath();
            Handler h = this;
            synchronized (MessageStub.class) {
                h.path = full.substring(full.lastIndexOf('/') + 1);
                JsonObject reply = h.answer(p, byLxt(p.get("lxt")));
                Stubs.reply(ex, reply.toString());
            }
        }
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("result", 1);
        o.addProperty("errortype", 0);
        o.addProperty("msg", "");
        return o;
    }

    private static JsonObject fail(int errortype, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("result", 0);
        o.addProperty("errortype", errortype);
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonObject notLoggedIn() {
        return fail(1, "请先登录");
    }

    static JsonObject chosen(Map<String, String> p) {
        JsonObject o = ok();
        JsonArray list = new JsonArray();
        if (num(p, "step") == 1) {
            for (JsonObject c : categories) {
                JsonObject cat = c.deepCopy();
                int n = 0;
                for (JsonObject note : notes) {
                    if (num(note, "cid") == num(c, "cid")) {
                        n++;
                    }
                }
                cat.addProperty("num", n);
                list.add(cat);
            }
        } else {
            for (JsonObject note : notes) {
                if (num(note, "cid") == num(p, "cid")) {
                    JsonObject n = note.deepCopy();
                    for (JsonObject c : categories) {
                        if (num(c, "cid") == num(note, "cid")) {
                            n.addProperty("cname", str(c, "cname"));
                        }
                    }
                    list.add(n);
                }
            }
        }
        o.add("list", list);
        return o;
    }

    static JsonObject reglogin(Map<String, String> p) {
        String method = p.containsKey("method") ? p.get("method") : "";
        int mainuserid = num(p, "mainuserid");
        if ("sync".equals(method)) {
            JsonObject o = ok();
            JsonArray list = new JsonArray();
            for (User u : users.values()) {
                if (u.mainuserid == mainuserid && mainuserid > 0 && u.userid != mainuserid) {
                    JsonObject r = new JsonObject();
                    r.addProperty("relate_userid", u.userid);
                    r.addProperty("relate_usernick", u.nick);
                    r.addProperty("relate_userface", u.userface);
                    r.addProperty("relate_lxt", u.lxt);
                    list.add(r);
                }
            }
            o.add("list", list);
            return o;
        }
        if (!"login".equals(method)) {
            return fail(2, "未知的请求");
        }
        String name = p.containsKey("userid") ? p.get("userid") : "";
        String pwd = p.containsKey("pwd") ? p.get("pwd") : "";
        if (name.length() == 0 || pwd.length() == 0) {
            return fail(3, "请输入帐号和密码");
        }
        User u = null;
        for (User each : users.values()) {
            if (name.equals(each.name)) {
                u = each;
            }
        }
        if (u == null) {
            // a new account: numeric names keep their number, others get the next free id
            int id;
            try {
                id = Integer.parseInt(name);
            } catch (NumberFormatException e) {
                id = 10000 + nextId.incrementAndGet();
            }
            u = user(id, name);
            u.name = name;
            u.pwd = pwd;
        } else if (u.pwd.length() == 0) {
            u.pwd = pwd;
        } else if (!u.pwd.equals(pwd)) {
            return fail(4, "密码错误");
        }
        if (mainuserid > 0 && mainuserid != u.userid) {
            if (u.mainuserid > 0 && u.mainuserid != mainuserid) {
                Connection old = online.get(u.mainuserid);
                if (old != null) {
                    old.send(command("relatedelete", u.mainuserid, u.mainuserid + ";" + u.userid));
                }
            }
            u.mainuserid = mainuserid;
        }
        JsonObject o = ok();
        JsonObject user = new JsonObject();
        user.addProperty("userid", u.userid);
        user.addProperty("nick", u.nick);
        user.addProperty("lxt", u.lxt);
        user.addProperty("userface", u.userface);
        user.addProperty("facebig", u.userface);
        o.add("user", user);
        return o;
    }

    static JsonObject chatroom(String page, Map<String, String> p, User caller) {
        Room room = rooms.get(num(p, "roomid"));
        if ("list.aspx".equals(page)) {
            int type = num(p, "type");
            JsonObject o = ok();
            JsonArray list = new JsonArray();
            if (type == 1) {
                for (Room r : rooms.values()) {
                    JsonObject j = new JsonObject();
                    j.addProperty("roomid", r.roomid);
                    j.addProperty("roomname", r.roomname);
                    j.addProperty("remark", r.remark);
                    j.addProperty("icon", r.icon);
                    j.addProperty("usercount", r.members.size());
                    j.addProperty("maxusercount", r.maxusercount);
                    list.add(j);
                }
            } else if (room == null) {
                return fail(2, "聊天室不存在");
            } else if (type == 2) {
                int uid = num(p, "uid");
                for (Integer id : room.members.toArray(new Integer[0])) {
                    if (uid == 0 || uid == id) {
                        User u = users.get(id);
                        JsonObject j = new JsonObject();
                        j.addProperty("userid", id);
                        j.addProperty("nick", u == null ? "" : u.nick);
                        j.addProperty("userface", u == null ? "" : u.userface);
                        j.addProperty("isadmin", room.admins.contains(id) ? 1 : 0);
                        j.addProperty("isblack", room.black.contains(id) ? 1 : 0);
                        list.add(j);
                    }
                }
            } else if (type == 5) {
                int minrid = num(p, "minrid");
                int pagesize = Math.max(1, num(p, "pagesize"));
                List<JsonObject> older = new ArrayList<JsonObject>();
                for (JsonObject m : room.messages) {
                    if (minrid == 0 || num(m, "rid") < minrid) {
                        older.add(m);
                    }
                }
                for (JsonObject m : older.subList(Math.max(0, older.size() - pagesize), older.size())) {
                    list.add(m);
                }
            }
            o.add("list", list);
            return o;
        }
        if (caller == null) {
            return notLoggedIn();
        }
        if (room == null) {
            return fail(2, "聊天室不存在");
        }
        int type = num(p, "type");
        if ("enter.aspx".equals(page)) {
            if (type == 2) {
                room.members.remove(caller.userid);
                return ok();
            }
            if (room.black.contains(caller.userid)) {
                return fail(3, "你已被禁止进入该聊天室");
            }
            if (!room.members.contains(caller.userid) && room.members.size() >= room.maxusercount) {
                return fail(4, "聊天室人数已满");
            }
            room.members.add(caller.userid);
            if (room.admins.isEmpty()) {
                room.admins.add(caller.userid);
            }
            return ok();
        }
        if (!room.admins.contains(caller.userid)) {
            return fail(5, "只有管理员可以这样做");
        }
        if ("manager.aspx".equals(page)) {
            JsonObject o = ok();
            StringBuilder ids = new StringBuilder();
            for (Integer id : room.admins.toArray(new Integer[0])) {
                ids.append(ids.length() > 0 ? "," : "").append(id);
            }
            o.addProperty("msg", ids.toString());
            return o;
        }
        if ("delmsg.aspx".equals(page)) {
            int rid = num(p, "rid");
            int uid = num(p, "uid");
            for (JsonObject m : room.messages) {
                if ((type == 1 && num(m, "rid") == rid) || (type == 2 && num(m, "userid") == uid)) {
                    room.messages.remove(m);
                }
            }
            return ok();
        }
        if ("black.aspx".equals(page)) {
            int uid = num(p, "userid");
            if (type == 1) {
                room.black.add(uid);
                room.members.remove(uid);
            } else {
                room.black.remove(uid);
            }
            return ok();
        }
        return fail(2, "未知的请求");
    }

    private static JsonObject groupJson(Group g) {
        User owner = users.get(g.owner);
        JsonObject j = new JsonObject();
        j.addProperty("groupid", g.groupid);
        j.addProperty("groupname", g.groupname);
        j.addProperty("groupicon", g.groupicon);
        j.addProperty("userid", g.owner);
        j.addProperty("nick", owner == null ? "" : owner.nick);
        j.addProperty("usercount", g.members.size());
        j.addProperty("entertype", g.entertype);
        j.addProperty("notice", g.notice);
        j.addProperty("writetime", g.writetime);
        return j;
    }

    static List<Integer> ids(String csv) {
        List<Integer> list = new ArrayList<Integer>();
        if (csv != null) {
            for (String s : csv.split(",")) {
                try {
                    list.add(Integer.parseInt(s.trim()));
                } catch (NumberFormatException e) {
                    // not an id
                }
            }
        }
        return list;
    }

    private static JsonObject page(List<JsonObject> all, Map<String, String> p, String name) {
        int pagesize = num(p, "pagesize") > 0 ? num(p, "pagesize") : 10;
        int page = Math.max(1, num(p, "p"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * pagesize; i < Math.min(all.size(), page * pagesize); i++) {
            list.add(all.get(i));
        }
        JsonObject o = ok();
        o.addProperty("total", all.size());
        o.addProperty("page", page);
        o.addProperty("pagesize", pagesize);
        o.add(name, list);
        return o;
    }

    static JsonObject group(String page, Map<String, String> p, User caller) {
        if (caller == null) {
            return notLoggedIn();
        }
        Group g = groups.get(num(p, "groupid"));
        int me = caller.userid;
        if ("groupcreate.aspx".equals(page)) {
            String name = p.containsKey("groupname") ? p.get("groupname").trim() : "";
            if (name.length() == 0) {
                return fail(2, "请输入群名称");
            }
            g = new Group();
            g.groupid = nextId.incrementAndGet();
            g.groupname = name;
            g.owner = me;
            g.members.put(me, 0);
            for (int id : ids(p.get("users"))) {
                g.members.put(id, 0);
            }
            groups.put(g.groupid, g);
            JsonObject o = ok();
            o.addProperty("groupid", g.groupid);
            o.addProperty("groupname", g.groupname);
            return o;
        }
        if ("group.aspx".equals(page)) {
            JsonObject o = ok();
            if (num(p, "groupid") == 0) {
                JsonArray list = new JsonArray();
                for (Group each : groups.values()) {
                    if (each.members.containsKey(num(p, "uid"))) {
                        list.add(groupJson(each));
                    }
                }
                o.add("grouplist", list);
                return o;
            }
            if (g == null) {
                return fail(2, "群不存在");
            }
            o.add("group", groupJson(g));
            JsonArray list = new JsonArray();
            for (Map.Entry<Integer, Integer> m : g.members.entrySet()) {
                User u = users.get(m.getKey());
                JsonObject j = new JsonObject();
                j.addProperty("groupid", g.groupid);
                j.addProperty("userid", m.getKey());
                j.addProperty("nick", u == null ? "" : u.nick);
                j.addProperty("gnick", u == null ? "" : u.nick);
                j.addProperty("userface", u == null ? "" : u.userface);
                j.addProperty("isadmin", m.getKey() == g.owner ? 1 : 0);
                j.addProperty("rec_setting", m.getValue());
                list.add(j);
            }
            o.add("userlist", list);
            return o;
        }
        if ("groupsearch.aspx".equals(page) || "hotgroups.aspx".equals(page)) {
            String word = p.containsKey("word") ? p.get("word") : "";
            List<Group> found = new ArrayList<Group>();
            for (Group each : groups.values()) {
                if (word.length() == 0 || each.groupname.contains(word) || String.valueOf(each.groupid).equals(word)) {
                    found.add(each);
                }
            }
            Collections.sort(found, (a, b) -> b.members.size() - a.members.size());
            List<JsonObject> all = new ArrayList<JsonObject>();
            for (Group each : found) {
                all.add(groupJson(each));
            }
            return page(all, p, "grouplist");
        }
        if (g == null) {
            return fail(2, "群不存在");
        }
        boolean owner = g.owner == me;
        if ("groupjoin.aspx".equals(page)) {
            if (g.members.containsKey(me)) {
                return ok();
            }
            // entertype as the app's permission screen sets it: 0 anyone, 1 after approval, 2 no one
            if (g.entertype == 2) {
                return fail(3, "该群禁止加入");
            }
            if (g.entertype == 0) {
                g.members.put(me, 0);
                return ok();
            }
            JsonObject n = new JsonObject();
            n.addProperty("rid", nextId.incrementAndGet());
            n.addProperty("groupid", g.groupid);
            n.addProperty("userid", me);
            n.addProperty("nick", caller.nick);
            n.addProperty("userface", caller.userface);
            n.addProperty("msg", p.containsKey("remark") ? p.get("remark") : "");
            n.addProperty("noticetype", 1);
            n.addProperty("writetimelong", System.currentTimeMillis());
            groupNotices.add(n);
            JsonObject o = ok();
            o.addProperty("msg", "申请已发送，等待群主同意");
            return o;
        }
        if ("groupnotice.aspx".equals(page)) {
            if (!owner) {
                return fail(5, "只有群主可以处理申请");
            }
            int rid = num(p, "rid");
            if (rid > 0) {
                for (JsonObject n : groupNotices) {
                    if (num(n, "rid") == rid && num(n, "groupid") == g.groupid && num(n, "noticetype") == 1) {
                        int deal = num(p, "dealresult");
                        if (deal == 1) {
                            g.members.put(num(n, "userid"), 0);
                        }
                        n.addProperty("noticetype", deal == 1 ? 2 : 3);
                        return ok();
                    }
                }
                return fail(2, "申请不存在");
            }
            if (num(p, "clear") == 1) {
                for (JsonObject n : groupNotices) {
                    if (num(n, "groupid") == g.groupid && num(n, "noticetype") != 1) {
                        groupNotices.remove(n);
                    }
                }
                return ok();
            }
            List<JsonObject> all = new ArrayList<JsonObject>();
            for (JsonObject n : groupNotices) {
                if (num(n, "groupid") == g.groupid) {
                    all.add(n);
                }
            }
            return page(all, p, "list");
        }
        if ("groupset.aspx".equals(page)) {
            if (!g.members.containsKey(me)) {
                return fail(3, "你不在这个群里");
            }
            int rec = num(p, "rec_setting");
            g.members.put(me, rec);
            Connection c = online.get(me);
            if (c != null) {
                c.send(command("grouprefresh", me, g.groupid + ";" + me + ";" + rec + ";" + g.groupname));
            }
            return ok();
        }
        if ("groupexit.aspx".equals(page)) {
            if (owner) {
                return fail(3, "群主不能退出，请解散群");
            }
            g.members.remove(me);
            return ok();
        }
        if (!owner) {
            return fail(5, "只有群主可以这样做");
        }
        if ("groupuser.aspx".equals(page) && num(p, "addflag") == 0) {
            // the member screen removes the checked members this way
            for (int id : ids(p.get("users"))) {
                if (id != g.owner) {
                    g.members.remove(id);
                }
            }
            return ok();
        }
        if ("groupuser.aspx".equals(page) || "groupinvite.aspx".equals(page)) {
            for (int id : ids(p.get("users"))) {
                g.members.put(id, 0);
            }
            return ok();
        }
        if ("groupedit.aspx".equals(page)) {
            switch (num(p, "type")) {
            case 1:
                g.groupname = p.get("groupname");
                break;
            case 2:
                g.notice = p.get("groupnotice");
                break;
            case 3:
                g.entertype = num(p, "entertype");
                break;
            case 4:
                g.groupicon = p.get("groupicon");
                break;
            default:
                return fail(2, "未知的修改");
            }
            return ok();
        }
        if ("groupdismiss.aspx".equals(page)) {
            groups.remove(g.groupid);
            return ok();
        }
        return fail(2, "未知的请求");
    }

    static JsonObject pushSetting(String page, Map<String, String> p, User caller) {
        if ("pushsetting.aspx".equals(page)) {
            if (caller == null) {
                return notLoggedIn();
            }
            int sender = num(p, "pushsender");
            int flag = num(p, "flag");
            Map<Integer, Integer> mine = pushSettings.get(caller.userid);
            if (mine == null) {
                mine = new ConcurrentHashMap<Integer, Integer>();
                pushSettings.put(caller.userid, mine);
            }
            mine.put(sender, flag);
            Connection c = online.get(caller.userid);
            if (c != null) {
                c.send(command("pushstatechange", caller.userid,
                        "uid:" + caller.userid + ";pushsender:" + sender + ";flag:" + flag));
            }
            return ok();
        }
        int uid = num(p, "uid");
        JsonObject o = ok();
        JsonArray list = new JsonArray();
        Map<Integer, Integer> settings = pushSettings.get(uid);
        if (settings != null) {
            for (Map.Entry<Integer, Integer> s : settings.entrySet()) {
                User u = users.get(s.getKey());
                JsonObject j = new JsonObject();
                j.addProperty("userid", uid);
                j.addProperty("pushsender", s.getKey());
                j.addProperty("flag", s.getValue());
                j.addProperty("nick", u == null ? "" : u.nick);
                list.add(j);
            }
        }
        o.add("list", list);
        return o;
    }

    static JsonObject pushmsg(String page, Map<String, String> p) {
        JsonObject o = ok();
        Set<Integer> sids = new HashSet<Integer>(ids(p.get("sid")));
        JsonArray list = new JsonArray();
        if ("pushcontent.aspx".equals(page)) {
            for (JsonObject t : topicPushes) {
                if (sids.contains(num(t, "sid"))) {
                    list.add(t);
                }
            }
            o.add("topicnoticlist", list);
        } else if ("pushcounter.aspx".equals(page)) {
            Integer count = replyCounts.get(p.containsKey("userlxt") ? p.get("userlxt") : "");
            if (count != null && count > 0) {
                for (int sid : sids) {
                    JsonObject j = new JsonObject();
                    j.addProperty("sid", sid);
                    j.addProperty("noticecount", count);
                    list.add(j);
                }
            }
            o.add("replynoticelist", list);
        } else {
            return fail(2, "未知的请求");
        }
        return o;
    }

    // ---------------------------------------------------------------- json helpers

    private static JsonObject parse(String json) {
        try {
            JsonElement e = JsonParser.parseString(json);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String name) {
        try {
            return Integer.parseInt(str(o, name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int num(Map<String, String> p, String name) {
        try {
            return Integer.parseInt(p.get(name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
