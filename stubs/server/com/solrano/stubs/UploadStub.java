package com.solrano.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the socket upload server (files.example) that com.solrano.socketuploadfile talks
 * to. The control link (port 6377) takes CRLF lines: "a" is a heartbeat answered with "b", any
 * other line a JSON message {cmd, jsonmessage, pkid} answered with the same cmd and pkid:
 * allmessage (a file's size, name and sourceid: the parts still missing, or the file's paths when
 * it is whole), checkpart (jsonmessage a partid: how far that part has come) and onefilefinish
 * (jsonmessage a sourceid: the paths of a whole file). The data link (port 6388) takes one part per
 * connection: a JSON head line {partid, startpos, endpos, pos}, then the bytes from pos on. Files
 * are kept in memory by sourceid, so a file sent again under the same sourceid resumes where it
 * stopped; whole files are served over HTTP at their actpath.
 */
public class UploadStub {
    static final String HOST = "files.example";
    static final int CONTROL_PORT = 6377;
    static final int DATA_PORT = 6388;
    /** Files are cut into parts of this many bytes. */
    public static final int PART_SIZE = 128 * 1024;

    public static final Map<String, StoredFile> files = new LinkedHashMap<String, StoredFile>();
    static final Map<Integer, Part> parts = new LinkedHashMap<Integer, Part>();
    static final Map<Integer, StoredFile> byExrid = new LinkedHashMap<Integer, StoredFile>();
    private static int nextPartId = 1;
    private static int nextExrid = 5000;
    private static boolean started;

    /** A file being received: what allmessage said about it, its bytes, its parts. */
    public static class StoredFile {
        public String sourceid, filename, title, md5, imei;
        public int sid, userid, exrid;
        public String actpath, prevpath;
        public byte[] data;
        /** Bytes taken in over the data link, all connections together. */
        public long received;
        public boolean whole;
        final List<Part> parts = new ArrayList<Part>();
    }

    static class Part {
        int partid;
        StoredFile file;
        long startpos, endpos, next;
        int active;
    }

