package com.solrano.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the wallpaper server (wallpaper.example), written from its callers PicClassService
 * and PicListService (com.solrano.wallpaper): the categories (picclass.aspx) and the pictures of a
 * screen mode, category and order, page by page (piclist.aspx), and each picture's preview and
 * full image (PNG, drawn in the picture's own colour). A picture's preview and full image have
 * the same file name in two folders: the viewer finds the downloaded file by either. The pictures and categories are kept in
 * memory; reset() puts back the starting set.
 */
public class WallpaperStub {
    public static final String HOST = "wallpaper.example";
    /** Every request, in order: its path and query. */
    public static final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    /** While true, the two lists answer 500. */
    public static volatile boolean down;

    public static class Category {
        public final int classid;
        public final String classname;

        Category(int classid, String classname) {
            this.classid = classid;
            this.classname = classname;
        }
    }

    public static class Picture {
        public final int picid;
        public final int classid;
        /** The screen mode it is made for: 1 landscape (the home screen's width), 2 portrait. */
        public final int typeid;
        public final String title;
        public final int hot;
        public final long writetime;

        public Picture(int picid, int classid, int typeid, String title, int hot, long writetime) {
            this.picid = picid;
            this.classid = classid;
            this.typeid = typeid;
            this.title = title;
            this.hot = hot;
            this.writetime = writetime;
        }

        public String prevurl() {
            return "http://" + HOST + "/pic/thumb/" + picid + ".png";
        }

        public String acturl() {
            return "http://" + HOST + "/pic/full/" + picid + ".png";
        }
    }

    public static final List<Category> categories = Collections.synchronizedList(new ArrayList<Category>());
    public static final List<Picture> pictures = Collections.synchronizedList(new ArrayList<Picture>());

    private static final Pattern IMAGE = Pattern.compile("/pic/(thumb|full)/(\\d+)\\.png");
    private static final long START = 1400000000000L;

    /** The starting set: three categories, 15 pictures of each screen mode spread over them. */
    public static synchronized void reset() {
        requests.clear();
        down = false;
        categories.clear();
        pictures.clear();
        categories.add(new Category(1, "风景"));
        categories.add(new Category(2, "动漫"));
        categories.add(new Category(3, "明星"));
        int picid = 0;
        for (int typeid = 1; typeid <= 2; typeid++) {
            for (int k = 0; k < 15; k++) {
                picid++;
                pictures.add(new Picture(picid, 1 + k % 3, typeid, "壁纸" + picid, (picid * 37) % 100, START + picid * 60000L));
            }
        }
    }

    static void install() {
        reset();
        Stubs.route(HOST, "/client/json/piclist.aspx", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                requests.add(ex.getRequestURI().toString());
                if (down) {
                    Stubs.reply(ex, 500, "text/plain", "down");
                    return;
                }
                Stubs.reply(ex, picList(Stubs.params(ex)).toString());
            }
        });
        Stubs.route(HOST, "/client/json/picclass.aspx", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                requests.add(ex.getRequestURI().toString());
                if (down) {
                    Stubs.reply(ex, 500, "text/plain", "down");
                    return;
                }
                Stubs.reply(ex, picClass(Stubs.params(ex)).toString());
            }
        });
        Stubs.route(HOST, "/pic/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                requests.add(ex.getRequestURI().toString());
                Matcher m = IMAGE.matcher(ex.getRequestURI().getPath());
                Picture pic = m.matches() ? find(Integer.parseInt(m.group(2))) : null;
                if (pic == null) {
                    Stubs.reply(ex, 404, "text/plain", "no picture " + ex.getRequestURI().getPath());
                    return;
                }
                Stubs.reply(ex, 200, "image/png", image(pic, m.group(1).equals("full")));
            }
        });
    }

    public static Picture find(int picid) {
        synchronized (pictures) {
            for (Picture p : pictures) {
                if (p.picid == picid) {
                    return p;
                }
            }
        }
        return null;
    }

    private static int number(Map<String, String> params, String name, int def) {
        try {
            return Integer.parseInt(params.get(name).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** One page of the pictures of a screen mode (typeid) and category (classid, "" for all); orid 2 is by popularity, 1 newest first. */
    static JsonObject picList(Map<String, String> params) {
        int typeid = number(params, "typeid", 0);
        int classid = number(params, "classid", 0);
        final String orid = String.valueOf(params.get("orid"));
        List<Picture> chosen = new ArrayList<Picture>();
        synchronized (pictures) {
            for (Picture p : pictures) {
                if ((typeid == 0 || p.typeid == typeid) && (classid == 0 || p.classid == classid)) {
                    chosen.add(p);
                }
            }
        }
        Collections.sort(chosen, new Comparator<Picture>() {
            @Override
            public int compare(Picture a, Picture b) {
                if (orid.equals("2") && a.hot != b.hot) {
                    return b.hot - a.hot;
                }
                if (orid.equals("1") && a.writetime != b.writetime) {
                    return a.writetime > b.writetime ? -1 : 1;
                }
                return a.picid - b.picid;
            }
        });
        JsonArray pic = new JsonArray();
        for (Picture p : page(chosen, params)) {
            JsonObject o = new JsonObject();
            o.addProperty("picid", p.picid);
            o.addProperty("classid", p.classid);
            o.addProperty("typeid", p.typeid);
            o.addProperty("screenid", p.typeid);
            o.addProperty("title", p.title);
            o.addProperty("hot", p.hot);
            o.addProperty("writetime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(p.writetime)));
            o.addProperty("downstat", "0");
            o.addProperty("prevurl", p.prevurl());
            o.addProperty("acturl", p.acturl());
            pic.add(o);
        }
        JsonObject json = new JsonObject();
        json.add("pic", pic);
        return json;
    }

    /** One page of the categories, each with its count of pictures of the screen mode (typeid) and the first one's preview. */
    static JsonObject picClass(Map<String, String> params) {
        int typeid = number(params, "typeid", 0);
        List<Category> all;
        synchronized (categories) {
            all = new ArrayList<Category>(categories);
        }
        JsonArray list = new JsonArray();
        for (Category c : page(all, params)) {
            int nums = 0;
            String imgurl = "";
            synchronized (pictures) {
                for (Picture p : pictures) {
                    if (p.classid == c.classid && (typeid == 0 || p.typeid == typeid)) {
                        if (nums++ == 0) {
                            imgurl = p.prevurl();
                        }
                    }
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("classid", c.classid);
            o.addProperty("classname", c.classname);
            o.addProperty("imgurl", imgurl);
            o.addProperty("nums", String.valueOf(nums));
            list.add(o);
        }
        JsonObject json = new JsonObject();
        json.add("picclass", list);
        return json;
    }

    private static <T> List<T> page(List<T> all, Map<String, String> params) {
        int page = Math.max(1, number(params, "page", 1));
        int size = Math.max(1, number(params, "pagesize", 12));
        int from = Math.min(all.size(), (page - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    /** The picture as a PNG: the full image at its screen mode's size, the preview at the grid's cell proportions. */
    public static byte[] image(Picture pic, boolean full) throws IOException {
        int w;
        int h;
        if (full) {
            w = pic.typeid == 1 ? 960 : 480;
            h = 800;
        } else {
            w = pic.typeid == 1 ? 221 : 144;
            h = pic.typeid == 1 ? 176 : 231;
        }
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB(pic.picid / 30f, 0.6f, 0.9f)));
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
