package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import backend.Store.User;

import static backend.Store.integer;
import static backend.Store.now;
import static backend.Store.str;

/**
 * Stand-in for the app's backend HTTP server, the service behind URL.BASE_URL: the JSON API under
 * "api/" (accounts, listings and new-building projects, agents and stores, regions, favourites,
 * history, pending list, appointments, messages, feedback, tab icons and banners),
 * "login/getUserByLoginName" for the chat screens, the images its answers point to (solid-coloured
 * PNG placeholders made here, and uploaded avatars) and the web map page the screens load
 * (URL.WEB_URL + "dyj|demo|web/app/indexapp.html").
 * Written from the app's callers alone. The catalogue comes from seed.json beside this file; what
 * the app adds or changes is kept in memory (Store) while the server runs.
 */
public class BackendServer implements HttpHandler {

    private static final String[] PROFILE = {"UserName", "Name", "Identity", "Phone", "Email", "WorkingCity",
            "WorkingAddress", "Profile", "Job", "QQ", "Wechat", "Weibo", "Skype", "Facebook", "LinkenIn",
            "Twitter", "Instagram", "Sex"};
    private static final String[] TABS = {"homepage", "homepagefocus", "tools", "toolsfocus", "agent",
            "agentfocus", "user", "userfocus"};
    private static final String[] AMENITIES = {"Garden", "Garage", "Market", "Hospital", "BusLine", "Metro",
            "SchoolDistrict", "PropertyCompany"};
    /** the routes that need a signed-in user (token) */
    private static final List<String> USER_ROUTES = Arrays.asList("getmyinfo", "updatemyinfo", "updatephoto", "addhouse",
            "getmyhouselist", "delhouse", "getactivehouselist", "gethousecount", "gettradinglist", "gettradingstate",
            "addfavor", "delfavor", "getfavorlist", "gethistorylist", "delhistory", "addpending", "getpendinglist",
            "delpending", "addappointment", "getappointmentlist", "getappointmentinfo", "getmsglist", "delmsg",
            "submitcomplain");
    private static final Pattern ROOMS = Pattern.compile("(\\d+)室");

    private static String localUrl;

    private final Store st;
    /** the server root, ending in "/"; images and uploads are answered as URLs under it */
    private final String base;
    private final byte[] page;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, byte[]> pngs = new HashMap<>();

    BackendServer(String base) throws IOException {
        this.base = base;
        Reader seed = new InputStreamReader(open("seed.json"), StandardCharsets.UTF_8);
        try {
            st = new Store(seed);
        } finally {
            seed.close();
        }
        page = readAll(open("indexapp.html"));
    }