    static synchronized void install() throws IOException {
        if (started) {
            return;
        }
        started = true;
        InetAddress local = InetAddress.getByName("localhost");
        final ServerSocket control = new ServerSocket(CONTROL_PORT, 50, local);
        final ServerSocket data = new ServerSocket(DATA_PORT, 50, local);
        accept(control, true);
        accept(data, false);
        Stubs.route(HOST, "/upload/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                String[] path = ex.getRequestURI().getPath().split("/");
                StoredFile f = null;
                synchronized (UploadStub.class) {
                    try {
                        f = byExrid.get(Integer.parseInt(path[2]));
                    } catch (RuntimeException e) {
                    }
                }
                if (f == null) {
                    Stubs.reply(ex, 404, "text/plain", "no such file");
                } else {
                    Stubs.reply(ex, 200, "application/octet-stream", f.data);
                }
            }
        });
    }

    private static void accept(final ServerSocket server, final boolean isControl) {
        Thread t = new Thread("upload-stub-" + server.getLocalPort()) {
            @Override
            public void run() {
                while (true) {
                    try {
                        final Socket s = server.accept();
                        Thread conn = new Thread() {
                            @Override
                            public void run() {
                                try {
                                    if (isControl) {
                                        control(s);
                                    } else {
                                        data(s);
                                    }
                                } catch (Exception e) {
                                    // the client went away
                                } finally {
                                    try {
                                        s.close();
                                    } catch (IOException e) {
                                    }
                                }
                            }
                        };
                        conn.setDaemon(true);
                        conn.start();
                    } catch (IOException e) {
                        return;
                    }
                }
            }
        };
        t.setDaemon(true);
        t.start();
    }

    static void control(Socket s) throws Exception {
        BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), "UTF-8"));
        OutputStream out = s.getOutputStream();
        Gson gson = new Gson();
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.length() == 0) {
                continue;
            }
            if ("a".equals(line)) {
                send(out, "b");
                continue;
            }
            JsonObject msg = gson.fromJson(line, JsonObject.class);
            String cmd = str(msg, "cmd"), body = str(msg, "jsonmessage");
            Object answer;
            if ("allmessage".equals(cmd)) {
                answer = allMessage(gson.fromJson(body, JsonObject.class));
            } else if ("checkpart".equals(cmd)) {
                answer = checkPart(Integer.parseInt(body.trim()));
            } else if ("onefilefinish".equals(cmd)) {
                answer = fileFinish(body.trim());
            } else if ("allfinish".equals(cmd)) {
                answer = "";
            } else if ("stop".equals(cmd)) {
                return;
            } else {
                continue;
            }
            Map<String, Object> reply = new LinkedHashMap<String, Object>();
            reply.put("cmd", cmd);
            reply.put("jsonmessage", answer instanceof String ? answer : gson.toJson(answer));
            reply.put("pkid", str(msg, "pkid"));
            send(out, gson.toJson(reply));
        }
    }

    private static void send(OutputStream out, String line) throws IOException {
        synchronized (out) {
            out.write((line + "\r\n").getBytes("UTF-8"));
            out.flush();
        }
    }

    /** allmessage: registers the file under its sourceid (once) and says what is still missing. */
    static synchronized Map<String, Object> allMessage(JsonObject pack) {
        String sourceid = str(pack, "sourceid");
        long length = pack.get("content_length").getAsLong();
        StoredFile f = files.get(sourceid);
        if (f == null || f.data.length != length) {
            f = new StoredFile();
            f.sourceid = sourceid;
            f.data = new byte[(int) length];
            for (long start = 0; start < length; start += PART_SIZE) {
                Part p = new Part();
                p.partid = nextPartId++;
                p.file = f;
                p.startpos = p.next = start;
                p.endpos = Math.min(length, start + PART_SIZE) - 1;
                f.parts.add(p);
                parts.put(p.partid, p);
            }
            files.put(sourceid, f);
        }
        f.filename = str(pack, "filename");
        f.title = str(pack, "title");
        f.md5 = str(pack, "md5");
        f.imei = str(pack, "imei");
        f.sid = pack.has("sid") ? pack.get("sid").getAsInt() : 0;
        f.userid = pack.has("userid") ? pack.get("userid").getAsInt() : 0;
        completeIfWhole(f);
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("sourceid", sourceid);
        long have = 0;
        for (Part p : f.parts) {
            have += p.next - p.startpos;
        }
        m.put("uploadsize", have);
        if (f.whole) {
            putFinished(m, f);
        } else {
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (Part p : f.parts) {
                list.add(part(p));
            }
            m.put("isallok", 0);
            m.put("part", list);
        }
        return m;
    }

    /** checkpart: how far one part has come, once no data connection is still writing it. */
    static synchronized Map<String, Object> checkPart(int partid) throws InterruptedException {
        Part p = parts.get(partid);
        if (p == null) {
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("partid", partid);
            return m;
        }
        long until = System.currentTimeMillis() + 5000;
        while (p.active > 0 && System.currentTimeMillis() < until) {
            UploadStub.class.wait(100);
        }
        completeIfWhole(p.file);
        return part(p);
    }

    /** onefilefinish: the paths of a whole file, or isallok 0 while bytes are missing. */
    static synchronized Map<String, Object> fileFinish(String sourceid) {
        StoredFile f = files.get(sourceid);
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("sourceid", sourceid);
        if (f != null && f.whole) {
            putFinished(m, f);
        } else {
            m.put("isallok", 0);
        }
        return m;
    }

    private static Map<String, Object> part(Part p) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("partid", p.partid);
        m.put("sourceid", p.file.sourceid);
        m.put("startpos", p.startpos);
        m.put("endpos", p.endpos);
        m.put("pos", p.next);
        m.put("isok", p.next > p.endpos ? 1 : 0);
        m.put("isallok", p.file.whole ? 1 : 0);
        return m;
    }

    private static void putFinished(Map<String, Object> m, StoredFile f) {
        m.put("isallok", 1);
        m.put("prevpath", f.prevpath);
        m.put("actpath", f.actpath);
        m.put("exrid", f.exrid);
    }

    /** A file all of whose parts have come in gets its resource id and paths. */
    private static void completeIfWhole(StoredFile f) {
        if (f.whole) {
            return;
        }
        for (Part p : f.parts) {
            if (p.next <= p.endpos || p.active > 0) {
                return;
            }
        }
        f.whole = true;
        f.exrid = nextExrid++;
        byExrid.put(f.exrid, f);
        String name;
        try {
            name = URLEncoder.encode(f.filename == null ? "file" : f.filename, "UTF-8").replace("+", "%20");
        } catch (IOException e) {
            name = "file";
        }
        f.actpath = "http://" + HOST + "/upload/" + f.exrid + "/" + name;
        f.prevpath = "http://" + HOST + "/upload/" + f.exrid + "/s_" + name;
    }

    /** One part's bytes: a JSON head line, then the bytes from head.pos to the end of the part. */
    static void data(Socket s) throws IOException {
        InputStream in = s.getInputStream();
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        for (int b; (b = in.read()) != '\n'; ) {
            if (b < 0) {
                return;
            }
            head.write(b);
        }
        JsonObject h = new Gson().fromJson(head.toString("UTF-8").trim(), JsonObject.class);
        Part p;
        long pos;
        synchronized (UploadStub.class) {
            p = parts.get(h.get("partid").getAsInt());
            pos = h.get("pos").getAsLong();
            if (p == null || pos < p.startpos || pos > p.next) {
                return;
            }
            p.active++;
        }
        try {
            byte[] buf = new byte[8192];
            for (int n; pos <= p.endpos && (n = in.read(buf, 0, (int) Math.min(buf.length, p.endpos - pos + 1))) > 0; ) {
                synchronized (UploadStub.class) {
                    System.arraycopy(buf, 0, p.file.data, (int) pos, n);
                    pos += n;
                    p.file.received += n;
                    p.next = Math.max(p.next, pos);
                }
            }
        } finally {
            synchronized (UploadStub.class) {
                p.active--;
                UploadStub.class.notifyAll();
            }
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
