/*
 * Replacement of the utility's OData server (the SAP gateway under Constants.baseurl), which can't
 * be had here. A small HTTP server on 127.0.0.1 that keeps its state in memory, loaded from the
 * plain data files beside it (state.json and one per area), and answers each call that the app makes from that state
 * and the request, in the JSON shapes that the app's models read ({"d": ...} envelopes).
 * Each area of the app registers its calls in a class of its own (see CALLS).
 */
package replacementserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReplacementServer {

    /** The path under which the app's base URL puts every call; the gateway's own services are one level up. */
    public static final String BASE_PATH = "/sap/opu/odata/sap/", GATEWAY_PATH = "/sap/opu/odata/";

    /** The classes that register the calls of each area. */
    private static final Calls[] CALLS = {
            new ConfigCalls(),
            new OtpCalls(),
            new CategoryCalls(),
            new TawasulCalls(),
            new PublicCalls(),
            new LoginCalls(),
            new QuickCalls(),
            new RequestsCalls(),
            new DashboardCalls(),
            new AccountServicesCalls(),
            new ProfileCalls(),
            new BillsCalls(),
            new MovingCalls(),
    };

    public interface Calls {
        void register(ReplacementServer server);

        /** The data file of this area's tables beside state.json, or null. */
        default String data() {
            return null;
        }
    }

    public interface Handler {
        Reply handle(Request request);
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final List<String> tokens = new ArrayList<>();
    private final Map<String, String> otps = new LinkedHashMap<>();
    /** The last OTP made, for whoever drives the app from a test. */
    public String lastOtp;
    private HttpServer http;
    /** The state: one JSON object whose members are lists of records (customers, accounts...). */
    public JsonObject state;

    public ReplacementServer() {
        reset();
        // The service document, which every area reads only for its x-csrf-token (a Fetch call).
        on("GET", "ZUMC_ERP_UTILITIES_UMC_SRV/", request -> Reply.entity(new JsonObject()));
        for (Calls calls : CALLS)
            calls.register(this);
    }

    /** Loads the state anew from the shipped data file. */
    public synchronized void reset() {
        state = load("state.json");
        for (Calls calls : CALLS) {
            if (calls.data() != null) {
                for (Map.Entry<String, JsonElement> table : load(calls.data()).entrySet())
                    state.add(table.getKey(), table.getValue());
            }
        }
        tokens.clear();
        otps.clear();
    }

    private static JsonObject load(String file) {
        InputStream in = ReplacementServer.class.getResourceAsStream("/" + file);
        if (in == null)
            throw new IllegalStateException(file + " is not on the class path");
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * Registers a call: method and the path under BASE_PATH up to the entity set's name, e.g.
     * on("GET", "ZUMC_ERP_URM_SRV/MobileConfigSet", handler). A key in brackets after the name is
     * handed on in Request.key.
     */
    public void on(String method, String entity, Handler handler) {
        if (routes.put(method + " " + entity, handler) != null)
            throw new IllegalStateException("Two areas answer " + method + " " + entity);
    }

    /**
     * The handler of a call to an entity set: the one registered as "Set/Navigation" for a
     * navigation that has one (e.g. on("GET", "ZUMC_ERP_UTILITIES_UMC_SRV/Accounts/StandardAccountAddress", h)),
     * else the one of the set, which then answers all its keys and navigations.
     */
    private Handler handler(String method, String set, String navigation) {
        Handler own = navigation == null ? null : routes.get(method + " " + set + "/" + navigation);
        return own != null ? own : routes.get(method + " " + set);
    }

    /** What a call of a logged-in user answers; user is that user's record. */
    public interface UserHandler {
        Reply handle(JsonObject user);
    }

    /** The answer of handler for the logged-in user of request; 401 with the message noUser without one. */
    public Reply forUser(Request request, String noUser, UserHandler handler) {
        JsonObject user = user(request);
        return user == null ? Reply.error(401, noUser) : handler.handle(user);
    }

    /** As forUser, for a call that changes the state: 403 too without an x-csrf-token handed out. */
    public Reply forUserWithToken(Request request, String noUser, UserHandler handler) {
        return forUser(request, noUser, user -> validToken(request) ? handler.handle(user)
                : Reply.error(403, "CSRF token validation failed"));
    }

    /** The handler registered for method and entity (e.g. "UMC/Accounts/StandardAccountAddress"), or null. */
    public Handler route(String method, String entity) {
        return routes.get(method + " " + entity);
    }

    /** Makes an OTP for a mobile number and process, keeps it and prints it on the console. */
    public synchronized String makeOtp(String mobile, String process) {
        lastOtp = OtpCalls.newCode();
        otps.put(mobile + "/" + process, lastOtp);
        System.out.println("OTP for " + mobile + " (" + process + "): " + lastOtp);
        return lastOtp;
    }

    /** Whether the code is the OTP kept for that mobile number and process; a matched code is used up. */
    public synchronized boolean checkOtp(String mobile, String process, String code) {
        String kept = otps.get(mobile + "/" + process);
        if (kept == null || !kept.equals(code))
            return false;
        otps.remove(mobile + "/" + process);
        return true;
    }

    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        if (http != null)
            http.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + BASE_PATH;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request(exchange);
            String path = request.path;
            Matcher m = Pattern.compile("^([^()]+?)(?:\\((.*)\\)(?:/(\\$?\\w+))?)?$").matcher(path);
            Handler handler = null;
            if (m.matches()) {
                request.key = m.group(2);
                request.navigation = m.group(3);
                handler = handler(request.method, m.group(1), request.navigation);
            }
            if (handler == null)
                handler = routes.get(request.method + " " + path);
            if (handler == null) {
                reply = Reply.error(404, "No such call: " + request.method + " " + path);
            } else {
                synchronized (this) {
                    reply = handler.handle(request);
                }
            }
            if ("Fetch".equalsIgnoreCase(request.header("x-csrf-token"))) {
                String token = UUID.randomUUID().toString();
                synchronized (this) {
                    tokens.add(token);
                }
                reply.headers.put("x-csrf-token", token);
                reply.headers.put("set-cookie", "SAP_SESSIONID=" + UUID.randomUUID() + "; path=/");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.error(500, String.valueOf(e.getMessage()));
        }
        byte[] body = reply.body.getBytes(StandardCharsets.UTF_8);
        for (Map.Entry<String, String> h : reply.headers.entrySet())
            exchange.getResponseHeaders().add(h.getKey(), h.getValue());
        exchange.getResponseHeaders().add("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /** Whether a write call carries an x-csrf-token that this server handed out. */
    public synchronized boolean validToken(Request request) {
        return tokens.contains(request.header("x-csrf-token"));
    }

    /** The list of records named name in the state (made empty if missing). */
    public JsonArray table(String name) {
        if (!state.has(name))
            state.add(name, new JsonArray());
        return state.getAsJsonArray(name);
    }

    /** The records of a table whose fields equal the given values (pairs of name and value). */
    public List<JsonObject> find(String table, String... fieldsAndValues) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : table(table)) {
            JsonObject record = e.getAsJsonObject();
            boolean match = true;
            for (int i = 0; i + 1 < fieldsAndValues.length; i += 2) {
                JsonElement v = record.get(fieldsAndValues[i]);
                if (v == null || v.isJsonNull() || !v.getAsString().equals(fieldsAndValues[i + 1]))
                    match = false;
            }
            if (match)
                found.add(record);
        }
        return found;
    }

    /**
     * The user whose Basic credentials (user alias or ID number, and password) the request carries.
     * A business user (UserCategory 2) is named only by its alias ("CR" and the CR number, as the app
     * sends it when Business is chosen), never by the bare CR number.
     */
    public JsonObject user(Request request) {
        String auth = request.header("Authorization");
        if (auth == null || !auth.startsWith("Basic "))
            return null;
        String decoded;
        try {
            decoded = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
        int colon = decoded.indexOf(':');
        if (colon < 0)
            return null;
        String name = decoded.substring(0, colon), password = decoded.substring(colon + 1);
        for (JsonElement e : table("users")) {
            JsonObject u = e.getAsJsonObject();
            boolean business = text(u, "UserCategory").equals("2");
            boolean named = name.equalsIgnoreCase(text(u, "UserAlias")) || (!business && name.equals(text(u, "IdNumber")));
            if (named && password.equals(text(u, "Password")))
                return u;
        }
        return null;
    }

    /** An ISO date (yyyy-MM-dd) as OData's /Date(ms)/; anything else as it is. */
    public static String msDate(String isoDate) {
        try {
            return "/Date(" + LocalDate.parse(isoDate).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli() + ")/";
        } catch (DateTimeParseException e) {
            return isoDate;
        }
    }

    /** The records of a table. */
    public static List<JsonObject> records(JsonArray table) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : table)
            list.add(e.getAsJsonObject());
        return list;
    }

    public static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** An HTTP request as the handlers see it. */
    public static class Request {
        public final String method, path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public String key, navigation;
        public final String body;
        private final HttpExchange exchange;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            method = exchange.getRequestMethod();
            String raw = exchange.getRequestURI().getRawPath();
            String p = URLDecoder.decode(raw.replace("+", "%2B"), StandardCharsets.UTF_8.name());
            path = p.startsWith(BASE_PATH) ? p.substring(BASE_PATH.length())
                    : p.startsWith(GATEWAY_PATH) ? p.substring(GATEWAY_PATH.length()) : p;
            String q = exchange.getRequestURI().getRawQuery();
            if (q != null) {
                for (String part : q.split("&")) {
                    int eq = part.indexOf('=');
                    String k = eq < 0 ? part : part.substring(0, eq);
                    String v = eq < 0 ? "" : part.substring(eq + 1);
                    query.put(URLDecoder.decode(k, StandardCharsets.UTF_8.name()), URLDecoder.decode(v, StandardCharsets.UTF_8.name()));
                }
            }
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** A query parameter, with OData's quotes around string values taken off. */
        public String param(String name) {
            String v = query.get(name);
            return v == null ? null : unquote(v);
        }

        /** The values that $filter compares fields with: "Field eq 'value' and ..." gives Field -> value. */
        public Map<String, String> filter() {
            Map<String, String> values = new LinkedHashMap<>();
            String f = query.get("$filter");
            if (f != null) {
                Matcher m = Pattern.compile("(\\w+)\\s+eq\\s+('(?:[^']|'')*'|[^\\s)]+)").matcher(f);
                while (m.find())
                    values.put(m.group(1), unquote(m.group(2)));
            }
            return values;
        }

        /** The key in brackets: "('03')" gives "03"; "(A='1',B='2')" gives A -> 1, B -> 2 through keys(). */
        public Map<String, String> keys() {
            Map<String, String> values = new LinkedHashMap<>();
            if (key != null) {
                Matcher m = Pattern.compile("(\\w+)\\s*=\\s*('(?:[^']|'')*'|[^,]+)").matcher(key);
                while (m.find())
                    values.put(m.group(1), unquote(m.group(2).trim()));
                if (values.isEmpty())
                    values.put("", unquote(key));
            }
            return values;
        }

        public JsonObject json() {
            return body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        }

        public static String unquote(String v) {
            if (v.length() >= 2 && v.startsWith("'") && v.endsWith("'"))
                return v.substring(1, v.length() - 1).replace("''", "'");
            return v;
        }
    }

    /** An answer: status, body and headers. */
    public static class Reply {
        public int status = 200;
        public String body = "";
        public String contentType = "application/json";
        public final Map<String, String> headers = new LinkedHashMap<>();

        /** {"d": value}: one entity. */
        public static Reply entity(JsonElement value) {
            JsonObject d = new JsonObject();
            d.add("d", value);
            return json(200, d);
        }

        /** {"d": {"results": [...]}}: an entity set. */
        public static Reply results(Iterable<? extends JsonElement> records) {
            JsonArray list = new JsonArray();
            for (JsonElement e : records)
                list.add(e);
            JsonObject results = new JsonObject();
            results.add("results", list);
            return entity(results);
        }

        /** {"d": value} with 201 Created, the answer to a POST. */
        public static Reply created(JsonElement value) {
            Reply r = entity(value);
            r.status = 201;
            return r;
        }

        public static Reply json(int status, JsonElement value) {
            Reply r = new Reply();
            r.status = status;
            r.body = GSON.toJson(value);
            return r;
        }

        public static Reply noContent() {
            Reply r = new Reply();
            r.status = 204;
            return r;
        }

        /** An OData error body: {"error": {"code", "message": {"lang", "value"}}}. */
        public static Reply error(int status, String message) {
            JsonObject msg = new JsonObject();
            msg.addProperty("lang", "en");
            msg.addProperty("value", message);
            JsonObject error = new JsonObject();
            error.addProperty("code", "ZSERVER/" + status);
            error.add("message", msg);
            JsonObject body = new JsonObject();
            body.add("error", error);
            return json(status, body);
        }
    }

    /** Starts the server: java replacementserver.ReplacementServer [port]. */
    public static void main(String[] args) throws IOException {
        ReplacementServer server = new ReplacementServer();
        int port = server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Replacement server at " + server.baseUrl());
    }
}