    /** from the class path when the build copies the files, else from the source tree (run from the project root) */
    private static InputStream open(String name) throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream(name);
        return in != null ? in : new FileInputStream("stubs/backend/" + name);
    }

    /**
     * Starts the server once per class loader on 127.0.0.1 with a free port, points the app at it
     * (system properties dayingjia.base_url and dayingjia.web_url) and returns its root URL.
     */
    public static synchronized String startLocal() {
        if (localUrl == null) {
            try {
                final HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
                String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
                server.createContext("/", new BackendServer(url));
                server.setExecutor(Executors.newFixedThreadPool(4, new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        Thread t = new Thread(r, "backend");
                        t.setDaemon(true);
                        return t;
                    }
                }));
                // Started from a daemon thread, so the dispatcher thread it creates is a daemon as
                // well and does not keep the JVM alive.
                Thread starter = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        server.start();
                    }
                });
                starter.setDaemon(true);
                starter.start();
                starter.join();
                System.setProperty("dayingjia.base_url", url);
                System.setProperty("dayingjia.web_url", url);
                localUrl = url;
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException("backend did not start", e);
            }
        }
        return localUrl;
    }

    /** Runs the server on its own: port from the first argument (default 8080), all interfaces. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String url = System.getProperty("dayingjia.base_url", "http://127.0.0.1:" + port + "/");
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", new BackendServer(url));
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        System.out.println("backend at " + url);
    }

    // ------------------------------------------------------------------------------------------
    // HTTP

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = new LinkedHashMap<>();
            Map<String, Object[]> files = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), p);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase().startsWith("multipart/")) {
                multipart(body, type, p, files);
            } else if (body.length > 0) {
                parse(new String(body, StandardCharsets.UTF_8), p);
            }
            if (path.startsWith("/api/")) {
                JsonElement answer;
                try {
                    synchronized (st) {
                        answer = api(path.substring(5), p, files);
                    }
                } catch (RuntimeException e) {
                    answer = fail("服务器错误：" + e);
                }
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/login/getUserByLoginName")) {
                JsonObject answer;
                synchronized (st) {
                    answer = userByLoginName(param(p, "loginName"));
                }
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/img/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", png(path.substring(5, path.length() - 4)));
            } else if (path.equals("/dyj/app/indexapp.html") || path.equals("/demo/app/indexapp.html")
                    || path.equals("/web/app/indexapp.html")) {
                send(ex, 200, "text/html; charset=utf-8", page);
            } else {
                Object[] file;
                synchronized (st) {
                    file = st.uploads.get(path.substring(1));
                }
                if (file != null) {
                    send(ex, 200, (String) file[0], (byte[]) file[1]);
                } else {
                    send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                }
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    /**
     * Adds the pairs of a query string or url-encoded form (UTF-8) to p. Empty pairs ("&&") are
     * skipped, a key without "=" gets "", and an empty value does not replace a value already given.
     */
    private static void parse(String raw, Map<String, String> p) {
        if (raw == null) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            put(p, key, value);
        }
    }

    private static void put(Map<String, String> p, String key, String value) {
        if (!p.containsKey(key) || !value.isEmpty()) {
            p.put(key, value);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            return s;
        }
    }

    /** multipart/form-data: fields go to p, files to files as {file name, content type, bytes} */
    private static void multipart(byte[] body, String type, Map<String, String> p, Map<String, Object[]> files) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!b.find()) {
            return;
        }
        String delim = "--" + b.group(1);
        String all = new String(body, StandardCharsets.ISO_8859_1);
        int pos = all.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            int next = all.indexOf(delim, start);
            if (all.startsWith("--", start) || next < 0) {
                break;
            }
            String part = all.substring(start, next);
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd >= 0) {
                String head = part.substring(0, headEnd);
                String content = part.substring(headEnd + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                String name = headerParam(head, "name");
                String fileName = headerParam(head, "filename");
                if (name != null && fileName != null) {
                    Matcher ct = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
                    files.put(name, new Object[]{fileName, ct.find() ? ct.group(1).trim() : "application/octet-stream", bytes});
                } else if (name != null) {
                    put(p, name, new String(bytes, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerParam(String head, String key) {
        Matcher m = Pattern.compile("(?:^|[;\\s])" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : null;
    }

    // ------------------------------------------------------------------------------------------
    // Envelope and helpers

    private static String param(Map<String, String> p, String key) {
        String value = p.get(key);
        return value == null ? "" : value.trim();
    }

    /** a filter value that filters: not empty and not 不限 */
    private static boolean has(String value) {
        return !value.isEmpty() && !value.equals("不限");
    }

    private static JsonObject ok(String message, Object result) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.addProperty("message", message);
        o.add("result", result instanceof JsonElement ? (JsonElement) result : new JsonPrimitive(String.valueOf(result)));
        return o;
    }

    private static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "error");
        o.addProperty("message", message);
        o.addProperty("result", message);
        return o;
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** a plain numeric text: "1500000", "89.5"; unparsable text gives "0" */
    private static String plain(String s) {
        double d = number(s);
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    private static List<String> ids(String joined) {
        List<String> l = new ArrayList<>();
        for (String id : joined.split("\\|")) {
            if (!id.trim().isEmpty()) {
                l.add(id.trim());
            }
        }
        return l;
    }

    private String img(String name) {
        return base + "img/" + name + ".png";
    }

    /**
     * One page of rows in the shape {total: pages, page, records, rows}. Page numbers start at 1;
     * rows is the page size (10 when not a positive number); no page gives every row. Past the
     * last page the rows are empty, or with clamp the last page is given again.
     */
    private static JsonObject paged(List<JsonObject> all, Map<String, String> p, boolean clamp) {
        int size = 10;
        try {
            size = Math.max(1, Integer.parseInt(param(p, "rows")));
        } catch (NumberFormatException e) {
            size = 10;
        }
        int records = all.size();
        int pages = (records + size - 1) / size;
        int page;
        List<JsonObject> rows;
        try {
            page = Math.max(1, Integer.parseInt(param(p, "page")));
            if (clamp && page > pages) {
                page = Math.max(1, pages);
            }
            int from = (page - 1) * size;
            rows = from < records ? all.subList(from, Math.min(records, from + size)) : new ArrayList<JsonObject>();
        } catch (NumberFormatException e) {
            page = 1;
            pages = records > 0 ? 1 : 0;
            rows = all;
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", pages);
        o.addProperty("page", page);
        o.addProperty("records", records);
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) {
            a.add(r);
        }
        o.add("rows", a);
        return o;
    }

    /** newest first by the given time key (a stable sort: equal times keep their order) */
    private static List<JsonObject> newest(List<JsonObject> list, final String key) {
        List<JsonObject> l = new ArrayList<>(list);
        Collections.sort(l, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return str(b, key).compareTo(str(a, key));
            }
        });
        return l;
    }

    private static <T> List<T> reversed(Iterable<T> items) {
        List<T> l = new ArrayList<>();
        for (T t : items) {
            l.add(0, t);
        }
        return l;
    }

    // ------------------------------------------------------------------------------------------
    // JSON views of the entities

    private String price(JsonObject h) {
        if ("0".equals(str(h, "RentalSaleType"))) {
            String unit = str(h, "RentalPriceType");
            return plain(str(h, "RentalPrice")) + (unit.isEmpty() ? "元/月" : unit);
        }
        return plain(str(h, "TotalPrice")) + "元";
    }

    /** a house listing as a list row (Type 0) */
    private JsonObject houseRow(JsonObject h) {
        JsonObject r = new JsonObject();
        String id = str(h, "ID");
        r.addProperty("ID", id);
        r.addProperty("Type", 0);
        r.addProperty("Keywords", str(h, "Keywords"));
        r.addProperty("TradeAreaId", str(h, "TradeAreaId"));
        r.addProperty("TradeAreaName", st.tradeAreaName(str(h, "TradeAreaId")));
        r.addProperty("PublishedTime", str(h, "PublishedTime"));
        r.addProperty("HouseArea", plain(str(h, "HouseArea")));
        r.addProperty("HouseType", str(h, "HouseType"));
        r.addProperty("Orientation", str(h, "Orientation"));
        r.addProperty("PropertyRate", str(h, "PropertyRate"));
        r.addProperty("TotalPrice", price(h));
        r.addProperty("Photo", img(id + "_sj1"));
        r.addProperty("ResultFlag", integer(h, "ResultFlag"));
        r.addProperty("Exclusive", integer(h, "Exclusive"));
        r.addProperty("TradeState", 0);
        r.addProperty("RentalSaleType", str(h, "RentalSaleType"));
        r.addProperty("BuildingID", str(h, "BuildingID"));
        return r;
    }

    /** a new-building project as a list row (Type 1) */
    private JsonObject buildingRow(JsonObject b) {
        JsonObject r = new JsonObject();
        String id = str(b, "ID");
        r.addProperty("ID", id);
        r.addProperty("Type", 1);
        r.addProperty("Keywords", str(b, "ExtensionName"));
        r.addProperty("TradeAreaId", str(b, "TradeAreaId"));
        r.addProperty("TradeAreaName", st.tradeAreaName(str(b, "TradeAreaId")));
        r.addProperty("PublishedTime", str(b, "OpenDate"));
        r.addProperty("HouseArea", str(b, "MainArea"));
        r.addProperty("HouseType", str(b, "PropertyType"));
        r.addProperty("Orientation", "");
        r.addProperty("PropertyRate", str(b, "PropertyRate"));
        r.addProperty("TotalPrice", plain(str(b, "MainTotal")) + "元");
        r.addProperty("Photo", img(id + "_xg1"));
        r.addProperty("ResultFlag", integer(b, "OnSaling"));
        r.addProperty("Exclusive", 0);
        r.addProperty("TradeState", 0);
        r.addProperty("BuildingID", id);
        return r;
    }

    /** the row of a listing or project id, or null */
    private JsonObject row(String id) {
        JsonObject h = st.house(id);
        if (h != null) {
            return houseRow(h);
        }
        JsonObject b = st.building(id);
        return b == null ? null : buildingRow(b);
    }

    private JsonObject agentRow(JsonObject a) {
        JsonObject r = a.deepCopy();
        JsonObject store = st.store(str(a, "OrgId"));
        r.addProperty("OrgName", str(store, "OrgName"));
        r.addProperty("StoreName", str(store, "OrgName"));
        r.addProperty("ProvinceName", str(store, "ProvinceName"));
        r.addProperty("CityName", str(store, "CityName"));
        r.addProperty("CountyName", str(store, "CountyName"));
        r.addProperty("StoreAddress", str(store, "StoreAddress"));
        r.addProperty("Address", str(store, "StoreAddress"));
        r.addProperty("TradeAreaId", str(store, "TradeAreaId"));
        r.addProperty("Photo", img("agent_" + str(a, "ID")));
        return r;
    }

    private JsonArray images(String id, String kind, String className, int count) {
        JsonArray a = new JsonArray();
        for (int n = 1; n <= count; n++) {
            JsonObject o = new JsonObject();
            o.addProperty("AttachmentType", "1");
            o.addProperty("ClassName", className);
            o.addProperty("URL", img(id + "_" + kind + n));
            o.addProperty("ThumbnailURL", img(id + "_" + kind + n));
            a.add(o);
        }
        return a;
    }

    /** whether a listing (house) or project matches the list filters the app sends */
    private boolean matches(JsonObject e, boolean building, Map<String, String> p) {
        JsonObject c = building ? null : st.community(e);
        String sale = param(p, "RentalSaleType");
        if (!building && has(sale) && !sale.equals(str(e, "RentalSaleType"))) {
            return false;
        }
        for (String key : new String[]{"keyword", "Address"}) {
            String q = param(p, key);
            if (has(q) && !(str(e, "Keywords").contains(q) || str(e, "ExtensionName").contains(q) || str(e, "Address").contains(q)
                    || str(e, "Area").contains(q) || str(c, "ExtensionName").contains(q)
                    || st.tradeAreaName(str(e, "TradeAreaId")).contains(q))) {
                return false;
            }
        }
        for (String key : new String[]{"RentalLength", "RentalFlag"}) {
            String q = param(p, key);
            if (has(q) && !q.equals(str(e, key))) {
                return false;
            }
        }
        String renovation = str(e, building ? "DecorationStandard" : "Renovation");
        String q = param(p, "Renovation");
        if (has(q) && !renovation.contains(q)) {
            return false;
        }
        q = param(p, "Decoration");
        if (has(q) && !renovation.contains(q)) {
            return false;
        }
        String type = str(e, building ? "PropertyType" : "HouseType");
        // the property type: PropertyType from matching, HouseType from the search screen
        for (String key : new String[]{"PropertyType", "HouseType"}) {
            q = param(p, key);
            if (has(q) && !(type.contains(q) || (!type.isEmpty() && q.contains(type)))) {
                return false;
            }
        }
        for (String key : new String[]{"BuildingForm", "Orientation", "Balcony"}) {
            q = param(p, key);
            if (has(q) && !str(e, key).contains(q)) {
                return false;
            }
        }
        for (String key : AMENITIES) {
            // "1" asks for the amenity, "0" (only 有无物业 = 无 sends it) for none, "" for either
            boolean none = str(e, key).isEmpty() && str(c, key).isEmpty();
            if (param(p, key).equals("1") && none || param(p, key).equals("0") && !none) {
                return false;
            }
        }
        // the bedrooms: BedRoom from matching, BedRoomType from the search screen
        q = has(param(p, "BedRoom")) ? param(p, "BedRoom") : param(p, "BedRoomType");
        if (has(q) && !q.equals("0")) {
            int want = (int) number(q);
            List<Integer> rooms = new ArrayList<>();
            if (building) {
                Matcher m = ROOMS.matcher(str(e, "Apartment"));
                while (m.find()) {
                    rooms.add(Integer.parseInt(m.group(1)));
                }
            } else {
                rooms.add(integer(e, "Bedroom"));
            }
            boolean found = false;
            for (int n : rooms) {
                found |= n == want || (want >= 5 && n >= 5);
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    // ------------------------------------------------------------------------------------------
    // Routes

    private JsonElement api(String name, Map<String, String> p, Map<String, Object[]> files) {
        User u = st.user(param(p, "token"));
        switch (name) {
            case "getverifycode":
                return verifyCode(p);
            case "register":
                return register(p);
            case "login":
                return login(p);
            case "resetpassword":
                return resetPassword(p);
            case "logout":
                st.tokens.remove(param(p, "token"));
                return ok("已退出登录", "");
            case "getimgs": {
                JsonArray a = new JsonArray();
                for (String tab : TABS) {
                    JsonObject o = new JsonObject();
                    o.addProperty("category", tab);
                    o.addProperty("imageURL", img("tab_" + tab));
                    a.add(o);
                }
                return ok("", a);
            }
            case "getlist": {
                JsonArray a = new JsonArray();
                for (int n = 1; n <= 3; n++) {
                    JsonObject o = new JsonObject();
                    o.addProperty("cover_url", "img/banner" + n + ".png");
                    a.add(o);
                }
                return ok("", a);
            }
            case "geteasemobservice":
                return ok("", str(st.service, "PADUser"));
            case "gethouselist":
                return houseList(p);
            case "gethouseinfo":
                return houseInfo(p, u);
            case "getlatestpublish":
                return latestPublish(p);
            case "getbuildinglist": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject b : newest(st.buildings, "OpenDate")) {
                    if (matches(b, true, p)) {
                        l.add(buildingRow(b));
                    }
                }
                return ok("", paged(l, p, false));
            }
            case "getbuildinginfo":
                return buildingInfo(p, u);
            case "getlatestpublish1":
                return latestProject();
            case "getagentlist":
                return agentList(p);
            case "getagentinfo": {
                JsonObject a = st.agent(param(p, "id"));
                return a == null ? fail("置业顾问不存在") : ok("", agentRow(a));
            }
            case "gethouselistbyagent":
                return housesByAgent(p);
            case "getstorelist": {
                String q = param(p, "keyword");
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject o : st.stores) {
                    if (!has(q) || str(o, "OrgName").contains(q) || str(o, "StoreNo").contains(q) || str(o, "StoreAddress").contains(q)) {
                        l.add(storeJson(o));
                    }
                }
                return ok("", paged(l, p, false));
            }
            case "getstoreinfo": {
                JsonObject o = st.store(param(p, "id"));
                return o == null ? fail("门店不存在") : ok("", storeJson(o));
            }
            case "gettradearealistforapp": {
                JsonArray a = new JsonArray();
                for (JsonObject t : st.tradeAreas) {
                    if ((!has(param(p, "province")) || param(p, "province").equals(str(t, "ProvinceName")))
                            && (!has(param(p, "city")) || param(p, "city").equals(str(t, "CityName")))
                            && (!has(param(p, "county")) || param(p, "county").equals(str(t, "CountyName")))) {
                        a.add(t.deepCopy());
                    }
                }
                JsonObject r = new JsonObject();
                r.add("rows", a);
                return ok("", r);
            }
            case "getarealist": {
                String parent = param(p, "parentid").isEmpty() ? "0" : param(p, "parentid");
                JsonArray a = new JsonArray();
                for (JsonObject o : st.regions) {
                    if (str(o, "parentId").equals(parent)) {
                        JsonObject r = new JsonObject();
                        r.addProperty("ID", str(o, "ID"));
                        r.addProperty("Name", str(o, "Name"));
                        a.add(r);
                    }
                }
                return a;
            }
            case "leavemsg":
                return leaveMessage(p, u);
            case "setstate":
                return setState(p, u);
            default:
                break;
        }
        if (!USER_ROUTES.contains(name)) {
            return fail("接口不存在：" + name);
        }
        if (u == null) {
            return fail("请先登录");
        }
        switch (name) {
            case "getmyinfo":
                return myInfo(u);
            case "updatemyinfo":
                return updateMyInfo(p, u);
            case "updatephoto":
                return updatePhoto(files, u);
            case "addhouse":
                return addHouse(p, u);
            case "getmyhouselist":
                return myHouseList(p, u);
            case "delhouse": {
                JsonObject h = st.house(param(p, "id"));
                if (h == null || !u.id.equals(str(h, "Owner"))) {
                    return fail("房源不存在");
                }
                st.removeHouse(h);
                return ok("删除成功", "");
            }
            case "getactivehouselist":
                return activeHouseList(p, u);
            case "gethousecount":
                return houseCount(u);
            case "gettradinglist": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject t : reversed(u.trading.values())) {
                    JsonObject r = row(str(t, "ID"));
                    if (r != null) {
                        r.addProperty("TradeState", integer(t, "TradeState"));
                        l.add(r);
                    }
                }
                return ok("", paged(l, p, false));
            }
            case "gettradingstate":
                return tradingState(p, u);
            case "addfavor":
                return addTo(u.favors, param(p, "id"), "收藏成功", "已收藏");
            case "delfavor":
                return u.favors.remove(param(p, "id")) == null ? fail("收藏不存在") : ok("已取消收藏", "");
            case "getfavorlist":
                return ok("", paged(rows(u.favors, ""), p, false));
            case "gethistorylist":
                return ok("", paged(rows(u.history, param(p, "type")), p, true));
            case "delhistory":
                return removeFrom(u.history, param(p, "id"));
            case "addpending":
                return addTo(u.pending, param(p, "id"), "已加入待看清单", "已在待看清单中");
            case "getpendinglist":
                return ok("", paged(rows(u.pending, param(p, "type")), p, true));
            case "delpending":
                return removeFrom(u.pending, param(p, "id"));
            case "addappointment":
                return addAppointment(p, u);
            case "getappointmentlist":
                return appointmentList(p, u);
            case "getappointmentinfo":
                for (JsonObject a : u.appointments) {
                    if (str(a, "ID").equals(param(p, "id"))) {
                        return ok("", a.deepCopy());
                    }
                }
                return fail("预约不存在");
            case "getmsglist": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject m : reversed(u.messages)) {
                    if (!m.has("deleted")) {
                        l.add(m);
                    }
                }
                return ok("", paged(l, p, true));
            }
            case "delmsg":
                for (JsonObject m : u.messages) {
                    if (str(m, "id").equals(param(p, "id")) && !m.has("deleted")) {
                        m.addProperty("deleted", true);
                        return ok("删除成功", "");
                    }
                }
                return fail("消息不存在");
            case "submitcomplain": {
                if (param(p, "content").isEmpty()) {
                    return fail("请输入反馈内容");
                }
                JsonObject c = new JsonObject();
                c.addProperty("UserID", u.id);
                c.addProperty("content", param(p, "content"));
                c.addProperty("contacts", param(p, "contacts"));
                c.addProperty("contactInfo", param(p, "contactInfo"));
                c.addProperty("Time", now());
                st.complaints.add(c);
                return ok("提交成功", "");
            }
            default:
                return fail("接口不存在：" + name);
        }
    }

    // accounts

    private boolean checkCode(String key, String code) {
        String[] c = st.codes.get(key.toLowerCase());
        if (c == null || !c[0].equals(code) || System.currentTimeMillis() > Long.parseLong(c[1])) {
            return false;
        }
        st.codes.remove(key.toLowerCase());
        return true;
    }

    private JsonElement verifyCode(Map<String, String> p) {
        String key = param(p, "phone");
        if (key.isEmpty()) {
            key = param(p, "email");
            if (key.isEmpty()) {
                return fail("请输入手机号");
            }
            if (st.userByProfile("Email", key) == null) {
                return fail("该邮箱未绑定账号");
            }
        }
        String code = String.format("%06d", random.nextInt(1000000));
        st.codes.put(key.toLowerCase(), new String[]{code, String.valueOf(System.currentTimeMillis() + 10 * 60 * 1000)});
        return ok("验证码已发送：" + code, "");
    }

    private JsonElement register(Map<String, String> p) {
        String phone = param(p, "phone");
        if (phone.isEmpty() || param(p, "password").isEmpty()) {
            return fail("请输入手机号和密码");
        }
        if (st.userByProfile("Phone", phone) != null) {
            return fail("该手机号已注册");
        }
        if (!checkCode(phone, param(p, "verifyCode"))) {
            return fail("验证码错误或已过期");
        }
        User u = new User("u" + st.nextUser++, phone, param(p, "password"));
        st.users.put(u.id, u);
        st.addMessage(u, "注册成功", "欢迎您，账号" + phone + "已注册成功。");
        return ok("注册成功", "");
    }

    private JsonElement login(Map<String, String> p) {
        User u = st.userByProfile("Phone", param(p, "phone"));
        if (u == null) {
            return fail("该手机号未注册");
        }
        if (param(p, "password").isEmpty() || !param(p, "password").equalsIgnoreCase(u.password)) {
            return fail("密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        st.tokens.put(token, u.id);
        JsonObject info = new JsonObject();
        info.addProperty("LoginToken", token);
        info.addProperty("PADUser", u.padUser);
        for (String key : new String[]{"Name", "Identity", "Sex"}) {
            info.addProperty(key, str(u.profile, key));
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.addProperty("message", "登录成功");
        o.add("userinfo", info);
        return o;
    }

    private JsonElement resetPassword(Map<String, String> p) {
        String key = param(p, "phone");
        User u = st.userByProfile("Phone", key);
        if (key.isEmpty()) {
            key = param(p, "email");
            u = st.userByProfile("Email", key);
        }
        if (u == null) {
            return fail("账号不存在");
        }
        if (param(p, "password").isEmpty()) {
            return fail("请输入新密码");
        }
        if (!checkCode(key, param(p, "verifyCode"))) {
            return fail("验证码错误或已过期");
        }
        u.password = param(p, "password");
        return ok("密码重置成功", "");
    }

    private JsonElement myInfo(User u) {
        JsonObject r = u.profile.deepCopy();
        if (r.has("Photo")) {
            r.addProperty("Photo", base + str(r, "Photo"));
        }
        return ok("", r);
    }

    private JsonElement updateMyInfo(Map<String, String> p, User u) {
        if (p.containsKey("Phone")) {
            User other = st.userByProfile("Phone", param(p, "Phone"));
            if (param(p, "Phone").isEmpty() || (other != null && other != u)) {
                return fail("该手机号不可用");
            }
        }
        int n = 0;
        for (String key : PROFILE) {
            if (p.containsKey(key)) {
                u.profile.addProperty(key, param(p, key));
                n++;
            }
        }
        return n == 0 ? fail("没有要修改的资料") : ok("修改成功", "");
    }

    private JsonElement updatePhoto(Map<String, Object[]> files, User u) {
        Object[] f = files.get("FormData");
        if (f == null || ((byte[]) f[2]).length == 0) {
            return fail("请选择图片");
        }
        String fileName = (String) f[0];
        int dot = fileName.lastIndexOf('.');
        String ext = dot >= 0 && fileName.length() - dot <= 5 ? fileName.substring(dot).toLowerCase() : ".jpg";
        String path = "upload/avatar/" + u.id + "_" + System.currentTimeMillis() + ext;
        st.uploads.put(path, new Object[]{f[1], f[2]});
        u.profile.addProperty("Photo", path);
        return ok(base + path, base + path);
    }

    /** the nick name and avatar (a path under the server root) of a chat user: an account, an agent or the service */
    private JsonObject userByLoginName(String name) {
        String nick = "";
        String photo = "";
        if (!name.isEmpty() && name.equals(str(st.service, "PADUser"))) {
            nick = str(st.service, "nickName");
            photo = "img/" + name + ".png";
        } else {
            for (JsonObject a : st.agents) {
                if (str(a, "PADUser").equals(name)) {
                    nick = str(a, "RealName");
                    photo = "img/agent_" + str(a, "ID") + ".png";
                }
            }
            User u = st.userByPadUser(name);
            if (u != null) {
                // the user name, else the real name, else the phone number
                for (String key : new String[]{"Phone", "Name", "UserName"}) {
                    nick = str(u.profile, key).isEmpty() ? nick : str(u.profile, key);
                }
                photo = str(u.profile, "Photo");
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("nickName", nick);
        o.addProperty("photo", photo);
        return o;
    }

    // listings

    private JsonElement houseList(Map<String, String> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject h : newest(st.houses, "PublishedTime")) {
            if (Store.approved(h) && matches(h, false, p)) {
                l.add(houseRow(h));
            }
        }
        return ok("", paged(l, p, false));
    }

    private JsonElement houseInfo(Map<String, String> p, User u) {
        JsonObject h = st.house(param(p, "id"));
        if (h == null || !(Store.approved(h) || (u != null && u.id.equals(str(h, "Owner"))))) {
            return fail("房源不存在");
        }
        String id = str(h, "ID");
        h.addProperty("LeadCount", integer(h, "LeadCount") + 1);
        if (u != null) {
            JsonObject e = new JsonObject();
            e.addProperty("id", id);
            e.addProperty("kind", "1");
            e.addProperty("time", now());
            u.history.remove(id);
            u.history.put(id, e);
        }
        boolean sale = !"0".equals(str(h, "RentalSaleType"));
        JsonObject d = h.deepCopy();
        d.remove("Owner");
        d.addProperty("HouseID", id);
        d.addProperty("TotalPrice", plain(str(h, sale ? "TotalPrice" : "RentalPrice")));
        double area = number(str(h, "HouseArea"));
        d.addProperty("UnitPrice", sale && area > 0 ? String.valueOf(Math.round(number(str(h, "TotalPrice")) / area)) : "");
        d.addProperty("IsFavor", u != null && u.favors.containsKey(id));
        d.addProperty("ResultFlag", integer(h, "ResultFlag"));
        d.addProperty("Exclusive", integer(h, "Exclusive"));

        JsonObject c = st.community(h);
        JsonObject bd;
        if (c != null) {
            bd = c.deepCopy();
        } else {
            bd = new JsonObject();
            bd.addProperty("ExtensionName", str(h, "Name"));
            bd.addProperty("Address", str(h, "Address"));
            bd.addProperty("PropertyType", str(h, "HouseType"));
            bd.addProperty("TradeAreaId", str(h, "TradeAreaId"));
            for (String key : new String[]{"Developers", "PropertyCompany", "BuildDeliverTime", "Advantage", "ShortComing"}) {
                bd.addProperty(key, "");
            }
        }
        bd.addProperty("TradeAreaName", st.tradeAreaName(str(bd, "TradeAreaId")));

        JsonObject basic = new JsonObject();
        for (String key : new String[]{"ID", "Address", "BuildingID", "HouseType", "X", "Y", "TradeAreaId", "Floor"}) {
            basic.addProperty(key, str(h, key));
        }
        basic.addProperty("HouseArea", plain(str(h, "HouseArea")));

        JsonObject r = new JsonObject();
        r.add("HouseDetail", d);
        r.add("buildingDetail", bd);
        JsonObject a = st.agent(str(h, "AgentID"));
        r.add("agent", agentRow(a != null ? a : st.agents.get(0)));
        r.add("houseBasicDetail", basic);
        r.add("HouseTypeImage", images(id, "hx", "户型图", 1));
        r.add("SceneImage", images(id, "sj", "实景图", 3));
        JsonArray video = new JsonArray();
        if (has(str(h, "Video"))) {
            JsonObject o = new JsonObject();
            o.addProperty("AttachmentType", "2");
            o.addProperty("ClassName", "视频");
            o.addProperty("URL", base + str(h, "Video"));
            o.addProperty("ThumbnailURL", img(id + "_sp1"));
            video.add(o);
        }
        r.add("HouseTypeVideo", video);
        return ok("", r);
    }

    private JsonElement latestPublish(Map<String, String> p) {
        String type = param(p, "type").isEmpty() ? "1" : param(p, "type");
        for (JsonObject h : newest(st.houses, "PublishedTime")) {
            if (Store.approved(h) && type.equals(str(h, "RentalSaleType"))) {
                JsonObject r = houseRow(h);
                JsonObject a = st.agent(str(h, "AgentID"));
                r.addProperty("OrgId", str(a, "OrgId"));
                r.addProperty("OrgName", str(st.store(str(a, "OrgId")), "OrgName"));
                r.addProperty("Tag", str(h, "Tag"));
                r.addProperty("LeadCount", integer(h, "LeadCount"));
                return ok("", r);
            }
        }
        return fail("暂无房源");
    }

    private JsonElement addHouse(Map<String, String> p, User u) {
        JsonObject h;
        String id = param(p, "id");
        if (!id.isEmpty()) {
            h = st.house(id);
            if (h == null || !u.id.equals(str(h, "Owner"))) {
                return fail("房源不存在");
            }
        } else {
            h = new JsonObject();
            h.addProperty("ID", "m" + st.nextHouse++);
            h.addProperty("Owner", u.id);
            h.addProperty("CreateTime", now());
            h.addProperty("RentalSaleType", "1");
            h.addProperty("HouseType", "住宅");
            h.addProperty("RentalFlag", "整租");
            h.addProperty("RentalLength", "1");
            for (String key : new String[]{"Memo", "PropertyRate", "Orientation", "BuildingForm", "BedRoomType", "Bedroom",
                    "BedroomStructure", "Hall", "HallStructure", "Toilet", "ToiletStructure"}) {
                h.addProperty(key, "");
            }
            h.addProperty("ResultFlag", 0);
            h.addProperty("Exclusive", 0);
            h.addProperty("LeadCount", 0);
            // approved at once, unless the system property dayingjia.auto_approve is "false"
            boolean approve = !"false".equals(System.getProperty("dayingjia.auto_approve"));
            h.addProperty("IsApprove", approve ? "1" : "0");
            h.addProperty("PublishedTime", approve ? now() : "");
        }
        for (String key : new String[]{"Name", "Address", "ContactName", "ContactPhone", "ProvinceName", "CityName",
                "TownName", "RentalSaleType", "RentalPriceType", "RentalStartTime", "RentalEndTime"}) {
            if (p.containsKey(key)) {
                h.addProperty(key, param(p, key));
            }
        }
        for (String key : new String[]{"TotalPrice", "RentalPrice", "HouseArea"}) {
            if (p.containsKey(key)) {
                h.addProperty(key, plain(param(p, key)));
            }
        }
        h.addProperty("LastModifyTime", now());
        h.addProperty("Keywords", (str(h, "Name") + " " + plain(str(h, "HouseArea")) + "㎡").trim());
        JsonObject community = null;
        for (JsonObject c : st.communities) {
            community = !str(h, "Name").isEmpty() && str(c, "ExtensionName").equals(str(h, "Name")) ? c : community;
        }
        JsonObject area = null;
        for (JsonObject t : st.tradeAreas) {
            area = area == null && str(t, "CountyName").equals(str(h, "TownName")) ? t : area;
        }
        String tradeArea = community != null ? str(community, "TradeAreaId") : str(area, "ID");
        h.addProperty("BuildingID", str(community, "ID"));
        h.addProperty("TradeAreaId", tradeArea);
        // the agent: the first one of a store in the listing's trade area, else of its district, else the first
        JsonObject agent = null;
        for (JsonObject a : st.agents) {
            if (agent == null && str(st.store(str(a, "OrgId")), "TradeAreaId").equals(tradeArea)) {
                agent = a;
            }
        }
        for (JsonObject a : st.agents) {
            if (agent == null && str(st.store(str(a, "OrgId")), "CountyName").equals(str(h, "TownName"))) {
                agent = a;
            }
        }
        h.addProperty("AgentID", str(agent != null ? agent : st.agents.get(0), "ID"));
        if (id.isEmpty()) {
            st.houses.add(h);
            return ok("1".equals(str(h, "IsApprove")) ? "发布成功" : "提交成功，等待审核", "");
        }
        return ok("修改成功", "");
    }

    /** the user's own listings as MyHouseBean rows (TotalPrice and PoolArea numbers) */
    private JsonElement myHouseList(Map<String, String> p, User u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject h : reversed(st.houses)) {
            if (!u.id.equals(str(h, "Owner")) || (has(param(p, "type")) && !param(p, "type").equals(str(h, "RentalSaleType")))
                    || (has(param(p, "isapprove")) && !param(p, "isapprove").equals(str(h, "IsApprove")))
                    || (has(param(p, "keyword")) && !str(h, "Keywords").contains(param(p, "keyword")))) {
                continue;
            }
            JsonObject r = h.deepCopy();
            r.remove("Owner");
            r.addProperty("AppID", 0);
            r.addProperty("TotalPrice", number(str(h, "TotalPrice")));
            r.addProperty("PoolArea", number(str(h, "PoolArea")));
            r.addProperty("ResultFlag", String.valueOf(integer(h, "ResultFlag")));
            l.add(r);
        }
        return ok("", paged(l, p, false));
    }

    private JsonElement activeHouseList(Map<String, String> p, User u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject h : reversed(st.houses)) {
            if (u.id.equals(str(h, "Owner")) && Store.approved(h)
                    && (!has(param(p, "type")) || param(p, "type").equals(str(h, "RentalSaleType")))
                    && (!has(param(p, "keyword")) || str(h, "Keywords").contains(param(p, "keyword")))) {
                l.add(houseRow(h));
            }
        }
        return ok("", paged(l, p, false));
    }

    private JsonElement houseCount(User u) {
        int pending = 0, renting = 0, rentout = 0, selling = 0, sold = 0, kept = 0, total = 0;
        for (JsonObject h : st.houses) {
            if (!u.id.equals(str(h, "Owner"))) {
                continue;
            }
            total++;
            int flag = integer(h, "ResultFlag");
            boolean rent = "0".equals(str(h, "RentalSaleType"));
            if (!Store.approved(h)) {
                pending++;
            } else if (flag == 5) {
                kept++;
            } else if (flag == 4) {
                if (rent) {
                    rentout++;
                } else {
                    sold++;
                }
            } else if (rent) {
                renting++;
            } else {
                selling++;
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("pending", pending);
        r.addProperty("renting", renting);
        r.addProperty("rentout", rentout);
        r.addProperty("selling", selling);
        r.addProperty("sold", sold);
        r.addProperty("kept", kept);
        r.addProperty("total", total);
        return ok("", r);
    }

    private JsonElement tradingState(Map<String, String> p, User u) {
        JsonObject t = u.trading.get(param(p, "id"));
        if (t == null) {
            return fail("没有该房源的交易记录");
        }
        JsonObject r = new JsonObject();
        for (JsonObject a : u.appointments) {
            if (str(a, "HouseSubID").equals(param(p, "id"))) {
                r.addProperty("apptState", integer(a, "State"));
            }
        }
        r.add("tradeState", t.get("timeline").deepCopy());
        return ok("", r);
    }

    /**
     * The back office's part, which the app never calls (for setting up its screens): on the token
     * user's own listing with that id, IsApprove and ResultFlag as given; on the user's trading
     * record for that id, TradeState as given, with one more timeline step, and State (2: the
     * viewing is done) on the user's appointments for that house.
     */
    private JsonElement setState(Map<String, String> p, User u) {
        JsonObject h = st.house(param(p, "id"));
        JsonObject t = u == null ? null : u.trading.get(param(p, "id"));
        boolean own = u != null && h != null && u.id.equals(str(h, "Owner"));
        if (!own && t == null) {
            return fail("房源不存在");
        }
        if (own && p.containsKey("IsApprove")) {
            h.addProperty("IsApprove", param(p, "IsApprove"));
        }
        if (own && p.containsKey("ResultFlag")) {
            h.addProperty("ResultFlag", (int) number(param(p, "ResultFlag")));
        }
        if (t != null && p.containsKey("TradeState")) {
            JsonObject step = new JsonObject();
            step.addProperty("TradeState", (int) number(param(p, "TradeState")));
            step.addProperty("Time", now());
            t.getAsJsonArray("timeline").add(step);
            t.addProperty("TradeState", (int) number(param(p, "TradeState")));
        }
        if (t != null && p.containsKey("State")) {
            for (JsonObject a : u.appointments) {
                if (str(a, "HouseSubID").equals(param(p, "id"))) {
                    a.addProperty("State", (int) number(param(p, "State")));
                }
            }
        }
        return ok("", "");
    }

    // projects, agents, stores

    private JsonElement buildingInfo(Map<String, String> p, User u) {
        JsonObject b = st.building(param(p, "id"));
        if (b == null) {
            return fail("楼盘不存在");
        }
        String id = str(b, "ID");
        b.addProperty("LeadCount", integer(b, "LeadCount") + 1);
        JsonObject d = b.deepCopy();
        d.addProperty("TradeAreaName", st.tradeAreaName(str(b, "TradeAreaId")));
        d.addProperty("OnSaling", integer(b, "OnSaling"));
        d.addProperty("IsFavor", u != null && u.favors.containsKey(id) ? 1 : 0);
        JsonObject r = new JsonObject();
        r.add("buildingDetail", d);
        r.add("hxImage", images(id, "hx", "户型图", 2));
        r.add("ptImage", images(id, "pt", "配套图", 1));
        r.add("wzImage", images(id, "wz", "位置图", 1));
        r.add("xgImage", images(id, "xg", "效果图", 1));
        r.add("ybImage", images(id, "yb", "样板间", 1));
        r.add("sjImage", images(id, "sj", "实景图", 2));
        return ok("", r);
    }

    private JsonElement latestProject() {
        List<JsonObject> l = newest(st.buildings, "OpenDate");
        if (l.isEmpty()) {
            return fail("暂无楼盘");
        }
        JsonObject b = l.get(0);
        JsonObject r = buildingRow(b);
        r.addProperty("LeadCount", integer(b, "LeadCount"));
        r.addProperty("Tag", str(b, "ProjFeature"));
        return ok("", r);
    }

    private JsonElement agentList(Map<String, String> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : st.agents) {
            JsonObject r = agentRow(a);
            if ((!has(param(p, "AgentName")) || str(r, "RealName").contains(param(p, "AgentName")))
                    && (!has(param(p, "StoreName")) || str(r, "OrgName").contains(param(p, "StoreName")))
                    && (!has(param(p, "TradeAreaId")) || str(r, "TradeAreaId").equals(param(p, "TradeAreaId")))
                    && (!has(param(p, "OrgId")) || str(r, "OrgId").equals(param(p, "OrgId")))) {
                l.add(r);
            }
        }
        return ok("", paged(l, p, false));
    }

    /** an agent's (empid) or a store's (orgid) public listings, split into sale and rent */
    private JsonElement housesByAgent(Map<String, String> p) {
        String agent = param(p, "empid");
        String org = param(p, "orgid").equals("null") ? "" : param(p, "orgid");
        List<JsonObject> selling = new ArrayList<>();
        List<JsonObject> renting = new ArrayList<>();
        for (JsonObject h : newest(st.houses, "PublishedTime")) {
            String a = str(h, "AgentID");
            boolean mine = !agent.isEmpty() ? agent.equals(a) : !org.isEmpty() && org.equals(str(st.agent(a), "OrgId"));
            if (mine && Store.approved(h)) {
                ("0".equals(str(h, "RentalSaleType")) ? renting : selling).add(houseRow(h));
            }
        }
        JsonObject r = new JsonObject();
        r.add("sellingList", paged(selling, p, false));
        r.add("rentingList", paged(renting, p, false));
        return ok("", r);
    }

    private JsonObject storeJson(JsonObject o) {
        JsonObject r = o.deepCopy();
        r.addProperty("TradeAreaName", st.tradeAreaName(str(o, "TradeAreaId")));
        return r;
    }

    // favourites, history, pending list

    /** adds a listing or project to a per-user list; kind "1" house, "0" project */
    private JsonElement addTo(LinkedHashMap<String, JsonObject> list, String id, String done, String already) {
        String kind = st.house(id) != null ? "1" : st.building(id) != null ? "0" : null;
        if (kind == null) {
            return fail("房源不存在");
        }
        if (list.containsKey(id)) {
            return ok(already, "");
        }
        JsonObject e = new JsonObject();
        e.addProperty("id", id);
        e.addProperty("kind", kind);
        e.addProperty("time", now());
        list.put(id, e);
        return ok(done, "");
    }

    private JsonElement removeFrom(LinkedHashMap<String, JsonObject> list, String joined) {
        int n = 0;
        for (String id : ids(joined)) {
            n += list.remove(id) != null ? 1 : 0;
        }
        return n == 0 ? fail("记录不存在") : ok("删除成功", "");
    }

    /** the rows of a per-user list, newest first; kind filters when not empty */
    private List<JsonObject> rows(LinkedHashMap<String, JsonObject> list, String kind) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject e : reversed(list.values())) {
            JsonObject r = row(str(e, "id"));
            if (r != null && (!has(kind) || kind.equals(str(e, "kind")))) {
                r.addProperty("LastBrowseTime", str(e, "time"));
                l.add(r);
            }
        }
        return l;
    }

    // appointments, messages

    private JsonElement addAppointment(Map<String, String> p, User u) {
        JsonObject agent = st.agent(param(p, "AgentID"));
        if (agent == null) {
            return fail("请选择置业顾问");
        }
        List<String> houses = ids(param(p, "HouseSubID"));
        if (houses.isEmpty()) {
            return fail("请选择房源");
        }
        for (String id : houses) {
            if (row(id) == null) {
                return fail("房源不存在：" + id);
            }
        }
        JsonObject ag = agentRow(agent);
        List<String> names = new ArrayList<>();
        for (String id : houses) {
            JsonObject row = row(id);
            JsonObject a = new JsonObject();
            a.addProperty("ID", st.nextAppointment++);
            a.addProperty("Type", st.house(id) != null ? "1" : "0");
            for (String key : new String[]{"ApptTime", "CallName", "Mobile", "Requirement"}) {
                a.addProperty(key, param(p, key));
            }
            a.addProperty("AgentID", str(ag, "ID"));
            a.addProperty("AgentName", str(ag, "RealName"));
            a.addProperty("AgentMobile", str(ag, "Mobile"));
            a.addProperty("PADUser", str(ag, "PADUser"));
            a.addProperty("StarLevel", str(ag, "StarLevel"));
            a.addProperty("AgentStoreID", str(ag, "OrgId"));
            a.addProperty("StoreName", str(ag, "OrgName"));
            a.addProperty("Photo", str(ag, "Photo"));
            a.addProperty("HouseSubID", id);
            a.addProperty("Keywords", str(row, "Keywords"));
            a.addProperty("State", 0);
            a.addProperty("CreateTime", now());
            u.appointments.add(a);
            names.add(str(row, "Keywords"));
            if (!u.trading.containsKey(id)) {
                JsonObject step = new JsonObject();
                step.addProperty("TradeState", 0);
                step.addProperty("Time", now());
                JsonArray timeline = new JsonArray();
                timeline.add(step);
                JsonObject t = new JsonObject();
                t.addProperty("ID", id);
                t.addProperty("TradeState", 0);
                t.add("timeline", timeline);
                u.trading.put(id, t);
            }
        }
        st.addMessage(u, "预约成功", "您已预约看房：" + join(names) + "，看房时间：" + param(p, "ApptTime")
                + "。置业顾问" + str(ag, "RealName") + "（" + str(ag, "Mobile") + "）将与您联系。");
        return ok("预约成功", "");
    }

    private static String join(List<String> l) {
        StringBuilder sb = new StringBuilder();
        for (String s : l) {
            sb.append(sb.length() > 0 ? "、" : "").append(s);
        }
        return sb.toString();
    }

    /** ongoingList: State -1/0/1; completeList: State 2 (viewing done), with the house's row fields */
    private JsonElement appointmentList(Map<String, String> p, User u) {
        List<JsonObject> ongoing = new ArrayList<>();
        List<JsonObject> complete = new ArrayList<>();
        for (JsonObject a : reversed(u.appointments)) {
            if (has(param(p, "state")) && !param(p, "state").equals(str(a, "State"))) {
                continue;
            }
            if (integer(a, "State") == 2) {
                JsonObject r = row(str(a, "HouseSubID"));
                if (r == null) {
                    r = new JsonObject();
                    r.addProperty("TotalPrice", "");
                }
                for (Map.Entry<String, JsonElement> e : a.entrySet()) {
                    if (!r.has(e.getKey())) {
                        r.add(e.getKey(), e.getValue());
                    }
                }
                r.addProperty("ID", integer(a, "ID"));
                complete.add(r);
            } else {
                ongoing.add(a);
            }
        }
        JsonObject r = new JsonObject();
        r.add("ongoingList", paged(ongoing, p, false));
        r.add("completeList", paged(complete, p, false));
        return ok("", r);
    }

    private JsonElement leaveMessage(Map<String, String> p, User u) {
        if (param(p, "Content").isEmpty()) {
            return fail("请输入留言内容");
        }
        JsonObject m = new JsonObject();
        m.addProperty("UserID", u == null ? "" : u.id);
        for (String key : new String[]{"Name", "Mobile", "Wechat", "Content", "TargetID", "TargetType"}) {
            m.addProperty(key, param(p, key));
        }
        m.addProperty("Time", now());
        st.leaveMessages.add(m);
        return ok("留言成功", "");
    }

    // ------------------------------------------------------------------------------------------
    // Placeholder images: one solid-coloured 64x64 PNG per name

    private byte[] png(String name) throws IOException {
        synchronized (pngs) {
            byte[] cached = pngs.get(name);
            if (cached != null) {
                return cached;
            }
            int hash = name.hashCode();
            int[] rgb = {96 + (hash & 0x7f), 96 + ((hash >> 8) & 0x7f), 96 + ((hash >> 16) & 0x7f)};
            int size = 64;
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            DeflaterOutputStream z = new DeflaterOutputStream(pixels);
            for (int y = 0; y < size; y++) {
                z.write(0);
                for (int x = 0; x < size; x++) {
                    z.write(rgb[0]);
                    z.write(rgb[1]);
                    z.write(rgb[2]);
                }
            }
            z.close();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(size);
            h.writeInt(size);
            h.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", pixels.toByteArray());
            chunk(out, "IEND", new byte[0]);
            byte[] png = bytes.toByteArray();
            pngs.put(name, png);
            return png;
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeInt(data.length);
        out.write(t);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
