/*
 * Stand-in for the shop's API server, which can't be had here: a small HTTP server on 127.0.0.1, on a
 * free port, answering the app's requests from stubs/shop.json. It routes on the query's act and ctrl,
 * refuses a request whose "sign" is not Sign's rule over the other posted fields, and filters and pages
 * its data as the posted form asks. Tests and the start run it in their own process.
 */
package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galnerio.www.utils.Sign;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ShopServer {
	/** What it serves; a test may change it. */
	public final JSONObject data;
	/** Each request's ctrl and form, in the order they came. */
	public final List<String> requests = new CopyOnWriteArrayList<>();
	private final HttpServer server;

	public ShopServer() throws IOException {
		data = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/shop.json")),
				StandardCharsets.UTF_8));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				Map<String, String> query = decode(exchange.getRequestURI().getRawQuery());
				Map<String, String> form = decode(new String(exchange.getRequestBody().readAllBytes(),
						StandardCharsets.UTF_8));
				requests.add(query.get("ctrl") + " " + form);
				byte[] body = answer(query.get("act") + "/" + query.get("ctrl"), form).toJSONString()
						.getBytes(StandardCharsets.UTF_8);
				exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			}
		});
		server.start();
	}

	/** The value for the app's "shop.server" setting. */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private JSONObject answer(String route, Map<String, String> form) {
		List<String> pairs = new ArrayList<>();
		for (Map.Entry<String, String> field : form.entrySet()) {
			if (!field.getKey().equals("sign")) {
				pairs.add(field.getKey() + field.getValue());
			}
		}
		if (!Sign.getSign(pairs.toArray(new String[pairs.size()])).equals(form.get("sign"))) {
			return reply(0, "签名错误", null);
		}
		switch (route) {
		case "appset/getset":
			return reply(1, "ok", data.getJSONObject("settings"));
		case "api/getIcon":
			return reply(1, "ok", data.getJSONArray("icons"));
		case "api/getDp":
			return reply(1, "ok", page(select("brands", "sort", form.get("sort"), "cate_id",
					form.get("cate_id")), form.get("p"), form.get("num")));
		case "api/getmallalliance":
			return reply(1, "ok", select("malls", "type", form.get("type")));
		case "yhq_goods/yhq_goodslist":
			JSONObject goods = new JSONObject();
			goods.put("list", page(select("goods", "cid", form.get("cid")), form.get("p"), null));
			return reply(1, "ok", goods);
		case "api/getfootmark":
			return reply(1, "ok", data.getJSONArray("footmarks"));
		default:
			return reply(0, "没有这个接口: " + route, null);
		}
	}

	private static JSONObject reply(int success, String msg, Object data) {
		JSONObject reply = new JSONObject();
		reply.put("success", success);
		reply.put("msg", msg);
		reply.put("data", data);
		return reply;
	}

	/** The rows of the named array whose fields equal each given name's value; an empty value matches all. */
	private JSONArray select(String array, String... nameValues) {
		JSONArray rows = new JSONArray();
		for (Object row : data.getJSONArray(array)) {
			boolean matches = true;
			for (int i = 0; i < nameValues.length; i += 2) {
				String value = nameValues[i + 1];
				matches &= value == null || value.isEmpty()
						|| value.equals(((JSONObject) row).getString(nameValues[i]));
			}
			if (matches) {
				rows.add(row);
			}
		}
		return rows;
	}

	/** Page p (1 when not given) of num rows (20 when not given). */
	private static JSONArray page(JSONArray rows, String p, String num) {
		int size = num == null ? 20 : Integer.parseInt(num);
		int from = Math.min(rows.size(), ((p == null ? 1 : Integer.parseInt(p)) - 1) * size);
		return new JSONArray(rows.subList(from, Math.min(rows.size(), from + size)));
	}

	private static Map<String, String> decode(String encoded) throws UnsupportedEncodingException {
		Map<String, String> fields = new LinkedHashMap<>();
		if (encoded != null && !encoded.isEmpty()) {
			for (String field : encoded.split("&")) {
				String[] nameValue = field.split("=", 2);
				fields.put(URLDecoder.decode(nameValue[0], "UTF-8"),
						nameValue.length > 1 ? URLDecoder.decode(nameValue[1], "UTF-8") : "");
			}
		}
		return fields;
	}
}
