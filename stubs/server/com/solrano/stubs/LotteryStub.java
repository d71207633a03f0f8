package com.solrano.stubs;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Stand-in for the lottery server (fbbs.example/lottery/*.aspx) that com.solrano.clientaward's
 * AwardApi calls: the prize wheel of an activity (index.aspx, with the draws the user has left and
 * the wheel's picture), a draw (reward.aspx), the draw log (awardlog.aspx: the user's own draws,
 * or every prize won with the sponsoring merchants) and redeeming a prize (getaward.aspx). A user
 * is the account LoginStub gave the request's lxt token; each user has DRAWS draws an activity.
 * Prizes are drawn by weight from the in-memory table; gifttype 8 means no prize.
 */
public class LotteryStub {
    static final String HOST = "fbbs.example";
    public static int DRAWS = 3;

    /** The wheel's segments in order (seqno 1..n): name, type, weight. */
    public static final List<Object[]> prizes = new ArrayList<Object[]>();
    public static final List<Map<String, Object>> merchants = new ArrayList<Map<String, Object>>();
    /** Every draw made, oldest first. */
    public static final List<Map<String, Object>> logs = new ArrayList<Map<String, Object>>();
    private static final Random random = new Random();
    private static int nextId = 5000;

    interface Page {
        Object answer(Map<String, String> p, LoginStub.User user) throws Exception;
    }

    static synchronized void install() {
        if (prizes.isEmpty()) {
            prizes.add(new Object[] {"手机一部", 1, 1});
            prizes.add(new Object[] {"谢谢参与", 8, 30});
            prizes.add(new Object[] {"100乐币", 3, 10});
            prizes.add(new Object[] {"谢谢参与", 8, 30});
            prizes.add(new Object[] {"充值卡50元", 2, 4});
            prizes.add(new Object[] {"谢谢参与", 8, 30});
            prizes.add(new Object[] {"10乐币", 3, 20});
            prizes.add(new Object[] {"谢谢参与", 8, 30});
            merchant("乐讯商城", "http://wap.portal.example/shop");
            merchant("手机配件店", "http://wap.portal.example/parts");
        }
        route("index.aspx", new Page() {
            public Object answer(Map<String, String> p, LoginStub.User user) {
                if (user == null) {
                    return error(-10, "登录已过期，请重新登录");
                }
                int acrid = ForumStub.num(p, "softid");
                Map<String, Object> a = new LinkedHashMap<String, Object>();
                a.put("acrid", acrid);
                a.put("acname", "幸运大转盘");
                a.put("remark", "每位用户可抽奖" + DRAWS + "次");
                a.put("imgpath", "http://" + HOST + "/lottery/wheel.png?n=" + prizes.size());
                a.put("count", DRAWS - drawsOf(user, acrid));
                a.put("giftcount", prizes.size());
                Map<String, Object> r = ForumStub.ok();
                r.put("activity", a);
                return r;
            }
        });
        route("reward.aspx", new Page() {
            public Object answer(Map<String, String> p, LoginStub.User user) {
                if (user == null) {
                    return error(-10, "登录已过期，请重新登录");
                }
                int acrid = ForumStub.num(p, "softid");
                if (drawsOf(user, acrid) >= DRAWS) {
                    return error(0, "您的抽奖次数已用完");
                }
                int total = 0;
                for (Object[] prize : prizes) {
                    total += (Integer) prize[2];
                }
                int pick = random.nextInt(total), seqno = 0;
                while (pick >= (Integer) prizes.get(seqno)[2]) {
                    pick -= (Integer) prizes.get(seqno++)[2];
                }
                Object[] prize = prizes.get(seqno);
                Map<String, Object> log = new LinkedHashMap<String, Object>();
                log.put("rid", ++nextId);
                log.put("acrid", acrid);
                log.put("giftrid", seqno + 1);
                log.put("giftname", prize[0]);
                log.put("userid", user.userid);
                log.put("nick", user.nick);
                log.put("remark", ForumStub.text(p, "remark"));
                log.put("dateflag", new SimpleDateFormat("yyyyMMdd").format(new Date()));
                log.put("writetime", new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(new Date()));
                log.put("isaward", (Integer) prize[1] < 8 ? 1 : 0);
                log.put("status", 0);
                logs.add(log);
                Map<String, Object> award = new LinkedHashMap<String, Object>();
                award.put("giftrid", seqno + 1);
                award.put("giftname", prize[0]);
                award.put("remark", "");
                award.put("gifttype", prize[1]);
                award.put("logrid", log.get("rid"));
                award.put("seqno", seqno + 1);
                Map<String, Object> r = ForumStub.ok();
                r.put("award", award);
                return r;
            }
        });
        route("awardlog.aspx", new Page() {
            public Object answer(Map<String, String> p, LoginStub.User user) {
                int acrid = ForumStub.num(p, "softid");
                boolean all = ForumStub.num(p, "isall") == 1;
                if (!all && user == null) {
                    return error(-10, "登录已过期，请重新登录");
                }
                List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> log : logs) {
                    if ((Integer) log.get("acrid") == acrid && (all ? (Integer) log.get("isaward") == 1
                            : (Integer) log.get("userid") == user.userid)) {
                        list.add(0, log);
                    }
                }
                Map<String, Object> r = ForumStub.page(p, list, "list");
                if (all) {
                    r.put("mlist", merchants);
                }
                return r;
            }
        });
        route("getaward.aspx", new Page() {
            public Object answer(Map<String, String> p, LoginStub.User user) {
                if (user == null) {
                    return error(-10, "登录已过期，请重新登录");
                }
                int rid = ForumStub.num(p, "rid");
                for (Map<String, Object> log : logs) {
                    if ((Integer) log.get("rid") == rid && (Integer) log.get("userid") == user.userid) {
                        if ((Integer) log.get("isaward") == 0) {
                            return error(0, "该次抽奖没有奖品");
                        }
                        if ((Integer) log.get("status") == 1) {
                            return error(0, "奖品已领取");
                        }
                        log.put("status", 1);
                        log.put("remark", ForumStub.text(p, "remark"));
                        Map<String, Object> r = ForumStub.ok();
                        r.put("msg", "领取成功：" + log.get("giftname"));
                        return r;
                    }
                }
                return error(0, "抽奖记录不存在");
            }
        });
        Stubs.route(HOST, "/lottery/wheel.png", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                Stubs.reply(ex, 200, "image/png", wheel(ForumStub.num(Stubs.params(ex), "n")));
            }
        });
    }

    private static void route(final String page, final Page answer) {
        Stubs.route(HOST, "/lottery/" + page, new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                Map<String, String> p = Stubs.params(ex);
                Object r;
                try {
                    synchronized (LotteryStub.class) {
                        r = answer.answer(p, LoginStub.userOf(p));
                    }
                } catch (Exception e) {
                    r = error(0, "请求参数错误");
                }
                Stubs.reply(ex, new Gson().toJson(r));
            }
        });
    }

    static int drawsOf(LoginStub.User user, int acrid) {
        int n = 0;
        for (Map<String, Object> log : logs) {
            n += (Integer) log.get("userid") == user.userid && (Integer) log.get("acrid") == acrid ? 1 : 0;
        }
        return n;
    }

    private static void merchant(String title, String url) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("title", title);
        m.put("url", url);
        merchants.add(m);
    }

    /** The wheel's picture: n segments in two alternating colours. */
    static byte[] wheel(int n) throws IOException {
        BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        n = Math.max(1, n);
        for (int i = 0; i < n; i++) {
            g.setColor(i % 2 == 0 ? new Color(0xFFC107) : new Color(0xE53935));
            g.fillArc(0, 0, 200, 200, 90 - i * 360 / n, -360 / n);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static Map<String, Object> error(int result, String msg) {
        Map<String, Object> r = ForumStub.error(1, msg);
        r.put("result", result);
        return r;
    }
}
