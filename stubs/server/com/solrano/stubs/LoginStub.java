package com.solrano.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

/**
 * Stand-in for the login server (login.example): accounts kept in memory, logged in by id or
 * bound phone and password, by device key (autologin.aspx) or QQ openid (qqlogin.aspx), both signed
 * with md5(key + keyrand) under the keys the SolranoKey stand-in's settings give; profiles,
 * password changes, find-password and bind-phone codes (the codes "sent by SMS" are kept in
 * {@link #sms}); the portal's web-login hand-over page (wap.portal.example/waplogin/client.aspx);
 * the share reports (sign.example/AKeySign/shareadd.aspx) and share links and share-code records
 * (clienterror.example/share.aspx, sharerecord.aspx).
 */
public class LoginStub {

	public static class User {
		public int userid;
		public String nick;
		public String password = "";
		public String phone = "";
		public String memo = "";
		public String openid;
		public String device;
		public String lxt;
	}

	public static final Map<Integer, User> users = new ConcurrentHashMap<Integer, User>();
	/** token to user id */
	static final Map<String, Integer> tokens = new ConcurrentHashMap<String, Integer>();
	/** the last code sent to each phone */
	public static final Map<String, String> sms = new ConcurrentHashMap<String, String>();
	/** pending find-password codes: code to the accounts it may reset */
	static final Map<String, List<Integer>> resetCodes = new ConcurrentHashMap<String, List<Integer>>();
	/** pending bind codes: code to "userid:phone" */
	static final Map<String, String> bindCodes = new ConcurrentHashMap<String, String>();
	/** the share reports received, "typeid|title|url" */
	public static final List<String> shares = new CopyOnWriteArrayList<String>();
	/** the requests received, by path */
	public static final List<String> requests = new CopyOnWriteArrayList<String>();
	/** while above 0, a password login is answered "busy, try again" (errortype 208) */
	public static volatile int busy;

	private static final Random random = new Random();
	private static int nextId = 20001;

