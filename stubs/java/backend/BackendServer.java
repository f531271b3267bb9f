// Stand-in for the app's backend servers (api.example/lodgeo, api.example/referral/rest, secure.example/lodgeocc,
// live.example/lodgeo/careem and the rates.example CSV): a small HTTP server on 127.0.0.1 that answers from its data
// file (backend/data.json) and from what earlier calls stored. Started in-process by the tests and the start example.
package backend;

import com.digipolitan.libraries.foundation.classes.parsers.JsonParser;
import com.digipolitan.libraries.foundation.classes.transformers.dataformats.JsonTransformer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {

    /** One route: answers a call with a Map or List (sent as JSON) or a String (sent as text). */
    public interface Route {
        Object handle(Call aCall) throws Exception;
    }

    /** A group of routes that share state; each group installs its routes on the server. */
    public interface RouteGroup {
        void install(BackendServer aServer);
    }

    /** A received request: method, decoded path, query parameters, JSON body ({} when empty) and wildcard segments. */
    public static class Call {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, Object> body;
        public final List<String> pathParams = new ArrayList<>();

        Call(String aMethod, String aPath, Map<String, String> aQuery, Map<String, Object> aBody) {
            this.method = aMethod;
            this.path = aPath;
            this.query = aQuery;
            this.body = aBody;
        }

        public Object get(String aKey) {
            return this.body.containsKey(aKey) ? this.body.get(aKey) : this.query.get(aKey);
        }

        public String getString(String aKey) {
            Object value = this.get(aKey);
            return value == null ? null : String.valueOf(value);
        }

        public Integer getInt(String aKey) {
            Object value = this.get(aKey);
            if (value instanceof Number) {
                return ((Number) value).intValue();
            }
            try {
                return value == null ? null : Integer.valueOf(String.valueOf(value).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }

        public Double getDouble(String aKey) {
            Object value = this.get(aKey);
            if (value instanceof Number) {
                return ((Number) value).doubleValue();
            }
            try {
                return value == null ? null : Double.valueOf(String.valueOf(value).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }

        @SuppressWarnings("unchecked")
        public Map<String, Object> getMap(String aKey) {
            Object value = this.get(aKey);
            return value instanceof Map ? (Map<String, Object>) value : null;
        }
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final List<Call> calls = Collections.synchronizedList(new ArrayList<Call>());
    private final Map<Class<?>, RouteGroup> groups = new LinkedHashMap<>();
    private final Map<String, Object> data;
    private HttpServer httpServer;

    public BackendServer() {
        this.data = loadData();
        this.add(new LocationRoutes());
        this.add(new SupplierRoutes());
        this.add(new UserRoutes());
        this.add(new HotelRoutes());
        this.add(new BookingRoutes());
        this.add(new PaymentRoutes());
        this.add(new ReviewRoutes());
        this.add(new ReferralRoutes());
        this.add(new TaxiRoutes());
        this.add(new RatesRoutes());
    }

    /** Starts a server on a free port of 127.0.0.1 and points the app at it through the server.url property. */
    public static BackendServer start() throws IOException {
        return start(0);
    }

    public static BackendServer start(int aPort) throws IOException {
        BackendServer server = new BackendServer();
        server.httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", aPort), 0);
        server.httpServer.createContext("/", server::serve);
        server.httpServer.setExecutor(Executors.newCachedThreadPool());
        server.httpServer.start();
        System.setProperty("server.url", server.getUrl());
        return server;
    }

    public String getUrl() {
        return "http://127.0.0.1:" + this.httpServer.getAddress().getPort();
    }

    public void stop() {
        this.httpServer.stop(0);
    }

    private void add(RouteGroup aGroup) {
        this.groups.put(aGroup.getClass(), aGroup);
        aGroup.install(this);
    }

    /** The shared state of another route group, e.g. the accounts kept by UserRoutes. */
    public <T extends RouteGroup> T group(Class<T> aClass) {
        return aClass.cast(this.groups.get(aClass));
    }

    /** Registers a route; a path segment "*" matches any one segment, which the call gets in pathParams. */
    public void route(String aMethod, String aPath, Route aRoute) {
        this.routes.put(aMethod + " " + aPath, aRoute);
    }

    /** The list named aKey of the data file. */
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> data(String aKey) {
        return (List<Map<String, Object>>) this.data.get(aKey);
    }

    /** The first entry of the data list aKey whose field aField equals aValue, or null. */
    public Map<String, Object> find(String aKey, String aField, Object aValue) {
        for (Map<String, Object> entry : this.data(aKey)) {
            if (aValue != null && aValue.equals(entry.get(aField))) {
                return entry;
            }
        }
        return null;
    }

    /** The calls received so far, oldest first. */
    public List<Call> getCalls() {
        synchronized (this.calls) {
            return new ArrayList<>(this.calls);
        }
    }

    public static Map<String, Object> error(int aCode, String aMessage) {
        Map<String, Object> map = new HashMap<>();
        map.put("exceptionCode", aCode);
        map.put("exceptionMessage", aMessage);
        return map;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> loadData() {
        try (InputStream in = BackendServer.class.getClassLoader().getResourceAsStream("backend/data.json")) {
            return (Map<String, Object>) new JsonParser().parse(in);
        } catch (Exception e) {
            throw new IllegalStateException("backend/data.json cannot be read", e);
        }
    }

    private Route routeFor(Call aCall) {
        Route route = this.routes.get(aCall.method + " " + aCall.path);
        if (route != null) {
            return route;
        }
        String[] segments = aCall.path.split("/");
        for (Map.Entry<String, Route> entry : this.routes.entrySet()) {
            String[] key = entry.getKey().split(" ", 2);
            String[] pattern = key[1].split("/");
            if (!key[0].equals(aCall.method) || pattern.length != segments.length) {
                continue;
            }
            List<String> params = new ArrayList<>();
            boolean match = true;
            for (int i = 0; i < pattern.length && match; i++) {
                if ("*".equals(pattern[i])) {
                    params.add(segments[i]);
                } else {
                    match = pattern[i].equals(segments[i]);
                }
            }
            if (match) {
                aCall.pathParams.addAll(params);
                return entry.getValue();
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private void serve(HttpExchange anExchange) throws IOException {
        int status = 200;
        byte[] answer;
        String type = "application/json; charset=UTF-8";
        try {
            String path = URLDecoder.decode(anExchange.getRequestURI().getRawPath(), "UTF-8").trim();
            Map<String, String> query = new HashMap<>();
            String rawQuery = anExchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    String[] parts = pair.split("=", 2);
                    query.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
                }
            }
            byte[] raw = readAll(anExchange.getRequestBody());
            Object body = raw.length == 0 ? null : new JsonParser().parse(new ByteArrayInputStream(raw));
            Call call = new Call(anExchange.getRequestMethod(), path, query,
                    body instanceof Map ? (Map<String, Object>) body : new HashMap<String, Object>());
            this.calls.add(call);
            Route route = this.routeFor(call);
            Object result;
            if (route == null) {
                status = 404;
                result = error(0, "No route for " + call.method + " " + call.path);
            } else {
                synchronized (this) {
                    result = route.handle(call);
                }
            }
            if (result instanceof String) {
                type = "text/csv; charset=UTF-8";
                answer = ((String) result).getBytes("UTF-8");
            } else {
                answer = String.valueOf(new JsonTransformer().transform(result)).getBytes("UTF-8");
            }
        } catch (Exception e) {
            status = 500;
            answer = ("{\"exceptionCode\":0,\"exceptionMessage\":\"" + e + "\"}").getBytes("UTF-8");
        }
        anExchange.getResponseHeaders().set("Content-Type", type);
        anExchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = anExchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static byte[] readAll(InputStream anInput) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = anInput.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
