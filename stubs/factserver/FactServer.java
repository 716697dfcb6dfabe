// Stand-in for the app's fact server, which is not reachable here. Written from the calls the app
// makes (src/main/java/com/cyrerex/pro/job_queue/managers/GeocodingInterface.java): it serves the
// facts of a JSON data file (re-read on every request) and records device registrations in memory.
package factserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FactServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final File dataFile;
    private final List<Map<String, String>> devices = new ArrayList<Map<String, String>>();

    private FactServer(HttpServer server, File dataFile) {
        this.server = server;
        this.dataFile = dataFile;
    }

    public static FactServer start(int port, File dataFile) throws IOException {
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        final FactServer fs = new FactServer(server, dataFile);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    fs.handle(exchange);
                } catch (Exception e) {
                    send(exchange, 500, status("0", "Server error: " + e));
                } finally {
                    exchange.close();
                }
            }
        });
        server.start();
        return fs;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public List<Map<String, String>> devices() {
        synchronized (devices) {
            return new ArrayList<Map<String, String>>(devices);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        if (path.equals("/fadmin/fact.php")) {
            JsonArray facts = readFacts();
            JsonArray page = new JsonArray();
            for (int i = parseIndex(query.get("index")); i < facts.size(); i++) {
                page.add(facts.get(i));
            }
            send(exchange, 200, page);
        } else if (path.equals("/fadmin/getfact.php")) {
            String pdate = query.containsKey("pdate") ? query.get("pdate") : "";
            JsonArray newer = new JsonArray();
            for (JsonElement fact : readFacts()) {
                JsonElement date = fact.getAsJsonObject().get("fact_date");
                if (date != null && !date.isJsonNull() && date.getAsString().compareTo(pdate) > 0) {
                    newer.add(fact);
                }
            }
            send(exchange, 200, newer);
        } else if (path.equals("/cyrerex/insert_user.php")) {
            String deviceId = query.get("device_id");
            String fcmRegId = query.get("fcm_reg_id");
            if (deviceId == null || deviceId.isEmpty() || fcmRegId == null || fcmRegId.isEmpty()) {
                send(exchange, 400, status("0", "device_id and fcm_reg_id are required"));
                return;
            }
            Map<String, String> device = new LinkedHashMap<String, String>();
            device.put("device_id", deviceId);
            device.put("version_code", query.get("version_code"));
            device.put("fcm_reg_id", fcmRegId);
            synchronized (devices) {
                devices.add(device);
            }
            send(exchange, 200, status("1", "Device registered"));
        } else {
            send(exchange, 404, status("0", "Not found: " + path));
        }
    }

    private JsonArray readFacts() throws IOException {
        Reader reader = new InputStreamReader(new FileInputStream(dataFile), "UTF-8");
        try {
            JsonArray facts = GSON.fromJson(reader, JsonArray.class);
            return facts == null ? new JsonArray() : facts;
        } finally {
            reader.close();
        }
    }

    private static int parseIndex(String index) {
        try {
            return Math.max(0, Integer.parseInt(index.trim()));
        } catch (Exception e) {
            return 0;
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) throws IOException {
        Map<String, String> params = new HashMap<String, String>();
        if (rawQuery == null) {
            return params;
        }
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], "UTF-8"),
                    kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return params;
    }

    private static JsonObject status(String success, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", success);
        reply.addProperty("message", message);
        return reply;
    }

    private static void send(HttpExchange exchange, int code, JsonElement body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File dataFile = new File(args.length > 1 ? args[1] : "stubs/factserver/facts.json");
        FactServer fs = start(port, dataFile);
        System.out.println("Fact server serving " + dataFile + " at " + fs.url());
    }
}