	static void install() {
		if (users.isEmpty()) {
			addUser(10001, "阿明", "secret1", "13800138000");
			addUser(10002, "小红", "secret2", "13800138000");
			addUser(10003, "老王", "secret3", "");
		}
		Stubs.route("login.example", "/", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws IOException {
				String path = ex.getRequestURI().getPath();
				requests.add(path);
				if (path.startsWith("/face/")) {
					Stubs.reply(ex, 200, "image/png", face(path));
					return;
				}
				Stubs.reply(ex, login(path, Stubs.params(ex)));
			}
		});
		Stubs.route("wap.portal.example", "/waplogin/client.aspx", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws IOException {
				requests.add("/waplogin/client.aspx");
				Stubs.reply(ex, 200, "text/xml; charset=utf-8", clientXml(Stubs.params(ex)));
			}
		});
		Stubs.route("sign.example", "/AKeySign/shareadd.aspx", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws IOException {
				Map<String, String> p = Stubs.params(ex);
				int type = toInt(p.get("typeid"));
				String url = value(p, "url");
				if (type < 1 || type > 6 || url.length() == 0) {
					Stubs.reply(ex, "{\"label\":\"\",\"value\":0}");
					return;
				}
				shares.add(type + "|" + value(p, "title") + "|" + url);
				Stubs.reply(ex, "{\"label\":\"分享成功\",\"value\":" + shares.size() + "}");
			}
		});
		Stubs.route("clienterror.example", "/share.aspx", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws IOException {
				Map<String, String> p = Stubs.params(ex);
				int type = toInt(p.get("type"));
				if (type <= 0) {
					Stubs.reply(ex, "{\"result\":0,\"msg\":\"分享类型不正确\"}");
					return;
				}
				Stubs.reply(ex, "{\"result\":1,\"shareUrl\":\"http://clienterror.example/down.aspx?sid="
						+ value(p, "sid") + "&type=" + type + "\"}");
			}
		});
		Stubs.route("clienterror.example", "/sharerecord.aspx", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws IOException {
				Map<String, String> p = Stubs.params(ex);
				String code = value(p, "scode");
				if (!md5(code + System.getProperty("solrano.md5Key", "")).equals(p.get("check"))) {
					Stubs.reply(ex, "{\"result\":0,\"msg\":\"校验失败\"}");
					return;
				}
				shares.add("record|" + code);
				Stubs.reply(ex, "{\"result\":1,\"msg\":\"\"}");
			}
		});
	}

	public static synchronized User addUser(int userid, String nick, String password, String phone) {
		User u = new User();
		u.userid = userid > 0 ? userid : nextId++;
		u.nick = nick;
		u.password = password;
		u.phone = phone;
		users.put(u.userid, u);
		return u;
	}

	static String login(String path, Map<String, String> p) {
		if (path.equals("/login.aspx")) {
			return passwordLogin(p);
		}
		if (path.equals("/autologin.aspx") || path.equals("/qqlogin.aspx")) {
			boolean qq = path.equals("/qqlogin.aspx");
			String key = System.getProperty(qq ? "solrano.qqKey" : "solrano.autoKey", "");
			if (!md5(key + value(p, "keyrand")).equals(p.get("sign"))) {
				return error(3, "签名错误");
			}
			return qq ? qqLogin(p) : deviceLogin(p);
		}
		if (path.startsWith("/findpwd/")) {
			return findPassword(path, p);
		}
		User user = userOf(p);
		if (user == null) {
			return error(5, "请先登录");
		}
		if (path.equals("/user/info.aspx")) {
			boolean noPwd = user.password.length() == 0;
			return "{\"errortype\":0,\"msg\":\"\",\"info\":{\"nick\":" + json(user.nick) + ",\"memo\":"
					+ json(user.memo) + ",\"phone\":" + json(user.phone.length() > 0 ? user.phone : "未绑定")
					+ ",\"password\":" + json(noPwd ? "未设置" : "已设置") + ",\"setpwd\":" + (noPwd ? 1 : 0)
					+ "}}";
		}
		if (path.equals("/user/changepwd.aspx")) {
			String newPwd = value(p, "newpwd");
			if (user.password.length() > 0 && !user.password.equals(p.get("oldpwd"))) {
				return error(6, "原密码不正确");
			}
			if (newPwd.length() == 0) {
				return error(7, "请输入新密码");
			}
			if (!newPwd.equals(p.get("confirmpwd"))) {
				return error(8, "确认密码与新密码不一致");
			}
			user.password = newPwd;
			tokens.remove(user.lxt);
			return "{\"errortype\":0,\"msg\":\"密码修改成功\",\"lxt\":" + json(newToken(user)) + "}";
		}
		if (path.equals("/user/changenick.aspx") || path.equals("/user/changememo.aspx")) {
			boolean nick = path.equals("/user/changenick.aspx");
			String text = value(p, nick ? "nick" : "memo");
			if (text.length() == 0) {
				return error(7, nick ? "昵称不能为空" : "签名不能为空");
			}
			if (nick) {
				user.nick = text;
			} else {
				user.memo = text;
			}
			return error(0, "修改成功");
		}
		if (path.equals("/bindphone/sendcode.aspx")) {
			String phone = value(p, "phone");
			if (!phone.matches("1\\d{10}")) {
				return error(11, "手机号不正确");
			}
			bindCodes.put(sendCode(phone), user.userid + ":" + phone);
			return error(0, mask(phone));
		}
		if (path.equals("/bindphone/check.aspx")) {
			String bind = bindCodes.get(value(p, "code"));
			if (bind == null || !bind.startsWith(user.userid + ":")) {
				return error(10, "验证码不正确");
			}
			bindCodes.remove(value(p, "code"));
			user.phone = bind.substring(bind.indexOf(':') + 1);
			return error(0, "绑定成功");
		}
		return error(404, "no such call: " + path);
	}

	private static String passwordLogin(Map<String, String> p) {
		synchronized (LoginStub.class) {
			if (busy > 0) {
				busy--;
				return error(208, "服务器繁忙，请重试");
			}
		}
		String name = value(p, "username");
		String pwd = value(p, "pwd");
		if (name.length() == 0) {
			return error(1, "请输入账号");
		}
		List<User> found = new ArrayList<User>();
		for (User u : accounts(name)) {
			if (u.password.length() > 0 && u.password.equals(pwd)) {
				found.add(u);
			}
		}
		if (found.isEmpty()) {
			return error(2, "账号或密码错误");
		}
		return userList(found);
	}

	private static String qqLogin(Map<String, String> p) {
		String openid = value(p, "openid");
		if (openid.length() == 0) {
			return error(4, "QQ授权失败");
		}
		User user = null;
		for (User u : users.values()) {
			if (openid.equals(u.openid)) {
				user = u;
			}
		}
		if (user == null) {
			user = addUser(0, "QQ用户", "", "");
			user.openid = openid;
		}
		List<User> list = new ArrayList<User>();
		list.add(user);
		return userList(list);
	}

	private static String deviceLogin(Map<String, String> p) {
		String device = value(p, "imei");
		List<User> list = new ArrayList<User>();
		synchronized (LoginStub.class) {
			for (User u : users.values()) {
				if (device.equals(u.device)) {
					list.add(u);
				}
			}
			if (list.isEmpty()) {
				User user = addUser(0, "手机用户", "", "");
				user.device = device;
				list.add(user);
			}
		}
		return userList(list);
	}

	private static String findPassword(String path, Map<String, String> p) {
		if (path.equals("/findpwd/sendcode.aspx")) {
			String name = value(p, "phone");
			List<Integer> ids = new ArrayList<Integer>();
			String phone = "";
			for (User u : accounts(name)) {
				if (u.phone.length() > 0) {
					ids.add(u.userid);
					phone = u.phone;
				}
			}
			if (ids.isEmpty()) {
				return error(9, "该账号没有绑定手机");
			}
			resetCodes.put(sendCode(phone), ids);
			return error(0, mask(phone));
		}
		if (path.equals("/findpwd/checkcode.aspx")) {
			List<Integer> ids = resetCodes.get(value(p, "code"));
			if (ids == null) {
				return error(10, "验证码不正确");
			}
			List<User> list = new ArrayList<User>();
			for (Integer id : ids) {
				list.add(users.get(id));
			}
			StringBuilder sb = new StringBuilder("{\"errortype\":0,\"msg\":\"\",\"ulist\":[");
			for (int i = 0; i < list.size(); i++) {
				sb.append(i > 0 ? "," : "").append("{\"userid\":").append(list.get(i).userid)
						.append(",\"nick\":").append(json(list.get(i).nick)).append("}");
			}
			return sb.append("]}").toString();
		}
		if (path.equals("/findpwd/reset.aspx")) {
			String code = value(p, "code");
			List<Integer> ids = resetCodes.get(code);
			int userid = toInt(p.get("userid"));
			if (ids == null || !ids.contains(userid)) {
				return error(10, "验证码不正确");
			}
			if (value(p, "pwd").length() == 0) {
				return error(7, "请输入新密码");
			}
			users.get(userid).password = value(p, "pwd");
			resetCodes.remove(code);
			return error(0, "密码已重设");
		}
		return error(404, "no such call: " + path);
	}

	/** the portal's hand-over page after a web login: the account as XML, or no account */
	static String clientXml(Map<String, String> p) {
		List<User> found = new ArrayList<User>();
		for (User u : accounts(value(p, "account"))) {
			if (u.password.length() > 0 && u.password.equals(p.get("pwd"))) {
				found.add(u);
			}
		}
		if (found.isEmpty()) {
			return "<?xml version=\"1.0\" encoding=\"utf-8\"?><solrano><error>账号或密码错误</error></solrano>";
		}
		User u = found.get(0);
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?><solrano><userid>" + u.userid + "</userid><pwd>"
				+ xml(u.password) + "</pwd><nick>" + xml(u.nick) + "</nick><lxt>" + xml(token(u))
				+ "</lxt><vipimgurl>" + faceUrl(u) + "</vipimgurl></solrano>";
	}

	/** the account with that id, or the accounts bound to that phone */
	static List<User> accounts(String name) {
		List<User> list = new ArrayList<User>();
		User byId = users.get(toInt(name));
		if (byId != null) {
			list.add(byId);
		}
		for (User u : users.values()) {
			if (name.length() > 0 && name.equals(u.phone) && u != byId) {
				list.add(u);
			}
		}
		return list;
	}

	static User userOf(Map<String, String> p) {
		Integer id = tokens.get(value(p, "lxt"));
		return id == null ? null : users.get(id);
	}

	static String userList(List<User> list) {
		StringBuilder sb = new StringBuilder("{\"errortype\":0,\"msg\":\"\",\"userlist\":[");
		for (int i = 0; i < list.size(); i++) {
			User u = list.get(i);
			sb.append(i > 0 ? "," : "").append("{\"userid\":").append(u.userid).append(",\"nick\":")
					.append(json(u.nick)).append(",\"lxt\":").append(json(token(u)))
					.append(",\"userface\":").append(json(faceUrl(u))).append(",\"facebig\":")
					.append(json(faceUrl(u))).append(",\"stone\":0}");
		}
		return sb.append("]}").toString();
	}

	static synchronized String token(User u) {
		return u.lxt != null && tokens.containsKey(u.lxt) ? u.lxt : newToken(u);
	}

	static synchronized String newToken(User u) {
		u.lxt = Long.toHexString(random.nextLong() & Long.MAX_VALUE) + u.userid;
		tokens.put(u.lxt, u.userid);
		return u.lxt;
	}

	static synchronized String sendCode(String phone) {
		String code;
		do {
			code = String.valueOf(100000 + random.nextInt(900000));
		} while (resetCodes.containsKey(code) || bindCodes.containsKey(code));
		sms.put(phone, code);
		return code;
	}

	static String faceUrl(User u) {
		return "http://login.example/face/" + u.userid + ".png";
	}

	/** a 48x48 face in a colour of the user's own */
	static byte[] face(String path) throws IOException {
		int id = toInt(path.replaceAll("\\D", ""));
		BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
		Color color = Color.getHSBColor((id % 360) / 360f, 0.5f, 0.9f);
		for (int x = 0; x < 48; x++) {
			for (int y = 0; y < 48; y++) {
				image.setRGB(x, y, color.getRGB());
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	static String mask(String phone) {
		return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
	}

	static String error(int type, String msg) {
		return "{\"errortype\":" + type + ",\"msg\":" + json(msg) + "}";
	}

	static String value(Map<String, String> p, String key) {
		String v = p.get(key);
		return v == null ? "" : v;
	}

	static int toInt(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	static String json(String s) {
		if (s == null) {
			return "\"\"";
		}
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	static String xml(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	static String md5(String text) {
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : d) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
