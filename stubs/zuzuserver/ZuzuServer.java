// Replacement for the app's server (not its real code): a small HTTP server on the JDK's
// com.sun.net.httpserver with an in-memory store. It answers by path whatever the host (direct or
// proxy-form requests), with the envelope {errorCode, errormsg, data} (application errors as HTTP 200
// with errorCode != 0), money in cents, and login tokens read from the header x-header-zuzu-token.
// Reference lists (cities, industries, skill labels, gifts, ...) come from the data file named by the
// system property zuzu.refdata (default stubs/zuzuserver/refdata.json, relative to the working dir).
// Uploads and PUT objects (the log upload of the OSS SDK) are kept in memory and served back by path.
package zuzuserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class ZuzuServer {
	static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
	static final int PAGE = 10;
	/** errorCode values the app recognises, and the one used when no valid token was sent. */
	public static final int E_FAIL = 1, E_LOGIN = 10000, E_REGISTERED = 12000, E_BALANCE = 14000, E_REALNAME = 41000;

	// ---------------------------------------------------------------- the store (public for tests)

	public static class User {
		public int id;
		public String phone, pwd, token, nickname, birthday, horoscope, introduction, wechartAccount, headPhotoUrl;
		public String personChatId, chatpwd, payPwd, payName, alipayAccount, wechatOpenid;
		public String identitycard, personalphoto, videoUrl, videoName, videoImg;
		public int gender, area, height, vocation, type, level = 1, v3status = 1;
		/** cents */
		public int balance, chongzhi, tixian;
		/** zuzu coins */
		public int zzb;
		public double longitude, latitude;
		public long createTime = System.currentTimeMillis();
		public final List<Object[]> images = new ArrayList<>(); // {Integer id, String url}
		public final Set<Integer> follows = new LinkedHashSet<>(), blacks = new LinkedHashSet<>(), friends = new LinkedHashSet<>();
		/** gifts held: gift id -> count (received ones, which can be sent on or exchanged for cash) */
		public final Map<Integer, Integer> gifts = new LinkedHashMap<>();
		public final List<String[]> payPwdRequests = new ArrayList<>(); // {IDcard url, handCard url}
	}

	public static class Lease {
		public int id, userId, skillId, price, priceType, scheduleTime, questionPrice;
		public String skill, detail, phone, weixin, ask;
		public List<String> photos = new ArrayList<>();
		public long createTime = System.currentTimeMillis();
		public boolean deleted;
		public final Set<Integer> favorites = new LinkedHashSet<>();
		public final List<Object[]> discuss = new ArrayList<>(); // {Integer userId, Integer type, String msg}
	}

	public static class Order {
		public int id, leaseId, yid, jid, willing, skillId, priceType, status;
		public String reservationdate, reservationtime, reservation, ask, skill, phone;
		public boolean buyerEvaluated, providerEvaluated, arbitrated;
		public long createTime = System.currentTimeMillis(), endtime;
	}

	public static class Comment {
		public int id, orderId, leaseId, fromId, toId, score, anonymous;
		public String timely, tags, msg, images;
		public long createTime = System.currentTimeMillis();
	}

	public static class Question {
		public int id, leaseId, askerId, ownerId, isPublic, price;
		public String question;
		public long time = System.currentTimeMillis();
		/** answer: aId is 0 until answered */
		public int aId, voiceLength, listenPrice;
		public String voice;
		public final Set<Integer> listeners = new LinkedHashSet<>();
		public final List<Object[]> comments = new ArrayList<>(); // {Integer userId, String content, Long time}
	}

	public static class Dynamic {
		public int id, userId, readCount;
		public String dyname, images;
		public long createTime = System.currentTimeMillis();
		public boolean deleted;
		public final Set<Integer> praise = new LinkedHashSet<>();
	}

	public static class FriendApply {
		public int id, fromId, toId, status;
		public String friendname;
		public long time = System.currentTimeMillis();
	}

	public static class Notice {
		public int id, userId;
		public String content;
		public long time = System.currentTimeMillis();
	}

	/** A stored upload or PUT object. */
	public static class Obj {
		public final String type;
		public final byte[] data;

		Obj(String type, byte[] data) {
			this.type = type;
			this.data = data;
		}
	}

	public final Map<Integer, User> users = new LinkedHashMap<>();
	public final Map<Integer, Lease> leases = new LinkedHashMap<>();
	public final Map<Integer, Order> orders = new LinkedHashMap<>();
	public final List<Comment> comments = new ArrayList<>();
	public final Map<Integer, Question> questions = new LinkedHashMap<>();
	public final Map<Integer, Dynamic> dynamics = new LinkedHashMap<>();
	public final List<FriendApply> friendApplies = new ArrayList<>();
	public final List<Notice> notices = new ArrayList<>();
	/** complaints, chat reports, feedback, wallet records: each a map of what was sent */
	public final List<Map<String, Object>> complaints = new ArrayList<>(), feedbacks = new ArrayList<>(),
			recharges = new ArrayList<>(), withdrawals = new ArrayList<>();
	public final Map<String, Integer> tradeNos = new LinkedHashMap<>();
	public final Map<String, Obj> objects = new LinkedHashMap<>();
	/** For tests: paths answered with an app error (errorCode 1) carrying this message, whatever was sent. */
	public final Map<String, String> failures = new java.util.concurrent.ConcurrentHashMap<>();
	private final Map<String, String> smsCodes = new HashMap<>();
	private int seq = 1;
	private final Random random = new Random();
	private final JsonObject ref;

	// ---------------------------------------------------------------- server

	interface Route {
		Object run(Req r, String arg) throws Exception;
	}

	static class AppError extends RuntimeException {
		final int code;

		AppError(int code, String msg) {
			super(msg);
			this.code = code;
		}
	}

	/** A response sent as is (no envelope). */
	static class Raw {
		final String type;
		final byte[] body;
		final Map<String, String> headers = new LinkedHashMap<>();

		Raw(String type, byte[] body) {
			this.type = type;
			this.body = body;
		}

		static Raw json(Object o) {
			return new Raw("application/json;charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
		}
	}

	static class Part {
		String name, filename, type;
		byte[] data;
	}

	static class Req {
		String method, path, token;
		byte[] body;
		final Map<String, String> form = new LinkedHashMap<>();
		final List<Part> parts = new ArrayList<>();

		String s(String k) {
			return form.get(k);
		}

		String s(String k, String def) {
			String v = form.get(k);
			return v == null ? def : v;
		}

		int i(String k, int def) {
			String v = form.get(k);
			if (v == null || v.trim().isEmpty())
				return def;
			try {
				return (int) Double.parseDouble(v.trim());
			} catch (NumberFormatException e) {
				return def;
			}
		}

		List<Part> files(String name) {
			return parts.stream().filter(p -> p.name.equals(name) && p.filename != null).collect(Collectors.toList());
		}

		Part file(String name) {
			List<Part> l = files(name);
			return l.isEmpty() ? null : l.get(l.size() - 1);
		}
	}

	private HttpServer http;
	private String base = "";
	private final Map<String, Route> exact = new HashMap<>(), prefix = new HashMap<>();

	public ZuzuServer() {
		String file = System.getProperty("zuzu.refdata", "stubs/zuzuserver/refdata.json");
		try {
			ref = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
		} catch (IOException e) {
			throw new IllegalStateException("reference data not readable: " + Paths.get(file).toAbsolutePath(), e);
		}
		routes();
	}

	/** Starts on a free port of 127.0.0.1. */
	public String start() throws IOException {
		return start(0);
	}

	public synchronized String start(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::exchange);
		http.setExecutor(Executors.newCachedThreadPool(task -> {
			Thread t = new Thread(task, "zuzuserver");
			t.setDaemon(true);
			return t;
		}));
		http.start();
		base = "http://127.0.0.1:" + http.getAddress().getPort();
		return base;
	}

	public String baseUrl() {
		return base;
	}

	public void stop() {
		if (http != null) {
			http.stop(0);
			http = null;
		}
	}

	public static void main(String[] args) throws IOException {
		ZuzuServer s = new ZuzuServer();
		System.out.println(s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8765));
	}

	// ---------------------------------------------------------------- test access

	/** The last SMS code sent to this phone, or null. */
	public synchronized String lastSmsCode(String phone) {
		return smsCodes.get(phone);
	}

	public synchronized User userByPhone(String phone) {
		return users.values().stream().filter(u -> phone.equals(u.phone)).findFirst().orElse(null);
	}

	/** Creates an account as registration does (for a test's other party). */
	public synchronized User createUser(String phone, String pwd, String nickname) {
		User u = newUser(phone, pwd);
		u.nickname = nickname;
		return u;
	}

	/** The stored object at this path (upload or PUT), or null. */
	public synchronized Obj object(String path) {
		return objects.get(path);
	}

	// ---------------------------------------------------------------- plumbing

	private void exchange(HttpExchange ex) throws IOException {
		try {
			Req r = parse(ex);
			Object out;
			synchronized (this) {
				out = dispatch(r);
			}
			Raw raw = out instanceof Raw ? (Raw) out : Raw.json(out);
			if (raw.body == null) {
				ex.sendResponseHeaders(404, -1);
				return;
			}
			ex.getResponseHeaders().set("Content-Type", raw.type);
			raw.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
			boolean head = "HEAD".equals(r.method);
			ex.sendResponseHeaders(200, head || raw.body.length == 0 ? -1 : raw.body.length);
			if (!head)
				try (OutputStream os = ex.getResponseBody()) {
					os.write(raw.body);
				}
		} catch (Exception e) {
			e.printStackTrace();
			ex.sendResponseHeaders(500, -1);
		} finally {
			ex.close();
		}
	}

	private Req parse(HttpExchange ex) throws IOException {
		Req r = new Req();
		r.method = ex.getRequestMethod();
		r.path = ex.getRequestURI().getPath();
		r.token = ex.getRequestHeaders().getFirst("x-header-zuzu-token");
		try (InputStream in = ex.getRequestBody()) {
			r.body = in.readAllBytes();
		}
		String q = ex.getRequestURI().getRawQuery();
		if (q != null)
			parseForm(q, r);
		String ct = ex.getRequestHeaders().getFirst("Content-Type");
		ct = ct == null ? "" : ct;
		if (ct.startsWith("multipart/")) {
			Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
			if (m.find())
				parseMultipart(r.body, m.group(1), r);
		} else if (ct.startsWith("application/x-www-form-urlencoded")) {
			parseForm(new String(r.body, StandardCharsets.ISO_8859_1), r);
		}
		if (r.token == null || r.token.isEmpty())
			r.token = r.form.get("token");
		return r;
	}

	private static void parseForm(String s, Req r) {
		for (String kv : s.split("&")) {
			if (kv.isEmpty())
				continue;
			int eq = kv.indexOf('=');
			String k = eq < 0 ? kv : kv.substring(0, eq), v = eq < 0 ? "" : kv.substring(eq + 1);
			r.form.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
		}
	}

	private static final Pattern NAME = Pattern.compile("[;\\s]name=\"([^\"]*)\""), FILENAME = Pattern.compile("filename=\"([^\"]*)\""),
			TYPE = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)");

	private static void parseMultipart(byte[] b, String boundary, Req r) {
		byte[] d = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(b, d, 0);
		while (pos >= 0) {
			int start = pos + d.length;
			if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-')
				break;
			start += 2;
			int next = indexOf(b, d, start), hdrEnd = indexOf(b, crlf2, start);
			if (next < 0 || hdrEnd < 0 || hdrEnd > next)
				break;
			String hdr = new String(b, start, hdrEnd - start, StandardCharsets.UTF_8);
			Part p = new Part();
			Matcher m = NAME.matcher(hdr);
			p.name = m.find() ? m.group(1) : "";
			m = FILENAME.matcher(hdr);
			p.filename = m.find() ? m.group(1) : null;
			m = TYPE.matcher(hdr);
			p.type = m.find() ? m.group(1).trim() : null;
			int end = Math.max(hdrEnd + 4, next - 2);
			p.data = java.util.Arrays.copyOfRange(b, hdrEnd + 4, end);
			// a part without a file name is a form field unless it declares a non-text type (a byte stream)
			if (p.filename == null && p.type != null && !p.type.startsWith("text/"))
				p.filename = p.name;
			if (p.filename == null)
				r.form.put(p.name, new String(p.data, StandardCharsets.UTF_8));
			r.parts.add(p);
			pos = next;
		}
	}

	private static int indexOf(byte[] b, byte[] pat, int from) {
		outer: for (int i = Math.max(from, 0); i <= b.length - pat.length; i++) {
			for (int j = 0; j < pat.length; j++)
				if (b[i + j] != pat[j])
					continue outer;
			return i;
		}
		return -1;
	}

	private Object dispatch(Req r) {
		String p = r.path;
		if ("PUT".equals(r.method))
			return putObject(r);
		if (failures.containsKey(p))
			return env(E_FAIL, failures.get(p), null);
		Route route = exact.get(p);
		String arg = null;
		if (route == null) {
			String best = null;
			for (String k : prefix.keySet())
				if (p.startsWith(k) && (best == null || k.length() > best.length()))
					best = k;
			if (best != null) {
				route = prefix.get(best);
				arg = p.substring(best.length());
			}
		}
		if (route == null)
			return getObject(p);
		try {
			Object data = route.run(r, arg);
			return data instanceof Raw ? data : env(0, "", data);
		} catch (AppError e) {
			return env(e.code, e.getMessage(), null);
		} catch (Exception e) {
			e.printStackTrace();
			return env(E_FAIL, "服务器错误", null);
		}
	}

	private static Map<String, Object> env(int code, String msg, Object data) {
		return m("errorCode", code, "errormsg", msg, "data", data);
	}

	private Raw putObject(Req r) {
		// Any PUT is stored whatever its Authorization header holds, unlike OSS, which refuses a
		// request whose signature does not match.
		objects.put(r.path, new Obj("application/octet-stream", r.body));
		Raw raw = new Raw("application/xml", new byte[0]);
		try {
			StringBuilder sb = new StringBuilder();
			for (byte x : MessageDigest.getInstance("MD5").digest(r.body))
				sb.append(String.format("%02X", x));
			raw.headers.put("ETag", "\"" + sb + "\"");
		} catch (Exception ignored) {
		}
		raw.headers.put("x-oss-request-id", UUID.randomUUID().toString());
		return raw;
	}

	private Raw getObject(String path) {
		int at = path.indexOf('@'); // image-style suffixes such as @!p8080
		if (at > 0)
			path = path.substring(0, at);
		Obj o = objects.get(path);
		if (o != null)
			return new Raw(o.type, o.data);
		if (path.startsWith("/static/") && path.endsWith(".png"))
			return new Raw("image/png", placeholderPng(path));
		if (path.equals("/"))
			return new Raw("text/html;charset=utf-8", "<html><body>zuzu</body></html>".getBytes(StandardCharsets.UTF_8));
		return new Raw("text/plain", null);
	}

	/** A plain one-colour picture for the reference-data images (colour from the name). */
	private static byte[] placeholderPng(String name) {
		BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
		Color c = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.4f, 0.9f);
		for (int x = 0; x < 64; x++)
			for (int y = 0; y < 64; y++)
				img.setRGB(x, y, c.getRGB());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(img, "png", out);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return out.toByteArray();
	}

	private String store(Part p, String dir) {
		String name = p.filename == null || p.filename.isEmpty() ? p.name : p.filename.replaceAll("[^A-Za-z0-9._-]", "_");
		String path = "/files/" + dir + "/" + (seq++) + "_" + name;
		String type = p.type == null || p.type.startsWith("application/octet-stream") ? java.net.URLConnection.guessContentTypeFromName(name) : p.type;
		objects.put(path, new Obj(type == null ? "application/octet-stream" : type, p.data));
		return base + path;
	}

	private void get(String path, Route r) {
		(path.endsWith("/") ? prefix : exact).put(path, r);
	}

	static Map<String, Object> m(Object... kv) {
		Map<String, Object> map = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2)
			map.put((String) kv[i], kv[i + 1]);
		return map;
	}

	static AppError fail(String msg) {
		return new AppError(E_FAIL, msg);
	}

	private User me(Req r) {
		User u = optUser(r);
		if (u == null)
			throw new AppError(E_LOGIN, "请重新登录");
		return u;
	}

	private User optUser(Req r) {
		if (r.token == null || r.token.isEmpty())
			return null;
		for (User u : users.values())
			if (r.token.equals(u.token))
				return u;
		return null;
	}

	private User user(int id) {
		User u = users.get(id);
		if (u == null)
			throw fail("用户不存在");
		return u;
	}

	private static int num(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			throw fail("参数错误");
		}
	}

	private static <T> List<T> page(List<T> all, int from) {
		from = Math.max(0, from);
		return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE)));
	}

	private static <T> List<T> rev(java.util.Collection<T> c, Predicate<T> keep) {
		List<T> l = c.stream().filter(keep).collect(Collectors.toList());
		Collections.reverse(l);
		return l;
	}

	private String url(String path) {
		return path == null || path.isEmpty() || path.startsWith("http") ? path : base + path;
	}

	private static String date(long t, String fmt) {
		return new SimpleDateFormat(fmt).format(new Date(t));
	}

	private void notice(int userId, String content) {
		Notice n = new Notice();
		n.id = seq++;
		n.userId = userId;
		n.content = content;
		notices.add(n);
	}

	private void checkPay(User u, String payPwd) {
		if (u.payPwd == null)
			throw fail("请先设置支付密码");
		if (!u.payPwd.equals(payPwd))
			throw fail("支付密码错误");
	}

	private void charge(User u, int cents) {
		if (cents < 0)
			throw fail("金额错误");
		if (u.balance < cents)
			throw new AppError(E_BALANCE, "余额不足");
		u.balance -= cents;
	}

	// ---------------------------------------------------------------- derived values

	private User newUser(String phone, String pwd) {
		User u = new User();
		u.id = seq++;
		u.phone = phone;
		u.pwd = pwd;
		u.personChatId = "zz" + u.id;
		u.chatpwd = Integer.toHexString(random.nextInt());
		u.headPhotoUrl = url("/static/defalutHeader.png");
		users.put(u.id, u);
		return u;
	}

	static int age(User u) {
		if (u.birthday == null)
			return 0;
		Matcher m = Pattern.compile("(\\d{4})\\D+(\\d{1,2})\\D+(\\d{1,2})").matcher(u.birthday);
		if (!m.find())
			return 0;
		Calendar now = Calendar.getInstance();
		int age = now.get(Calendar.YEAR) - Integer.parseInt(m.group(1));
		int md = Integer.parseInt(m.group(2)) * 100 + Integer.parseInt(m.group(3));
		if ((now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH) < md)
			age--;
		return Math.max(age, 0);
	}

	static int zuzuid(User u) {
		return 100000 + u.id;
	}

	private String cityName(int id) {
		for (JsonElement e : ref.getAsJsonArray("cities"))
			if (e.getAsJsonObject().get("_id").getAsInt() == id)
				return e.getAsJsonObject().get("areaName").getAsString();
		return null;
	}

	private String industryName(int id) {
		for (JsonElement e : ref.getAsJsonArray("industries")) {
			JsonObject o = e.getAsJsonObject();
			if (o.get("_id").getAsInt() == id)
				return o.get("industrylist").getAsString();
			for (JsonElement c : o.getAsJsonArray("child"))
				if (c.getAsJsonObject().get("_id").getAsInt() == id)
					return c.getAsJsonObject().get("industrylist").getAsString();
		}
		return null;
	}

	private String refName(String table, String key) {
		JsonElement e = key == null ? null : ref.getAsJsonObject(table).get(key);
		return e == null ? null : e.getAsString();
	}

	static String priceTypeName(int code) {
		switch (code) {
		case 102:
			return "元/小时";
		case 103:
			return "元/天";
		case 104:
			return "元/半天";
		default:
			return "元/单";
		}
	}

	private List<Comment> commentsTo(Predicate<Comment> p) {
		return rev(comments, p);
	}

	private double score(User u) {
		return comments.stream().filter(c -> c.toId == u.id).mapToInt(c -> c.score).average().orElse(0);
	}

	private Map<String, Object> saleCount(List<Comment> l) {
		return m("best", l.stream().filter(c -> c.score >= 4).count(), "good", l.stream().filter(c -> c.score == 3).count(), "bad",
				l.stream().filter(c -> c.score <= 2).count());
	}

	private int deals(Lease l) {
		return (int) orders.values().stream().filter(o -> o.leaseId == l.id && o.status == 4).count();
	}

	private int deals(User u) {
		return (int) orders.values().stream().filter(o -> o.jid == u.id && o.status == 4).count();
	}

	private List<Lease> leasesOf(int userId) {
		return rev(leases.values(), l -> l.userId == userId && !l.deleted);
	}

	private Lease lease(int id) {
		Lease l = leases.get(id);
		if (l == null || l.deleted)
			throw fail("该技能不存在或已删除");
		return l;
	}

	private String firstSkill(User u) {
		List<Lease> l = leasesOf(u.id);
		return l.isEmpty() ? null : l.get(0).skill;
	}

	/** The full user as the app keeps it after login (UserBean). */
	private Map<String, Object> userBean(User u) {
		return m("_id", u.id, "phone", u.phone, "nickname", u.nickname, "headPhotoUrl", u.headPhotoUrl, "personalimages", u.headPhotoUrl,
				"gender", u.gender, "type", u.type, "level", u.level, "zuzuid", zuzuid(u), "pay_pwd", u.payPwd == null ? "" : "******",
				"payName", u.payName, "alipayAccount", u.alipayAccount, "wechatOpenid", u.wechatOpenid, "wechartAccount", u.wechartAccount,
				"v3status", u.v3status, "birthday", u.birthday, "area", u.area, "areaName", cityName(u.area), "height", u.height,
				"horoscope", u.horoscope, "vocation", u.vocation, "introduction", u.introduction, "age", age(u), "friendCount",
				u.friends.size(), "balance", u.balance, "personChatId", u.personChatId, "chatpwd", u.chatpwd, "token", u.token);
	}

	/** A short public card; fits InterstBean, BlackUserBean, SortModel, OrderUserBean, SUserBean and the like. */
	private Map<String, Object> card(User u, User viewer) {
		return m("_id", u.id, "nickname", u.nickname, "nickName", u.nickname, "headPhotoUrl", u.headPhotoUrl, "personChatId",
				u.personChatId, "age", age(u), "gender", u.gender, "zuzuid", zuzuid(u), "level", u.level, "type", u.type, "skill",
				firstSkill(u), "score", score(u), "attent", viewer != null && viewer.follows.contains(u.id) ? 1 : 0, "attentId", u.id,
				"skillCnt", leasesOf(u.id).size(), "areaName", cityName(u.area));
	}

	/** One listing in the home feed and the skill lists (HomePageUserBean, SkillUserBean). */
	private Map<String, Object> feedItem(Lease l) {
		User o = users.get(l.userId);
		return m("id", l.id, "_id", l.id, "userId", o.id, "headPhotoUrl", o.headPhotoUrl, "image", l.photos.isEmpty() ? null : l.photos.get(0),
				"images", l.photos.stream().map(p -> m("image", p)).collect(Collectors.toList()), "level", o.level, "gender", o.gender,
				"skill", l.skill, "price", l.price, "priceType", priceTypeName(l.priceType), "chengjiao", deals(l), "skill_detail", l.detail,
				"nickname", o.nickname, "age", age(o), "areaName", cityName(o.area), "score", score(o), "personChatId", o.personChatId);
	}

	private Order order(int id, User u) {
		Order o = orders.get(id);
		if (o == null || (o.yid != u.id && o.jid != u.id))
			throw fail("订单不存在");
		return o;
	}

	private void refund(Order o) {
		users.get(o.yid).balance += o.willing;
	}

	private Map<String, Object> meetBean(Order o, User me) {
		User other = users.get(o.yid == me.id ? o.jid : o.yid);
		return m("_id", o.id, "orderid", o.id, "jid", o.jid, "createTime", o.createTime, "personChatId", other.personChatId, "zuzuid",
				zuzuid(other), "reservation", o.reservation, "reservationtime", o.reservationtime, "reservationdate", o.reservationdate,
				"endtime", o.endtime, "status", o.status, "nickname", other.nickname, "age", age(other), "gender", other.gender,
				"headPhotoUrl", other.headPhotoUrl, "skill", o.skill, "pay_money", o.willing);
	}

	private Map<String, Object> commentBean(Comment c) {
		User f = users.get(c.fromId);
		Lease l = leases.get(c.leaseId);
		return m("uId", c.anonymous == 1 ? 0 : f.id, "anonymous", c.anonymous, "commentImg", c.images, "createTime", c.createTime,
				"headPhotoUrl", c.anonymous == 1 ? null : f.headPhotoUrl, "msg", c.msg, "nickname", c.anonymous == 1 ? "匿名用户" : f.nickname,
				"score", c.score, "skill", l == null ? null : l.skill, "timely", c.timely, "timelyName", refName("timely", c.timely), "tags", c.tags);
	}

	private boolean canHear(Question q, User viewer) {
		return viewer != null && (viewer.id == q.askerId || viewer.id == q.ownerId || q.listeners.contains(viewer.id));
	}

	/** MyAskBean: the asker's name and photo at the top, the answerer as user, the voice only when unlocked for the viewer. */
	private Map<String, Object> askBean(Question q, User viewer) {
		User asker = users.get(q.askerId), owner = users.get(q.ownerId);
		String mine = null;
		for (Object[] c : q.comments)
			if (viewer != null && (Integer) c[0] == viewer.id)
				mine = (String) c[1];
		return m("qId", q.id, "aId", q.aId, "question", q.question, "content", mine, "ask_time", date(q.time, "yyyy-MM-dd HH:mm"),
				"headPhotoUrl", asker.headPhotoUrl, "nickname", asker.nickname, "listenId", viewer != null && q.listeners.contains(viewer.id) ? 1 : 0,
				"listen_count", q.aId == 0 ? null : String.valueOf(q.listeners.size()), "listen_price", q.listenPrice, "question_price", q.price, "voice",
				q.aId != 0 && canHear(q, viewer) ? q.voice : null, "voiceLength", q.voiceLength, "isPublic", q.isPublic, "user",
				m("_id", owner.id, "headPhotoUrl", owner.headPhotoUrl, "personChatId", owner.personChatId, "nickname", owner.nickname,
						"type", owner.type));
	}

	private Map<String, Object> dynamicBean(Dynamic d, User viewer) {
		return m("_id", d.id, "dyname", d.dyname, "images", d.images, "isPraise", viewer != null && d.praise.contains(viewer.id) ? 1 : 0,
				"praiseCount", d.praise.size(), "readCount", d.readCount, "createTime", d.createTime, "updateTime", d.createTime, "delTime", 0,
				"personalid", d.userId, "type", 0);
	}

	private JsonObject gift(int id) {
		for (JsonElement e : ref.getAsJsonArray("gifts"))
			if (e.getAsJsonObject().get("id").getAsInt() == id)
				return e.getAsJsonObject();
		throw fail("礼物不存在");
	}

	private Map<String, Object> giftBean(JsonObject g, User u) {
		int id = g.get("id").getAsInt();
		return m("id", id, "name", g.get("name").getAsString(), "icon", url(g.get("icon").getAsString()), "zzb", g.get("zzb").getAsInt(),
				"money", g.get("money").getAsInt(), "gift_count", u.gifts.getOrDefault(id, 0));
	}

	/** A list from the data file, its picture and link paths made into URLs of this server. */
	private JsonElement refList(String name) {
		return withUrls(ref.get(name));
	}

	private JsonElement withUrls(JsonElement e) {
		if (e.isJsonArray()) {
			JsonArray a = new JsonArray();
			for (JsonElement x : e.getAsJsonArray())
				a.add(withUrls(x));
			return a;
		}
		if (!e.isJsonObject())
			return e;
		JsonObject o = new JsonObject();
		for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet())
			o.add(f.getKey(), f.getKey().matches("icon|image|url|link") && f.getValue().isJsonPrimitive()
					? new JsonPrimitive(url(f.getValue().getAsString())) : withUrls(f.getValue()));
		return o;
	}

	// ---------------------------------------------------------------- routes

	private void routes() {
		accountRoutes();
		profileRoutes();
		skillRoutes();
		orderRoutes();
		walletRoutes();
		socialRoutes();
		photoRoutes();
		askRoutes();
		giftRoutes();
		miscRoutes();
		homeRoutes();
	}

	private void accountRoutes() {
		// SMS code, for registration (isRegister=1: the phone must be new) or for a password reset (it must exist).
		get("/user/sendCode", (r, a) -> {
			String phone = r.s("phone", "");
			if (!phone.matches("\\d{11}"))
				throw fail("请输入11位手机号");
			boolean exists = userByPhone(phone) != null;
			if ("1".equals(r.s("isRegister")) && exists)
				throw new AppError(E_REGISTERED, "该手机号已注册，请直接登录");
			if (!"1".equals(r.s("isRegister")) && !exists)
				throw fail("该手机号尚未注册");
			smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
			return null;
		});
		get("/user/register", (r, a) -> {
			String phone = r.s("phone", ""), pwd = r.s("pwd", r.s("")), code = r.s("phoneCode");
			if (userByPhone(phone) != null)
				throw new AppError(E_REGISTERED, "该手机号已注册，请直接登录");
			checkCode(phone, code);
			if (pwd == null || pwd.length() < 6)
				throw fail("密码不能少于6位");
			newUser(phone, pwd);
			return null;
		});
		get("/user/resetPassword", (r, a) -> {
			String phone = r.s("phone", ""), pwd = r.s("pwd", r.s(""));
			User u = userByPhone(phone);
			if (u == null)
				throw fail("该手机号尚未注册");
			checkCode(phone, r.s("phoneCode"));
			if (pwd == null || pwd.length() < 6)
				throw fail("密码不能少于6位");
			u.pwd = pwd;
			u.token = null;
			return null;
		});
		get("/user/login", (r, a) -> {
			User u = userByPhone(r.s("phone", ""));
			if (u == null || !u.pwd.equals(r.s("pwd")))
				throw fail("手机号或密码错误");
			u.token = UUID.randomUUID().toString().replace("-", "");
			return userBean(u);
		});
		get("/user/updatePassword", (r, a) -> {
			User u = me(r);
			if (!u.pwd.equals(r.s("oldPwd")))
				throw fail("原密码错误");
			String pwd = r.s("pwd", "");
			if (pwd.length() < 6)
				throw fail("请输入6-16位密码");
			u.pwd = pwd;
			return null;
		});
		get("/oss", (r, a) -> {
			SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
			f.setTimeZone(TimeZone.getTimeZone("UTC"));
			return Raw.json(m("accessKeyId", "STS." + Long.toHexString(random.nextLong()), "accessKeySecret",
					Long.toHexString(random.nextLong()), "securityToken", UUID.randomUUID().toString(), "expiration",
					f.format(new Date(System.currentTimeMillis() + 3600_000L))));
		});
		get("/version/check", (r, a) -> {
			JsonObject v = ref.getAsJsonObject("version");
			String apk = v.get("apk").getAsString();
			if (!objects.containsKey(apk))
				objects.put(apk, new Obj("application/vnd.android.package-archive", apkBytes()));
			return m("android_version", v.get("android_version").getAsInt(), "android_intro", v.get("android_intro").getAsString(),
					"android_link", url(apk));
		});
		get("/protocol/userprotocol.htm",
				(r, a) -> new Raw("text/html;charset=utf-8", ref.get("protocol").getAsString().getBytes(StandardCharsets.UTF_8)));
	}

	/** The APK offered by the version check: the file named by zuzu.apk if set, else an empty archive. */
	private static byte[] apkBytes() throws IOException {
		String f = System.getProperty("zuzu.apk");
		if (f != null && Files.exists(Path.of(f)))
			return Files.readAllBytes(Path.of(f));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new java.util.zip.ZipOutputStream(out).close();
		return out.toByteArray();
	}

	private void checkCode(String phone, String code) {
		if (code == null || !code.equals(smsCodes.get(phone)))
			throw fail("验证码错误");
		smsCodes.remove(phone);
	}

	private void profileRoutes() {
		get("/user/edit", (r, a) -> {
			User u = me(r);
			Map<String, String> f = r.form;
			if (f.containsKey("nickname"))
				u.nickname = f.get("nickname");
			if (f.containsKey("gender")) {
				int g = r.i("gender", 0);
				if (u.gender != 0 && g != u.gender)
					throw fail("性别一经填写将无法再次更改");
				u.gender = g;
			}
			if (f.containsKey("birthday"))
				u.birthday = f.get("birthday");
			if (f.containsKey("area"))
				u.area = r.i("area", u.area);
			if (f.containsKey("horoscope"))
				u.horoscope = f.get("horoscope");
			if (f.containsKey("height"))
				u.height = r.i("height", u.height);
			if (f.containsKey("vocation"))
				u.vocation = r.i("vocation", u.vocation);
			if (f.containsKey("introduction"))
				u.introduction = f.get("introduction");
			if (f.containsKey("wechartAccount"))
				u.wechartAccount = f.get("wechartAccount");
			if (f.containsKey("longitude"))
				u.longitude = Double.parseDouble(f.get("longitude"));
			if (f.containsKey("latitude"))
				u.latitude = Double.parseDouble(f.get("latitude"));
			return null;
		});
		// avatar: part "photo" answers the URL as data; part "File" (the registration wizard) answers {headPhotoUrl}
		get("/user/editHead", (r, a) -> {
			User u = me(r);
			Part p = r.file("photo");
			boolean wizard = p == null;
			if (wizard)
				p = r.file("File");
			if (p == null)
				throw fail("请选择图片");
			u.headPhotoUrl = store(p, "head");
			return wizard ? m("headPhotoUrl", u.headPhotoUrl) : u.headPhotoUrl;
		});
		get("/user/uploadImage", (r, a) -> {
			User u = me(r);
			Part p = r.file("photo");
			if (p == null)
				throw fail("请选择图片");
			if (u.images.size() >= 8)
				throw fail("最多上传8张个人形象图");
			Object[] img = { seq++, store(p, "image") };
			u.images.add(img);
			return m("id", img[0], "photo", img[1]);
		});
		get("/user/delImage/", (r, a) -> {
			User u = me(r);
			int id = num(a);
			if (!u.images.removeIf(i -> (Integer) i[0] == id))
				throw fail("图片不存在");
			return null;
		});
		get("/user/getByChatId/", (r, a) -> {
			User u = users.values().stream().filter(x -> x.personChatId.equals(a)).findFirst().orElseThrow(() -> fail("用户不存在"));
			return card(u, optUser(r));
		});
		get("/user/getPersonalInfo/", (r, a) -> {
			User viewer = optUser(r), u = user(num(a));
			List<Comment> got = commentsTo(c -> c.toId == u.id);
			Map<String, Object> mu = m("_id", String.valueOf(u.id), "age", age(u), "gender", u.gender, "zuzuid", String.valueOf(zuzuid(u)),
					"level", u.level, "nickName", u.nickname, "score", score(u), "height", u.height, "vocationName", industryName(u.vocation),
					"horoscope", u.horoscope, "horoscopeName", refName("horoscopes", u.horoscope), "areaName", cityName(u.area), "birthday",
					u.birthday, "introduction", u.introduction, "headPhotoUrl", u.headPhotoUrl, "personChatId", u.personChatId, "status",
					viewer != null && viewer.follows.contains(u.id) ? 1 : 0, "type", u.type);
			List<Object> lease = new ArrayList<>();
			for (Lease l : leasesOf(u.id))
				lease.add(m("_id", l.id, "image", l.photos.isEmpty() ? null : l.photos.get(0), "price", l.price, "rate",
						String.valueOf(deals(l)), "skill", l.skill, "unit", priceTypeName(l.priceType)));
			return m("user", mu, "sale", m("headPhotoUrl", u.headPhotoUrl), "saleCount", saleCount(got), "video",
					u.videoUrl == null ? null : m("video_url", u.videoUrl, "video_name", u.videoName, "img_url", u.videoImg), "userImage",
					u.images.stream().map(i -> m("id", i[0], "image", i[1])).collect(Collectors.toList()), "lease", lease);
		});
		get("/user/getPersonalInfo", (r, a) -> {
			User viewer = me(r), u = user(r.i("userId", 0));
			return m("user", userBean(u).entrySet().stream().filter(e -> !e.getKey().matches("token|chatpwd|pay_pwd"))
					.collect(LinkedHashMap::new, (mm, e) -> mm.put(e.getKey(), e.getValue()), Map::putAll), "photos",
					rev(dynamics.values(), d -> d.userId == u.id && !d.deleted).stream().limit(3).map(d -> dynamicBean(d, viewer))
							.collect(Collectors.toList()));
		});
		get("/user/updateV3Status/", (r, a) -> {
			User u = me(r);
			int s = num(a);
			if (s != 1 && s != 2)
				throw fail("参数错误");
			u.v3status = s;
			return null;
		});
		get("/realname/upload", (r, a) -> {
			me(r);
			Part p = r.file("photo");
			if (p == null)
				throw fail("请选择图片");
			return store(p, "realname");
		});
		get("/realname/auth", (r, a) -> {
			User u = me(r);
			if (r.s("identitycard", "").isEmpty())
				throw fail("请上传身份证正面照");
			if (r.s("personalphoto", "").isEmpty())
				throw fail("请上传手持身份证照");
			u.identitycard = r.s("identitycard");
			u.personalphoto = r.s("personalphoto");
			u.type = 1;
			return null;
		});
		get("/upload/uploadVideo", (r, a) -> {
			User u = me(r);
			Part v = r.file("vedio"), pic = r.file("pic");
			if (v == null)
				throw fail("文件不存在");
			u.videoUrl = store(v, "video");
			u.videoName = v.filename;
			u.videoImg = pic == null ? null : store(pic, "video");
			return m("video_url", u.videoUrl, "video_name", u.videoName, "img_url", u.videoImg);
		});
		get("/upload/vedioDel", (r, a) -> {
			User u = me(r);
			if (u.videoUrl == null)
				throw fail("尚未上传视频");
			u.videoUrl = u.videoName = u.videoImg = null;
			return null;
		});
	}

	private void skillRoutes() {
		get("/lease/upload", (r, a) -> {
			me(r);
			Part p = r.file("photo");
			if (p == null)
				throw fail("请选择图片");
			return Collections.singletonList(store(p, "lease"));
		});
		get("/lease/publish", (r, a) -> {
			User u = me(r);
			Lease l = new Lease();
			for (String s : r.s("photos", "").split(","))
				if (!s.trim().isEmpty())
					l.photos.add(s.trim());
			if (l.photos.isEmpty())
				throw fail("请至少上传一张形象图");
			l.skill = r.s("skill");
			if (l.skill == null || l.skill.isEmpty())
				throw fail("请选择预约技能");
			l.price = r.i("price", 0);
			if (l.price <= 0)
				throw fail("出租金额不能为0");
			l.id = seq++;
			l.userId = u.id;
			l.skillId = r.i("skillId", 0);
			l.detail = r.s("detail");
			l.priceType = r.i("priceType", 101);
			l.scheduleTime = r.i("scheduleTime", 0);
			l.phone = r.s("phone", u.phone);
			l.weixin = r.s("weixin");
			l.ask = r.s("ask");
			l.questionPrice = r.i("questionPrice", 0);
			leases.put(l.id, l);
			return null;
		});
		get("/lease/list/", (r, a) -> {
			User u = me(r);
			return page(leasesOf(u.id), num(a)).stream().map(l -> m("_id", l.id, "img", l.photos.isEmpty() ? null : l.photos.get(0), "skill",
					l.skill, "price", l.price, "priceType", priceTypeName(l.priceType), "ask", l.ask, "createTime", l.createTime))
					.collect(Collectors.toList());
		});
		get("/lease/delete/", (r, a) -> {
			User u = me(r);
			Lease l = lease(num(a));
			if (l.userId != u.id)
				throw fail("只能删除自己的技能");
			l.deleted = true;
			return null;
		});
		get("/lease/detail/", (r, a) -> {
			User viewer = optUser(r);
			Lease l = lease(num(a));
			User o = users.get(l.userId);
			boolean contact = viewer != null && (viewer.id == o.id || orders.values().stream()
					.anyMatch(x -> x.leaseId == l.id && x.yid == viewer.id && x.status != 0 && x.status != 2));
			List<Comment> got = commentsTo(c -> c.leaseId == l.id && c.toId == l.userId); // reviews of the listing, not of its buyers
			Comment last = got.isEmpty() ? null : got.get(0);
			Question q = rev(questions.values(), x -> x.leaseId == l.id && x.aId != 0 && x.isPublic == 1).stream().findFirst().orElse(null);
			int listeners = questions.values().stream().filter(x -> x.leaseId == l.id).mapToInt(x -> x.listeners.size()).sum();
			Map<String, Object> card = card(o, viewer);
			return m("detail", m("_id", l.id, "skill", l.skill, "skill_detail", l.detail, "price", l.price, "priceType",
					priceTypeName(l.priceType), "phone", contact ? l.phone : "", "wechat", contact ? l.weixin : "", "ask", l.ask, "cnt", deals(l),
					"question_price", l.questionPrice, "skillType", l.skillId, "userId", o.id, "scheduleTime", l.scheduleTime, "img",
					l.photos.stream().map(p -> m("image", p)).collect(Collectors.toList())), "cnt", deals(l), "user", card, "favotites",
					l.favorites.stream().map(id -> m("headPhotoUrl", users.get(id).headPhotoUrl)).collect(Collectors.toList()), "score",
					saleCount(got), "msg",
					last == null ? null : m("headPhotoUrl", commentBean(last).get("headPhotoUrl"), "nickname", commentBean(last).get("nickname"),
							"score", last.score, "msg", last.msg),
					"question", q == null ? m("question", "", "count", listeners, "headPhotoUrl", null, "listen_price", 0)
							: m("question", q.question, "count", listeners, "headPhotoUrl", users.get(q.askerId).headPhotoUrl, "listen_price",
									q.listenPrice));
		});
		get("/skill/getSkills", (r, a) -> refList("skills"));
		get("/skill/getByTpye", (r, a) -> {
			me(r);
			Lease l = lease(r.i("leaseId", 0));
			int type = r.i("type", 1);
			List<Object> out = new ArrayList<>();
			if (type == 1) { // interested: the users who favourited the listing (type 1 of /skill/follow)
				for (int id : l.favorites) {
					User u = users.get(id);
					out.add(m("_id", u.id, "headPhotoUrl", u.headPhotoUrl, "nickname", u.nickname, "msg", "对此技能感兴趣", "personChatId",
							u.personChatId, "type", 1));
				}
				Collections.reverse(out);
			} else
				for (Object[] d : l.discuss) {
					User u = users.get((Integer) d[0]);
					out.add(0, m("_id", u.id, "headPhotoUrl", u.headPhotoUrl, "nickname", u.nickname, "msg", d[2], "personChatId",
							u.personChatId, "type", 2));
				}
			return out;
		});
		get("/skill/follow", (r, a) -> {
			User u = me(r);
			Lease l = lease(r.i("leaseId", 0));
			if (r.i("type", 1) == 1) {
				if (l.userId == u.id)
					throw fail("不能收藏自己的技能");
				l.favorites.add(u.id);
			} else {
				String msg = r.s("msg", "").trim();
				if (msg.isEmpty())
					throw fail("请填写建议");
				l.discuss.add(new Object[] { u.id, 2, msg });
			}
			return null;
		});
		get("/skill/getAdvice", (r, a) -> refList("advice"));
		get("/skill/getFavorites", (r, a) -> {
			User u = me(r);
			List<Object> out = new ArrayList<>();
			for (Lease l : rev(leases.values(), l -> !l.deleted && l.favorites.contains(u.id))) {
				Map<String, Object> c = card(users.get(l.userId), u);
				c.put("skill", l.skill);
				c.put("leaseId", l.id);
				out.add(c);
			}
			return out;
		});
		get("/saleComment/getCommentByLeaseId/", (r, a) -> {
			int dash = a.lastIndexOf('-');
			int leaseId = num(dash < 0 ? a : a.substring(0, dash)), from = dash < 0 ? 0 : num(a.substring(dash + 1));
			Lease l = leases.get(leaseId);
			return page(commentsTo(c -> c.leaseId == leaseId && l != null && c.toId == l.userId), from).stream().map(this::commentBean)
					.collect(Collectors.toList());
		});
		get("/saleComment/getCommentByUserId/", (r, a) -> {
			int uid = a.matches("\\d+") ? Integer.parseInt(a) : -1;
			List<Comment> got = commentsTo(c -> c.toId == uid);
			Map<String, Integer> tags = new LinkedHashMap<>();
			for (Comment c : got)
				for (String t : (c.tags == null ? "" : c.tags).split(","))
					if (!t.trim().isEmpty())
						tags.merge(t.trim(), 1, Integer::sum);
			return m("dcredit", got.stream().map(this::commentBean).collect(Collectors.toList()), "tags",
					tags.entrySet().stream().map(e -> m("tag", e.getKey(), "cnt", e.getValue())).collect(Collectors.toList()));
		});
		get("/saleComment/evaluation", (r, a) -> {
			User u = me(r);
			Order o = order(r.i("orderId", 0), u);
			if (o.status != 4)
				throw fail("订单尚未完成");
			boolean buyer = o.yid == u.id;
			if (buyer ? o.buyerEvaluated : o.providerEvaluated)
				throw fail("该订单已评价");
			int score = r.i("score", 0);
			if (score < 1 || score > 5)
				throw fail("请选择评分");
			Comment c = new Comment();
			c.id = seq++;
			c.orderId = o.id;
			c.leaseId = o.leaseId;
			c.fromId = u.id;
			c.toId = buyer ? o.jid : o.yid;
			c.score = score;
			c.timely = r.s("timely");
			c.tags = r.s("tags");
			c.msg = r.s("msg");
			c.images = r.s("images");
			c.anonymous = r.i("anonymous", 0);
			comments.add(c);
			if (buyer)
				o.buyerEvaluated = true;
			else
				o.providerEvaluated = true;
			return null;
		});
	}

	private void orderRoutes() {
		get("/order/submit", (r, a) -> placeOrder(r, me(r), lease(r.i("lenId", 0)), null));
		get("/order/insertOrder2", (r, a) -> {
			User u = me(r);
			Lease l = lease(r.i("lenId", 0));
			if (l.userId != r.i("jid", l.userId))
				throw fail("出租资料信息错误");
			return placeOrder(r, u, l, r.s("skill"));
		});
		get("/order/getOrders", (r, a) -> {
			User u = me(r);
			int type = r.i("type", 2), bucket = r.i("status", 1);
			return page(rev(orders.values(), o -> (type == 1 ? o.jid : o.yid) == u.id && bucketOf(o) == bucket), r.i("from", 0)).stream()
					.map(o -> meetBean(o, u)).collect(Collectors.toList());
		});
		get("/order/getOrderInfo/", (r, a) -> {
			User u = me(r);
			Order o = order(num(a), u);
			Comment c = comments.stream().filter(x -> x.orderId == o.id && x.fromId == u.id).findFirst().orElse(null);
			boolean done = o.yid == u.id ? o.buyerEvaluated : o.providerEvaluated;
			return m("order", m("orderid", o.id, "evaluate", o.status == 4 ? (done ? "1" : "0") : "", "price_type", priceTypeName(o.priceType),
					"reservation", o.reservation, "reservationdate", o.reservationdate, "reservationtime", o.reservationtime, "score",
					c == null ? 0 : c.score, "skill", o.skill, "skillId", o.skillId, "status", o.status, "yid", o.yid, "jid", o.jid, "pay_money",
					o.willing, "ask", o.ask, "phone", o.phone), "inviter", orderUser(users.get(o.yid)), "invitee", orderUser(users.get(o.jid)));
		});
		get("/order/confirm", (r, a) -> {
			Order o = providerOrder(r, r.i("orderId", 0), 0);
			if (r.i("status", 0) == 1) {
				o.status = 1;
				notice(o.yid, "对方已接受您的约单：" + o.skill);
			} else if (r.i("status", 0) == 2) {
				o.status = 2;
				refund(o);
				notice(o.yid, "对方已拒绝您的约单：" + o.skill + "，费用已退回钱包");
			} else
				throw fail("参数错误");
			return null;
		});
		get("/order/confirmOrderService/", (r, a) -> {
			Order o = providerOrder(r, num(a), 1);
			o.status = -1;
			notice(o.yid, "对方已确认完成服务，请付款：" + o.skill);
			return null;
		});
		get("/order/agreeRefund", (r, a) -> {
			Order o = providerOrder(r, r.i("orderid", 0), -2);
			o.status = 3;
			refund(o);
			notice(o.yid, "对方已同意退款，费用已退回钱包");
			return null;
		});
		get("/order/refusedRefund", (r, a) -> {
			Order o = providerOrder(r, r.i("orderid", 0), -2);
			o.status = -3;
			notice(o.yid, "对方已拒绝退款");
			return null;
		});
		get("/order/pay/", (r, a) -> {
			Order o = buyerOrder(r, num(a), 1, -1, -3);
			o.status = 4;
			o.endtime = System.currentTimeMillis();
			users.get(o.jid).balance += o.willing;
			notice(o.jid, "约单已付款，费用已转入您的钱包");
			return null;
		});
		get("/order/refundOrder", (r, a) -> {
			Order o = buyerOrder(r, r.i("orderid", 0), 1, -1);
			o.status = -2;
			notice(o.jid, "对方申请退款：" + o.skill);
			return null;
		});
		get("/order/cancel", (r, a) -> {
			Order o = buyerOrder(r, r.i("orderId", 0), 0);
			o.status = 2;
			refund(o);
			return null;
		});
		get("/order/requireArbitrate", (r, a) -> {
			User u = me(r);
			Order o = order(r.i("orderid", 0), u);
			if (o.status != -3 && o.status != -2)
				throw fail("该订单不能申请仲裁");
			o.arbitrated = true;
			o.status = 10;
			return null;
		});
		get("/order/waitEvaluate", (r, a) -> {
			User u = me(r);
			List<Object> out = new ArrayList<>();
			for (Order o : rev(orders.values(), x -> true)) {
				int tip = o.jid == u.id && o.status == 0 ? 0 : o.yid == u.id && o.status == 1 ? 1
						: o.yid == u.id && o.status == 4 && !o.buyerEvaluated ? 2 : -1;
				if (tip < 0)
					continue;
				User other = users.get(o.yid == u.id ? o.jid : o.yid);
				out.add(m("_id", o.id, "orderId", o.id, "userid", other.id, "personChatId", other.personChatId, "headPhotoUrl",
						other.headPhotoUrl, "nickname", other.nickname, "skill", o.skill, "reservation", o.reservation, "reservationdate",
						o.reservationdate, "pay_money", String.valueOf(o.willing), "status", tip));
			}
			return out;
		});
	}

	private Object placeOrder(Req r, User u, Lease l, String skill) {
		if (l.userId == u.id)
			throw fail("不能预约自己的技能");
		if (users.get(l.userId).blacks.contains(u.id))
			throw fail("对方已将您加入黑名单");
		if (r.s("reservationdate", "").isEmpty())
			throw fail("请输入预约日期");
		int willing = r.i("willing", 0);
		if (willing <= 0)
			throw fail("金额错误");
		checkPay(u, r.s("payPwd"));
		charge(u, willing);
		Order o = new Order();
		o.id = seq++;
		o.leaseId = l.id;
		o.yid = u.id;
		o.jid = l.userId;
		o.willing = willing;
		o.skill = skill == null || skill.isEmpty() ? l.skill : skill;
		o.skillId = l.skillId;
		o.priceType = l.priceType;
		o.reservationdate = r.s("reservationdate");
		o.reservationtime = r.s("reservationtime");
		o.reservation = r.s("reservation");
		o.ask = r.s("ask");
		o.phone = r.s("phone", u.phone);
		orders.put(o.id, o);
		notice(o.jid, "您有新的约单：" + o.skill);
		return null;
	}

	/** Tabs of the order list: 1 in progress, 2 completed, 3 other. */
	static int bucketOf(Order o) {
		return o.status == 4 ? 2 : o.status == 2 || o.status == 3 || o.status == 10 ? 3 : 1;
	}

	private Map<String, Object> orderUser(User u) {
		return m("_id", u.id, "age", age(u), "gender", u.gender, "headPhotoUrl", u.headPhotoUrl, "nickname", u.nickname, "personChatId",
				u.personChatId, "zuzuid", zuzuid(u));
	}

	private Order providerOrder(Req r, int id, int status) {
		User u = me(r);
		Order o = order(id, u);
		if (o.jid != u.id)
			throw fail("无权操作该订单");
		if (o.status != status)
			throw fail("订单状态已改变");
		return o;
	}

	private Order buyerOrder(Req r, int id, int... statuses) {
		User u = me(r);
		Order o = order(id, u);
		if (o.yid != u.id)
			throw fail("无权操作该订单");
		for (int s : statuses)
			if (o.status == s)
				return o;
		throw fail("订单状态已改变");
	}

	private void walletRoutes() {
		get("/wallet/myWallet", (r, a) -> {
			User u = me(r);
			return m("balance", u.balance, "chongzhi", u.chongzhi, "tixian", u.tixian, "zzb", u.zzb, "gift_count",
					u.gifts.values().stream().mapToInt(Integer::intValue).sum());
		});
		get("/wallet/rechargeHistory/", (r, a) -> history(recharges, me(r), num(a)));
		get("/wallet/withdrawHistory/", (r, a) -> history(withdrawals, me(r), num(a)));
		get("/wallet/showBuyZzb", (r, a) -> {
			me(r);
			return m("list", refList("coinPackages"));
		});
		get("/wallet/buyZzb", (r, a) -> {
			User u = me(r);
			int id = r.i("listId", 0);
			for (JsonElement e : ref.getAsJsonArray("coinPackages")) {
				JsonObject p = e.getAsJsonObject();
				if (p.get("id").getAsInt() == id) {
					charge(u, p.get("rmb").getAsInt() * 100); // rmb in yuan
					u.zzb += p.get("zzbCount").getAsInt();
					return null;
				}
			}
			throw fail("套餐不存在");
		});
		get("/callback/getTradeNo", (r, a) -> {
			User u = me(r);
			String no = date(System.currentTimeMillis(), "yyyyMMddHHmmss") + (seq++);
			tradeNos.put(no, u.id);
			return no;
		});
		// payment notification of a recharge: out_trade_no and total_fee (yuan) as the payment service posts them
		get("/callback/alipay", (r, a) -> {
			Integer uid = tradeNos.remove(r.s("out_trade_no", ""));
			if (uid == null)
				return new Raw("text/plain", "fail".getBytes(StandardCharsets.UTF_8));
			int cents = (int) Math.round(Double.parseDouble(r.s("total_fee", "0")) * 100);
			User u = users.get(uid);
			u.balance += cents;
			u.chongzhi += cents;
			recharges.add(m("userId", uid, "amount", cents, "date", date(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")));
			return new Raw("text/plain", "success".getBytes(StandardCharsets.UTF_8));
		});
		// WeChat Pay prepay order of one of my recharge trade numbers (amount in cents): what the app hands to WeChat
		get("/callback/wxPrepay", (r, a) -> {
			User u = me(r);
			if (!Integer.valueOf(u.id).equals(tradeNos.get(r.s("tradeNo", ""))))
				throw fail("订单不存在");
			if (r.i("amount", 0) <= 0)
				throw fail("金额错误");
			Map<String, Object> req = new java.util.TreeMap<>(m("appid", "YOUR_WECHAT_APP_ID", "partnerid", "YOUR_PARTNER_ID", "prepayid",
					"wx" + UUID.randomUUID().toString().replace("-", ""), "package", "Sign=WXPay", "noncestr",
					Long.toHexString(random.nextLong()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000)));
			StringBuilder sign = new StringBuilder();
			for (byte x : MessageDigest.getInstance("MD5").digest(req.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue())
					.collect(Collectors.joining("&")).getBytes(StandardCharsets.UTF_8)))
				sign.append(String.format("%02X", x));
			req.put("sign", sign.toString());
			return req;
		});
		get("/pay/withdraw", (r, a) -> {
			User u = me(r);
			if (u.type == 0 || u.type == 3)
				throw new AppError(E_REALNAME, "您还没有提交实名认证");
			if (u.type == 1)
				throw fail("实名认证审核中，请审核通过后再提现");
			int amount = r.i("amount", 0), type = r.i("type", 2);
			if (amount <= 0)
				throw fail("提现金额必须大于0");
			if (type == 2 ? u.alipayAccount == null : u.wechatOpenid == null)
				throw fail(type == 2 ? "尚未绑定支付宝账号" : "尚未绑定微信");
			checkPay(u, r.s("payPwd"));
			charge(u, amount);
			u.tixian += amount;
			withdrawals.add(m("userId", u.id, "amount", amount, "date", date(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), "name",
					r.s("name"), "type", type, "account", type == 2 ? u.alipayAccount : u.wechatOpenid));
			return null;
		});
		get("/pay/setPwd", (r, a) -> {
			User u = me(r);
			if (u.payPwd != null)
				throw fail("支付密码已设置");
			if (r.s("payPwd", "").length() < 6)
				throw fail("请输入6位支付密码");
			u.payPwd = r.s("payPwd");
			return null;
		});
		get("/pay/updatePayPwd", (r, a) -> {
			User u = me(r);
			if (u.payPwd == null || !u.payPwd.equals(r.s("payPwd")))
				throw fail("原支付密码错误");
			if (r.s("newPayPwd", "").length() < 6)
				throw fail("请输入6位密码");
			u.payPwd = r.s("newPayPwd");
			return null;
		});
		get("/payInfo/foundPayPwd", (r, a) -> {
			User u = me(r);
			Part id = r.file("IDcard"), hand = r.file("handCard");
			if (id == null)
				throw fail("请上传身份证正面照");
			if (hand == null)
				throw fail("请上传手持身份证照");
			u.payPwdRequests.add(new String[] { store(id, "paypwd"), store(hand, "paypwd") });
			return null;
		});
		get("/alipay/bind", (r, a) -> {
			User u = me(r);
			if (r.s("account", "").isEmpty() || r.s("name", "").isEmpty())
				throw fail("账号或姓名不能为空");
			u.alipayAccount = r.s("account");
			u.payName = r.s("name");
			return null;
		});
	}

	private List<Object> history(List<Map<String, Object>> all, User u, int from) {
		return page(rev(all, x -> x.get("userId").equals(u.id)), from).stream().map(x -> m("amount", x.get("amount"), "date", x.get("date")))
				.collect(Collectors.toList());
	}

	private void socialRoutes() {
		get("/follow/confirm/", (r, a) -> {
			User u = me(r), t = user(num(a));
			if (t.id == u.id)
				throw fail("不能关注自己");
			if (!u.follows.remove(t.id))
				u.follows.add(t.id);
			return null;
		});
		get("/follow/getFollows/", (r, a) -> {
			User u = me(r);
			List<Integer> ids = new ArrayList<>(u.follows);
			Collections.reverse(ids);
			return page(ids, num(a)).stream().map(id -> card(users.get(id), u)).collect(Collectors.toList());
		});
		get("/follow/getFans/", (r, a) -> {
			User u = me(r);
			return page(rev(users.values(), x -> x.follows.contains(u.id)), num(a)).stream().map(x -> card(x, u)).collect(Collectors.toList());
		});
		get("/black/list", (r, a) -> {
			User u = me(r);
			return u.blacks.stream().map(id -> card(users.get(id), u)).collect(Collectors.toList());
		});
		get("/black/addBlack/", (r, a) -> {
			User u = me(r), t = user(num(a));
			if (t.id == u.id)
				throw fail("不能拉黑自己");
			u.blacks.add(t.id);
			return null;
		});
		get("/black/delBlack/", (r, a) -> {
			User u = me(r);
			if (!u.blacks.remove(num(a)))
				throw fail("对方不在黑名单中");
			return null;
		});
		get("/friend/apply", (r, a) -> {
			User u = me(r), t = user(r.i("friendid", 0));
			if (t.id == u.id)
				throw fail("不能添加自己为好友");
			if (u.friends.contains(t.id))
				throw fail("你们已经是好友了");
			if (t.blacks.contains(u.id))
				throw fail("对方已将您加入黑名单");
			if (friendApplies.stream().anyMatch(f -> f.fromId == u.id && f.toId == t.id && f.status == 0))
				throw fail("已发送过好友请求，请等待对方确认");
			FriendApply f = new FriendApply();
			f.id = seq++;
			f.fromId = u.id;
			f.toId = t.id;
			f.friendname = r.s("friendname");
			friendApplies.add(f);
			return null;
		});
		get("/friend/getApplyFriends/", (r, a) -> {
			User u = me(r);
			return page(rev(friendApplies, f -> f.toId == u.id), num(a)).stream().map(f -> {
				User from = users.get(f.fromId);
				return m("_id", f.id, "userId", from.id, "nickname", from.nickname, "headPhotoUrl", from.headPhotoUrl, "friendname", f.friendname,
						"status", f.status, "personChatId", from.personChatId);
			}).collect(Collectors.toList());
		});
		// answer a friend request: the request id comes in a field with a blank name (or "id"), status 1 accept / 2 refuse
		get("/friend/confirm/", (r, a) -> {
			User u = me(r);
			int from = num(a), id = r.i("", r.i("id", 0)), status = r.i("status", 0);
			FriendApply f = friendApplies.stream().filter(x -> x.toId == u.id && x.fromId == from && (id == 0 || x.id == id) && x.status == 0)
					.findFirst().orElseThrow(() -> fail("好友请求不存在或已处理"));
			if (status != 1 && status != 2)
				throw fail("参数错误");
			f.status = status;
			if (status == 1) {
				u.friends.add(from);
				users.get(from).friends.add(u.id);
			}
			return null;
		});
		get("/friendlist/getFriends",
				(r, a) -> { User u = me(r); return u.friends.stream().map(id -> card(users.get(id), u)).collect(Collectors.toList()); });
		get("/friendlist/delete/", (r, a) -> {
			User u = me(r);
			int id = num(a);
			if (!u.friends.remove(id))
				throw fail("对方不是您的好友");
			users.get(id).friends.remove(u.id);
			return null;
		});
		get("/friendlist/getDynamicCount",
				(r, a) -> { User u = me(r); return (int) dynamics.values().stream().filter(d -> !d.deleted && u.friends.contains(d.userId)).count(); });
		get("/friendlist/getDynamics/", (r, a) -> {
			User u = me(r);
			return page(rev(dynamics.values(), d -> !d.deleted && (u.friends.contains(d.userId) || d.userId == u.id)), num(a)).stream().map(d -> {
				User o = users.get(d.userId);
				return m("_id", o.id, "diaryId", d.id, "nickname", o.nickname, "headPhotoUrl", o.headPhotoUrl, "age", age(o), "gender", o.gender,
						"area", o.area, "createTime", d.createTime, "dyname", d.dyname, "images", d.images, "ispraise",
						d.praise.contains(u.id) ? 1 : 0, "praiseCount", d.praise.size(), "readCount", d.readCount, "personChatId", o.personChatId);
			}).collect(Collectors.toList());
		});
		get("/user/getLease/", (r, a) -> leasesOf(num(a)).stream()
				.map(l -> m("_id", l.id, "skill", l.skill, "price", l.price, "unit", priceTypeName(l.priceType))).collect(Collectors.toList()));
		get("/user/getOrder/", (r, a) -> {
			User u = me(r);
			int other = num(a);
			return rev(orders.values(), o -> (o.yid == u.id && o.jid == other) || (o.jid == u.id && o.yid == other)).stream()
					.map(o -> meetBean(o, u)).collect(Collectors.toList());
		});
	}

	private void photoRoutes() {
		get("/photo/upload", (r, a) -> {
			me(r);
			List<Part> l = r.files("photo");
			if (l.isEmpty())
				throw fail("请选择图片");
			// the newest part first: the app keeps element 0 and resends earlier photos with each request
			return Collections.singletonList(store(l.get(l.size() - 1), "photo"));
		});
		get("/photo/add", (r, a) -> {
			User u = me(r);
			String text = r.s("dyname", ""), images = r.s("images", "");
			if (text.trim().isEmpty() && images.trim().isEmpty())
				throw fail("请添加发布内容");
			Dynamic d = new Dynamic();
			d.id = seq++;
			d.userId = u.id;
			d.dyname = text;
			d.images = images;
			dynamics.put(d.id, d);
			return null;
		});
		get("/photo/getAlbums/", (r, a) -> {
			User viewer = me(r);
			int dash = a.indexOf('-');
			int uid = num(dash < 0 ? a : a.substring(0, dash)), from = dash < 0 ? r.i("pageNum", 0) : num(a.substring(dash + 1));
			return page(rev(dynamics.values(), d -> d.userId == uid && !d.deleted), from).stream().map(d -> dynamicBean(d, viewer))
					.collect(Collectors.toList());
		});
		get("/photo/removeAlbum/", (r, a) -> {
			User u = me(r);
			Dynamic d = dynamics.get(num(a));
			if (d == null || d.deleted || d.userId != u.id)
				throw fail("动态不存在");
			d.deleted = true;
			return null;
		});
		get("/photo/like/", (r, a) -> {
			dynamic(num(a)).praise.add(me(r).id);
			return null;
		});
		get("/photo/cancle/", (r, a) -> {
			dynamic(num(a)).praise.remove(me(r).id);
			return null;
		});
		get("/photo/read", (r, a) -> {
			me(r);
			dynamic(r.i("id", 0)).readCount++;
			return null;
		});
	}

	private Dynamic dynamic(int id) {
		Dynamic d = dynamics.get(id);
		if (d == null || d.deleted)
			throw fail("动态不存在");
		return d;
	}

	private void askRoutes() {
		get("/question/askQuestions", (r, a) -> {
			User u = me(r);
			Lease l = lease(r.i("leaseId", 0));
			if (l.userId == u.id)
				throw fail("不能向自己提问");
			String text = r.s("question", "").trim();
			if (text.isEmpty())
				throw fail("请填写您的问题");
			checkPay(u, r.s("payPwd"));
			charge(u, l.questionPrice);
			Question q = new Question();
			q.id = seq++;
			q.leaseId = l.id;
			q.askerId = u.id;
			q.ownerId = l.userId;
			q.question = text;
			q.isPublic = r.i("isPublic", 1);
			q.price = l.questionPrice;
			questions.put(q.id, q);
			notice(q.ownerId, "有人向您提问：" + text);
			return null;
		});
		get("/question/getQuestions", (r, a) -> {
			User viewer = me(r);
			int asker = r.i("asker", viewer.id);
			return page(rev(questions.values(), q -> q.askerId == asker && (asker == viewer.id || q.isPublic == 1)), r.i("from", 0)).stream()
					.map(q -> askBean(q, viewer)).collect(Collectors.toList());
		});
		get("/answer/getAnswers", (r, a) -> {
			User viewer = me(r);
			int owner = r.i("answer", viewer.id);
			return page(rev(questions.values(), q -> q.ownerId == owner && (owner == viewer.id || q.aId != 0 && (q.isPublic == 1 || q.askerId == viewer.id))),
					r.i("from", 0)).stream().map(q -> askBean(q, viewer)).collect(Collectors.toList());
		});
		get("/answer/answerQuestions", (r, a) -> {
			User u = me(r);
			Question q = questions.get(r.i("questionId", 0));
			if (q == null || q.ownerId != u.id)
				throw fail("问题不存在");
			if (q.aId != 0)
				throw fail("该问题已回答");
			Part v = r.file("voice");
			if (v == null)
				throw fail("请先录音");
			int price = r.i("listenPrice", 0);
			if (price < 100 || price > 10000)
				throw fail("请输入1~100的金额");
			q.voice = store(v, "voice");
			q.voiceLength = r.i("voiceLength", 0);
			q.listenPrice = price;
			q.aId = seq++;
			u.balance += q.price; // the question fee goes to the one who answers
			notice(q.askerId, "您的提问已有回答：" + q.question);
			return null;
		});
		get("/answer/listen", (r, a) -> {
			User u = me(r);
			Question q = answer(r.i("answerId", 0));
			if (canHear(q, u))
				throw fail("您已可收听该回答");
			checkPay(u, r.s("payPwd"));
			charge(u, q.listenPrice);
			q.listeners.add(u.id);
			// the listening fee is shared by the one who asked and the one who answered
			users.get(q.askerId).balance += q.listenPrice / 2;
			users.get(q.ownerId).balance += q.listenPrice - q.listenPrice / 2;
			return null;
		});
		get("/answerEvaluate/evaluate", (r, a) -> {
			User u = me(r);
			Question q = answer(r.i("answerId", 0));
			String text = r.s("content", "").trim();
			if (text.isEmpty())
				throw fail("未填写评价");
			if (!canHear(q, u))
				throw fail("收听后才能评论");
			if (q.comments.stream().anyMatch(c -> (Integer) c[0] == u.id))
				throw fail("您已评论过该回答");
			q.comments.add(new Object[] { u.id, text, System.currentTimeMillis() });
			return null;
		});
		get("/answerEvaluate/evaluateList", (r, a) -> {
			me(r);
			Question q = answer(r.i("answerId", 0));
			List<Object[]> l = new ArrayList<>(q.comments);
			Collections.reverse(l);
			return page(l, r.i("from", 0)).stream().map(c -> {
				User u = users.get((Integer) c[0]);
				return m("add_time", date((Long) c[2], "yyyy-MM-dd HH:mm"), "content", c[1], "headPhotoUrl", u.headPhotoUrl, "nickname", u.nickname);
			}).collect(Collectors.toList());
		});
	}

	private Question answer(int aId) {
		return questions.values().stream().filter(q -> q.aId != 0 && q.aId == aId).findFirst().orElseThrow(() -> fail("回答不存在"));
	}

	private void giftRoutes() {
		get("/gift/getGifts", (r, a) -> {
			User u = me(r);
			List<Object> l = new ArrayList<>();
			for (JsonElement e : ref.getAsJsonArray("gifts"))
				l.add(giftBean(e.getAsJsonObject(), u));
			return m("zzb", u.zzb, "gifts", l);
		});
		get("/gift/sendGift", (r, a) -> {
			User u = me(r), t = user(r.i("friendId", 0));
			if (t.id == u.id)
				throw fail("不能给自己送礼物");
			JsonObject g = gift(r.i("giftId", 0));
			int id = g.get("id").getAsInt(), held = u.gifts.getOrDefault(id, 0);
			if (held > 0)
				u.gifts.put(id, held - 1);
			else if (u.zzb >= g.get("zzb").getAsInt())
				u.zzb -= g.get("zzb").getAsInt();
			else
				throw fail("租租币不足");
			t.gifts.merge(id, 1, Integer::sum);
			return null;
		});
		get("/gift/showMyGift", (r, a) -> {
			User u = me(r);
			List<Object> l = new ArrayList<>();
			int cents = 0;
			for (Map.Entry<Integer, Integer> e : u.gifts.entrySet())
				if (e.getValue() > 0) {
					JsonObject g = gift(e.getKey());
					l.add(giftBean(g, u));
					cents += e.getValue() * g.get("money").getAsInt() * 100; // money in yuan
				}
			return m("txMoney", cents * ref.get("giftRatio").getAsInt() / 100, "giftInfo", l);
		});
		get("/gift/conversionRatio", (r, a) -> {
			List<Object> l = new ArrayList<>();
			for (JsonElement e : ref.getAsJsonArray("gifts"))
				l.add(m("id", e.getAsJsonObject().get("id").getAsInt(), "money", e.getAsJsonObject().get("money").getAsInt()));
			return Raw.json(m("errorCode", 0, "errormsg", "", "config", m("code", ref.get("giftRatio").getAsInt()), "gift", l));
		});
		// body: a JSON array of {gift id, count}; the key names are taken loosely (an id-like key and a count-like key)
		get("/gift/exchange", (r, a) -> {
			User u = me(r);
			JsonArray arr = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonArray();
			Map<Integer, Integer> want = new LinkedHashMap<>();
			for (JsonElement e : arr) {
				Integer id = null, n = null;
				for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet())
					if (f.getKey().toLowerCase().contains("id"))
						id = f.getValue().getAsInt();
					else
						n = f.getValue().getAsInt();
				if (id == null || n == null || n < 0)
					throw fail("参数错误");
				want.merge(id, n, Integer::sum);
			}
			int cents = 0;
			for (Map.Entry<Integer, Integer> e : want.entrySet()) {
				if (u.gifts.getOrDefault(e.getKey(), 0) < e.getValue())
					throw fail("礼物数量不足");
				cents += e.getValue() * gift(e.getKey()).get("money").getAsInt() * 100;
			}
			if (cents == 0)
				throw fail("请选择要兑现的礼物");
			want.forEach((id, n) -> u.gifts.merge(id, -n, Integer::sum));
			u.balance += cents * ref.get("giftRatio").getAsInt() / 100;
			return null;
		});
	}

	private void miscRoutes() {
		get("/push/list", (r, a) -> {
			User u = me(r);
			return rev(notices, n -> n.userId == u.id).stream()
					.map(n -> m("id", n.id, "content", n.content, "pushTime", date(n.time, "yyyy-MM-dd HH:mm"), "userId", n.userId))
					.collect(Collectors.toList());
		});
		get("/push/del", (r, a) -> {
			User u = me(r);
			int id = r.i("id", 0);
			if (!notices.removeIf(n -> n.id == id && n.userId == u.id))
				throw fail("消息不存在");
			return null;
		});
		get("/push/empty", (r, a) -> {
			User u = me(r);
			notices.removeIf(n -> n.userId == u.id);
			return null;
		});
		// GET (chat report types): id plus the text as code; POST (report reasons): label plus the int code
		get("/codes/getComplain", (r, a) -> {
			List<Object> l = new ArrayList<>();
			for (JsonElement e : ref.getAsJsonArray("complainReasons")) {
				JsonObject o = e.getAsJsonObject();
				l.add("GET".equals(r.method) ? m("id", o.get("id").getAsInt(), "code", o.get("label").getAsString())
						: m("label", o.get("label").getAsString(), "code", o.get("code").getAsInt()));
			}
			return Raw.json(l);
		});
		get("/complain/add", (r, a) -> {
			User u = me(r);
			user(r.i("beComplainUser", 0));
			if (r.s("reason", "").isEmpty())
				throw fail("请选择一个违规条目");
			if (r.s("descript", "").trim().isEmpty())
				throw fail("请填我要投诉TA的原因");
			complaints.add(m("from", u.id, "beComplainUser", r.i("beComplainUser", 0), "reason", r.i("reason", 0), "descript", r.s("descript"),
					"leaseId", r.s("leaseId"), "kind", "complain"));
			return null;
		});
		get("/complain/chatReport", (r, a) -> {
			User u = me(r);
			user(r.i("beComplainUser", 0));
			if (r.s("content", "").isEmpty())
				throw fail("请选择举报的聊天内容");
			complaints.add(m("from", u.id, "beComplainUser", r.i("beComplainUser", 0), "type", r.i("type", 601), "content", r.s("content"),
					"kind", "chat"));
			return null;
		});
		get("/feedback/add", (r, a) -> {
			User u = me(r);
			if (r.s("title", "").trim().isEmpty())
				throw fail("联系方式不能为空");
			if (r.s("detail", "").trim().isEmpty())
				throw fail("内容不能为空");
			feedbacks.add(m("userId", u.id, "title", r.s("title"), "detail", r.s("detail")));
			return null;
		});
		get("/city/list", (r, a) -> m("citys", refList("cities")));
		get("/industry/list", (r, a) -> {
			List<Object> out = new ArrayList<>();
			for (JsonElement e : ref.getAsJsonArray("industries")) {
				JsonObject o = e.getAsJsonObject();
				List<Object> child = new ArrayList<>();
				for (JsonElement c : o.getAsJsonArray("child")) {
					int cid = c.getAsJsonObject().get("_id").getAsInt();
					child.add(m("_id", cid, "fid", o.get("_id").getAsInt(), "industrylist", c.getAsJsonObject().get("industrylist").getAsString()));
				}
				int id = o.get("_id").getAsInt();
				out.add(m("_id", id, "fid", 0, "industrylist", o.get("industrylist").getAsString(), "child", child));
			}
			return out;
		});
	}

	private void homeRoutes() {
		get("/home/welcomeImg/", (r, a) -> {
			JsonObject w = ref.getAsJsonObject("welcome");
			return m("url", url(w.get("url").getAsString()), "link", url(w.get("link").getAsString()));
		});
		get("/home/skills2", (r, a) -> {
			JsonObject hs = ref.getAsJsonObject("homeSkills");
			Map<String, Object> out = m("banners", refList("banners"), "majorSkills", homeSkills(hs.getAsJsonArray("main")), "relaxSkills",
					homeSkills(hs.getAsJsonArray("leisure")));
			// each recommend group: the first users its rule picks, tagged with the group's type (the state of /home/starUserLists)
			for (JsonElement e : ref.getAsJsonArray("recommends")) {
				int type = e.getAsJsonObject().get("type").getAsInt();
				out.put(e.getAsJsonObject().get("key").getAsString(), starUsers(type).stream().limit(PAGE)
						.map(u -> m("headPhotoUrl", u.headPhotoUrl, "nickname", u.nickname, "type", type)).collect(Collectors.toList()));
			}
			return out;
		});
		get("/home/index2", (r, a) -> {
			int gender = r.i("gender", -1), age = r.i("ageRange", -1), area = r.i("area", 0);
			int[] range = null;
			if (age >= 0 && age < ref.getAsJsonArray("ageRanges").size()) {
				JsonArray ar = ref.getAsJsonArray("ageRanges").get(age).getAsJsonArray();
				range = new int[] { ar.get(0).getAsInt(), ar.get(1).getAsInt() };
			}
			final int[] rg = range;
			List<Lease> l = rev(leases.values(), x -> {
				User o = users.get(x.userId);
				return !x.deleted && (gender <= 0 || o.gender == gender) && (area == 0 || o.area == area)
						&& (rg == null || age(o) >= rg[0] && age(o) <= rg[1]);
			});
			if ("true".equals(r.s("distSort")) && r.s("lat") != null && r.s("lon") != null) {
				double lat = Double.parseDouble(r.s("lat")), lon = Double.parseDouble(r.s("lon"));
				l.sort(Comparator.comparingDouble(x -> {
					User o = users.get(x.userId);
					return o.latitude == 0 && o.longitude == 0 ? Double.MAX_VALUE : Math.hypot(o.latitude - lat, o.longitude - lon);
				}));
			}
			if ("true".equals(r.s("authSort")))
				l.sort(Comparator.comparingInt(x -> users.get(x.userId).type == 2 || users.get(x.userId).level == 3 ? 0 : 1));
			return page(l, r.i("from", 0)).stream().map(this::feedItem).collect(Collectors.toList());
		});
		get("/home/skillsClassLists", (r, a) -> {
			int type = r.i("type", 0);
			Map<Integer, Integer> parent = labelParents();
			return page(rev(leases.values(), l -> !l.deleted && (l.skillId == type || parent.getOrDefault(l.skillId, -1) == type)), r.i("from", 0))
					.stream().map(this::feedItem).collect(Collectors.toList());
		});
		get("/home/starUserLists", (r, a) -> {
			List<Object> out = new ArrayList<>();
			for (User u : page(starUsers(r.i("state", 0)), r.i("from", 0))) {
				Map<String, Object> item = feedItem(leasesOf(u.id).get(0));
				out.add(item);
			}
			return out;
		});
	}

	/** Users with a listing, picked and ordered by a recommend group's rule (from the data file). */
	private List<User> starUsers(int type) {
		String rule = "";
		for (JsonElement e : ref.getAsJsonArray("recommends"))
			if (e.getAsJsonObject().get("type").getAsInt() == type)
				rule = e.getAsJsonObject().get("rule").getAsString();
		List<User> l = rev(users.values(), u -> !leasesOf(u.id).isEmpty());
		switch (rule) {
		case "verified":
			l.removeIf(u -> u.type != 2 && u.level != 3);
			break;
		case "score":
			l.removeIf(u -> score(u) == 0);
			l.sort(Comparator.comparingDouble(u -> -score(u)));
			break;
		case "deals":
			l.removeIf(u -> deals(u) == 0);
			l.sort(Comparator.comparingInt(u -> -deals(u)));
			break;
		case "newest":
			break;
		default:
			l.clear();
		}
		return l;
	}

	private List<Object> homeSkills(JsonArray a) {
		List<Object> l = new ArrayList<>();
		for (JsonElement e : a) {
			JsonObject o = e.getAsJsonObject();
			l.add(m("skillId", o.get("skillId").getAsInt(), "name", o.get("name").getAsString(), "image", url(o.get("image").getAsString())));
		}
		return l;
	}

	/** label id -> parent label id, for the second and third levels of the skill labels */
	private Map<Integer, Integer> labelParents() {
		Map<Integer, Integer> p = new HashMap<>();
		for (JsonElement f : ref.getAsJsonArray("skills"))
			for (JsonElement s : f.getAsJsonObject().getAsJsonArray("second")) {
				JsonObject so = s.getAsJsonObject();
				p.put(so.get("sid").getAsInt(), so.get("pid").getAsInt());
				for (JsonElement t : so.getAsJsonArray("third"))
					p.put(t.getAsJsonObject().get("sid").getAsInt(), so.get("sid").getAsInt());
			}
		return p;
	}
}
