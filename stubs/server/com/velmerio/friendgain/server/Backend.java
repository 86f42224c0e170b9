// Backend replacement for tests and the start: a small in-memory stand-in for the app's server, on 127.0.0.1:8799.
package com.velmerio.friendgain.server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.velmerio.friendgain.util.DESCoder;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class Backend {

	private static final String[] INCOMES = {"channel_income", "invitation_income", "share_income"};
	private static final String[] LISTS = {"task_income", "activity_income", "withdraw"};
	private static Backend running;

	private final Map<String, JsonObject> users = new LinkedHashMap<>();
	private final Map<String, List<Map<String, String>>> received = new LinkedHashMap<>();
	private final JsonObject currentVersion;
	private final JsonObject forceVersion;
	// one thread serves all requests, so the state needs no locking
	private final ExecutorService executor = Executors.newSingleThreadExecutor();
	private final HttpServer server;

	private Backend(String seedJson) throws IOException {
		JsonObject seed = seedJson == null || seedJson.isBlank()
				? new JsonObject() : JsonParser.parseString(seedJson).getAsJsonObject();
		if (seed.has("users")) {
			for (JsonElement e : seed.getAsJsonArray("users")) {
				JsonObject user = e.getAsJsonObject().deepCopy();
				if (!user.has("friends")) user.add("friends", new JsonArray());
				if (!user.has("days")) user.add("days", new JsonObject());
				for (Map.Entry<String, JsonElement> day : user.getAsJsonObject("days").entrySet()) {
					fillDay(day.getValue().getAsJsonObject());
				}
				users.put(user.get("user_id").getAsString(), user);
			}
		}
		currentVersion = seed.has("current_version") ? seed.getAsJsonObject("current_version") : new JsonObject();
		forceVersion = seed.has("lasted_force_version") ? seed.getAsJsonObject("lasted_force_version") : null;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8799), 0);
		server.createContext("/", this::handle);
		server.setExecutor(executor);
		server.start();
	}

	public static synchronized Backend start(String seedJson) {
		if (running != null) running.stop();
		try {
			running = new Backend(seedJson);
		} catch (IOException e) {
			throw new RuntimeException("cannot start backend on 127.0.0.1:8799", e);
		}
		return running;
	}

	public void stop() {
		server.stop(0);
		executor.shutdownNow();
	}

	public List<Map<String, String>> requests(String path) {
		synchronized (received) {
			return new ArrayList<>(received.getOrDefault(stripSlash(path), List.of()));
		}
	}

	private void handle(HttpExchange ex) throws IOException {
		String path = stripSlash(ex.getRequestURI().getPath());
		boolean post = ex.getRequestMethod().equals("POST");
		String raw = post ? new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)
				: ex.getRequestURI().getRawQuery();
		Map<String, String> p = parseForm(raw);
		synchronized (received) {
			received.computeIfAbsent(path, k -> new ArrayList<>()).add(p);
		}
		JsonObject answer = route(ex.getRequestMethod() + " " + path, p);
		byte[] body = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		ex.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	private JsonObject route(String key, Map<String, String> p) {
		JsonObject user = users.get(p.getOrDefault("user_id", ""));
		switch (key) {
			case "POST login.json": return login(p.getOrDefault("device_info", ""));
			case "GET balance.json": return obj("sum", money(user == null ? BigDecimal.ZERO : balance(user)));
			case "GET balancedetail.json": return balanceDetail(user, p);
			case "GET version.json": return version();
			case "POST feedback.json": return feedback(user, p);
			case "POST addfriend.json": return addFriend(p);
			case "POST withdraw.json": return withdraw(user, p);
			case "GET accountsummary.json": return accountSummary(user);
			default: return null;
		}
	}

	private JsonObject login(String deviceInfo) {
		JsonObject user = null;
		long next = 10001;
		for (Map.Entry<String, JsonObject> e : users.entrySet()) {
			if (deviceInfo.equals(str(e.getValue(), "device_info"))) user = e.getValue();
			if (e.getKey().matches("\\d{1,18}")) next = Math.max(next, Long.parseLong(e.getKey()) + 1);
		}
		boolean newUser = user == null;
		if (newUser) {
			user = new JsonObject();
			user.addProperty("user_id", String.valueOf(next));
			user.addProperty("device_info", deviceInfo);
			user.add("friends", new JsonArray());
			user.add("days", new JsonObject());
			users.put(String.valueOf(next), user);
		}
		JsonObject o = new JsonObject();
		o.addProperty("success", true);
		o.addProperty("user_id", str(user, "user_id"));
		o.addProperty("newuser", newUser);
		return o;
	}

	private JsonObject balanceDetail(JsonObject user, Map<String, String> p) {
		JsonObject o = new JsonObject();
		if (user == null) return o;
		LocalDate from;
		int interval;
		try {
			from = LocalDate.parse(p.getOrDefault("from_date", ""));
			interval = Integer.parseInt(p.getOrDefault("date_interval", ""));
		} catch (RuntimeException e) {
			return o;
		}
		LocalDate after = from.minusDays(interval);
		for (Map.Entry<String, JsonElement> day : user.getAsJsonObject("days").entrySet()) {
			LocalDate d = LocalDate.parse(day.getKey());
			if (d.isAfter(after) && !d.isAfter(from)) o.add(day.getKey(), day.getValue().deepCopy());
		}
		return o;
	}

	private JsonObject version() {
		JsonObject o = new JsonObject();
		o.add("current_version", currentVersion.deepCopy());
		if (forceVersion != null) o.add("lasted_force_version", forceVersion.deepCopy());
		return o;
	}

	private JsonObject feedback(JsonObject user, Map<String, String> p) {
		String content = p.getOrDefault("content", "");
		System.out.println("feedback from " + p.get("user_id") + ": " + content);
		return obj("success", String.valueOf(user != null && !content.isEmpty()));
	}

	private JsonObject addFriend(Map<String, String> p) {
		JsonObject host = users.get(decrypt(p.get("host_userid")));
		JsonObject guest = users.get(decrypt(p.get("guest_userid")));
		if (host == null || guest == null || host == guest) return obj("success", "false");
		JsonArray friends = host.getAsJsonArray("friends");
		JsonElement guestId = guest.get("user_id");
		if (!friends.contains(guestId)) friends.add(guestId);
		return obj("success", "true");
	}

	private JsonObject withdraw(JsonObject user, Map<String, String> p) {
		String channel = p.getOrDefault("channel", "");
		BigDecimal amount;
		try {
			amount = new BigDecimal(p.getOrDefault("amount", "").trim());
		} catch (NumberFormatException e) {
			amount = null;
		}
		if (user == null) return error("1001", "用户不存在");
		if (!List.of("tel", "alipay", "qq").contains(channel)) return error("1002", "渠道无效");
		if (p.getOrDefault("account", "").isEmpty()) return error("1003", "账号不能为空");
		if (amount == null || amount.signum() <= 0) return error("1004", "金额无效");
		if (amount.compareTo(balance(user)) > 0) return error("1005", "余额不足");
		JsonObject days = user.getAsJsonObject("days");
		String today = LocalDate.now().toString();
		if (!days.has(today)) days.add(today, new JsonObject());
		JsonObject day = days.getAsJsonObject(today);
		fillDay(day);
		JsonObject entry = new JsonObject();
		entry.addProperty("channel", channel);
		entry.addProperty("amount", amount.toPlainString());
		day.getAsJsonArray("withdraw").add(entry);
		JsonObject o = obj("success", "true");
		o.addProperty("balance", money(balance(user)));
		return o;
	}

	private JsonObject accountSummary(JsonObject user) {
		BigDecimal all = BigDecimal.ZERO;
		BigDecimal today = BigDecimal.ZERO;
		if (user != null) {
			String now = LocalDate.now().toString();
			for (Map.Entry<String, JsonElement> e : user.getAsJsonObject("days").entrySet()) {
				JsonObject day = e.getValue().getAsJsonObject();
				BigDecimal sum = num(day, "channel_income").add(num(day, "invitation_income"));
				all = all.add(sum);
				if (e.getKey().equals(now)) today = today.add(sum);
			}
		}
		JsonObject s = new JsonObject();
		s.addProperty("friends_sum_income", new BigDecimal(money(all)));
		s.addProperty("friends_daily_income", money(today));
		s.addProperty("friends_count", user == null ? 0 : user.getAsJsonArray("friends").size());
		JsonObject o = new JsonObject();
		o.add("daily_summary", s);
		return o;
	}

	private static BigDecimal balance(JsonObject user) {
		BigDecimal sum = BigDecimal.ZERO;
		for (Map.Entry<String, JsonElement> e : user.getAsJsonObject("days").entrySet()) {
			JsonObject day = e.getValue().getAsJsonObject();
			for (String field : INCOMES) sum = sum.add(num(day, field));
			sum = sum.add(total(day, "task_income", "price")).add(total(day, "activity_income", "price"))
					.subtract(total(day, "withdraw", "amount"));
		}
		return sum;
	}

	private static BigDecimal total(JsonObject day, String list, String field) {
		BigDecimal sum = BigDecimal.ZERO;
		for (JsonElement e : day.getAsJsonArray(list)) sum = sum.add(num(e.getAsJsonObject(), field));
		return sum;
	}

	private static void fillDay(JsonObject day) {
		for (String field : INCOMES) if (!day.has(field)) day.addProperty(field, "0");
		for (String field : LISTS) if (!day.has(field)) day.add(field, new JsonArray());
	}

	private static String decrypt(String base64) {
		try {
			Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES")
					.generateSecret(new DESKeySpec(DESCoder.key.getBytes(StandardCharsets.UTF_8))));
			return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
		} catch (Exception e) {
			return null;
		}
	}

	private static Map<String, String> parseForm(String raw) {
		Map<String, String> p = new LinkedHashMap<>();
		if (raw == null || raw.isEmpty()) return p;
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			String name = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			p.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
		return p;
	}

	private static JsonObject error(String code, String msg) {
		JsonObject o = obj("success", "false");
		o.addProperty("error_code", code);
		o.addProperty("error_msg", msg);
		return o;
	}

	private static JsonObject obj(String name, String value) {
		JsonObject o = new JsonObject();
		o.addProperty(name, value);
		return o;
	}

	private static BigDecimal num(JsonObject o, String field) {
		return o.has(field) ? new BigDecimal(o.get(field).getAsString().trim()) : BigDecimal.ZERO;
	}

	private static String money(BigDecimal v) {
		return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	private static String str(JsonObject o, String field) {
		return o.has(field) ? o.get(field).getAsString() : null;
	}

	private static String stripSlash(String path) {
		return path.startsWith("/") ? path.substring(1) : path;
	}
}
