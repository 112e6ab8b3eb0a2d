/*
 * Runs an in-memory HTTP server on the loopback address, and every request goes through one
 * synchronized handler, so requests are served one at a time against shared maps of JSON items.
 * The handler splits the raw path into resource, key and suffix, and resolves the key with
 * findKey. A collection request other than POST is filtered and paged by list, using the
 * parameters that query parses. A POST whose key field is missing or blank gets the next counter
 * value not already used as a key. Replies are JSON, and a null result is sent as an empty body.
 */
package meldevex.cashregistry.rest.stub;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the cash-register back office's REST server, for the tests and the example. It
 * keeps every resource in memory on localhost and serves what the client asks for:
 * GET /{res} (query parameters filter by equal field values, page and size cut one page),
 * GET /{res}/count, GET /{res}/{key} (404 when there is none), GET /{res}/{key}/exists,
 * POST /{res} (409 when the key is taken), PUT /{res}/{key} and DELETE /{res}/{key}.
 */
public class RestServerStub {

    // Each resource and the field that keys its items.
    private static final Map<String, String> KEYS = new HashMap<>();

    static {
        KEYS.put("depts", "id");
        KEYS.put("shopLabels", "code");
        KEYS.put("shopGroupLabels", "id");
        KEYS.put("securityObjects", "id");
        KEYS.put("securityPermissions", "id");
        KEYS.put("securityRoles", "name");
        KEYS.put("webUsers", "name");
    }

    private final ObjectMapper mapper = new ObjectMapper();
    private final Map<String, Map<String, ObjectNode>> resources = new HashMap<>();
    private final HttpServer server;
    private int lastId;

    /**
     * Port 0 takes any free port.
     */
    public RestServerStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        for (String resource : KEYS.keySet()) {
            resources.put(resource, new LinkedHashMap<>());
        }
    }

    public static void main(String[] args) throws IOException {
        RestServerStub stub = new RestServerStub(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        stub.start();
        System.out.println("REST server stand-in listening at " + stub.getUrl());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String getUrl() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getRawPath().split("/");
        String method = exchange.getRequestMethod();
        Map<String, ObjectNode> items = path.length > 1 ? resources.get(path[1]) : null;
        String key = path.length > 2 ? findKey(path[1], items, decode(path[2])) : null;
        Object result = null;
        int status = 200;
        if (items == null || path.length > 4 || path.length == 4 && !"exists".equals(path[3])) {
            status = 404;
        } else if (path.length == 4) {
            result = key != null;
        } else if (path.length == 2 && "POST".equals(method)) {
            ObjectNode item = (ObjectNode) mapper.readTree(exchange.getRequestBody());
            String field = KEYS.get(path[1]);
            if (!item.hasNonNull(field) || item.get(field).asText().isEmpty()) {
                do {
                    lastId++;
                } while (items.containsKey(String.valueOf(lastId)));
                item.put(field, lastId);
            }
            if (items.putIfAbsent(item.get(field).asText(), item) == null) {
                result = item;
                status = 201;
            } else {
                status = 409;
            }
        } else if (path.length == 2) {
            result = list(items, query(exchange.getRequestURI().getRawQuery()));
        } else if ("count".equals(path[2]) && "GET".equals(method)) {
            result = items.size();
        } else if (key == null) {
            status = 404;
        } else if ("PUT".equals(method)) {
            items.put(key, (ObjectNode) mapper.readTree(exchange.getRequestBody()));
        } else if ("DELETE".equals(method)) {
            items.remove(key);
        } else {
            result = items.get(key);
        }
        byte[] body = result == null ? new byte[0] : mapper.writeValueAsBytes(result);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /**
     * The key under which the item is kept, or null. A shop label group is found by its name too.
     */
    private String findKey(String resource, Map<String, ObjectNode> items, String key) {
        if (items == null || items.containsKey(key)) {
            return items == null ? null : key;
        }
        if (!"shopGroupLabels".equals(resource)) {
            return null;
        }
        return items.entrySet().stream()
                .filter(entry -> key.equals(entry.getValue().path("name").asText()))
                .map(Map.Entry::getKey).findFirst().orElse(null);
    }

    private static List<ObjectNode> list(Map<String, ObjectNode> items, Map<String, String> query) {
        List<ObjectNode> found = items.values().stream()
                .filter(item -> query.entrySet().stream().allMatch(param -> "page".equals(param.getKey())
                        || "size".equals(param.getKey())
                        || item.hasNonNull(param.getKey()) && param.getValue().equals(item.get(param.getKey()).asText())))
                .collect(Collectors.toList());
        if (!query.containsKey("size")) {
            return found;
        }
        int size = Integer.parseInt(query.get("size"));
        int from = Math.min(Integer.parseInt(query.getOrDefault("page", "0")) * size, found.size());
        return found.subList(from, Math.min(from + size, found.size()));
    }

    private static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        return query;
    }

    // Percent-decoding only: a plus sign stays a plus sign, as the client sends it unencoded.
    private static String decode(String text) throws IOException {
        return URLDecoder.decode(text.replace("+", "%2B"), "UTF-8");
    }
}
