package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The state of the backend stand-in (see BackendServer): the catalogue read from seed.json, plus
 * the accounts and everything the app adds or changes while the server runs, kept in memory.
 * Entities are Gson trees whose keys are the app's bean field names.
 */
class Store {

    /** A registered account and its per-user lists. */
    static class User {
        final String id;
        final String padUser;
        String password;
        /** the getmyinfo keys (Phone, Email, UserName, ..., Sex, Photo as a path under the server root) */
        final JsonObject profile = new JsonObject();
        /** listing or building id -> {id, kind, time}; kind "1" house, "0" building; newest last */
        final LinkedHashMap<String, JsonObject> favors = new LinkedHashMap<>();
        final LinkedHashMap<String, JsonObject> history = new LinkedHashMap<>();
        final LinkedHashMap<String, JsonObject> pending = new LinkedHashMap<>();
        /** listing id -> {ID, TradeState, timeline[{TradeState, Time}]} */
        final LinkedHashMap<String, JsonObject> trading = new LinkedHashMap<>();
        final List<JsonObject> appointments = new ArrayList<>();
        final List<JsonObject> messages = new ArrayList<>();

        User(String id, String phone, String password) {
            this.id = id;
            this.padUser = "u" + phone;
            this.password = password;
            profile.addProperty("Phone", phone);
        }
    }

    final JsonObject service;
    final List<JsonObject> regions, tradeAreas, stores, agents, communities, buildings, houses;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    /** phone or e-mail -> {code, expiry millis} */
    final Map<String, String[]> codes = new HashMap<>();
    final List<JsonObject> leaveMessages = new ArrayList<>();
    final List<JsonObject> complaints = new ArrayList<>();
    /** uploaded files by path under the server root: {content type, bytes} */
    final Map<String, Object[]> uploads = new HashMap<>();
    int nextUser = 1, nextHouse = 3001, nextAppointment = 1, nextMessage = 1;

    Store(Reader seed) {
        JsonObject o = JsonParser.parseReader(seed).getAsJsonObject();
        service = o.getAsJsonObject("service");
        regions = list(o, "regions");
        tradeAreas = list(o, "tradeAreas");
        stores = list(o, "stores");
        agents = list(o, "agents");
        communities = list(o, "communities");
        buildings = list(o, "buildings");
        houses = list(o, "houses");
    }

    private static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> l = new ArrayList<>();
        JsonArray a = o.getAsJsonArray(key);
        for (JsonElement e : a) {
            l.add(e.getAsJsonObject());
        }
        return l;
    }

    static String str(JsonObject o, String key) {
        if (o == null) {
            return "";
        }
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int integer(JsonObject o, String key) {
        try {
            return (int) Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static JsonObject find(List<JsonObject> list, String id) {
        for (JsonObject o : list) {
            if (str(o, "ID").equals(id)) {
                return o;
            }
        }
        return null;
    }

    JsonObject house(String id) {
        return find(houses, id);
    }

    JsonObject building(String id) {
        return find(buildings, id);
    }

    JsonObject agent(String id) {
        return find(agents, id);
    }

    JsonObject store(String id) {
        return find(stores, id);
    }

    JsonObject community(JsonObject house) {
        return find(communities, str(house, "BuildingID"));
    }

    String tradeAreaName(String id) {
        return str(find(tradeAreas, id), "Name");
    }

    /** the user a token was issued to, or null */
    User user(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    User userByProfile(String key, String value) {
        for (User u : users.values()) {
            if (!value.isEmpty() && str(u.profile, key).equalsIgnoreCase(value)) {
                return u;
            }
        }
        return null;
    }

    User userByPadUser(String padUser) {
        for (User u : users.values()) {
            if (u.padUser.equals(padUser)) {
                return u;
            }
        }
        return null;
    }

    /** a seeded listing, or one a user added and that is approved */
    static boolean approved(JsonObject house) {
        return !house.has("Owner") || "1".equals(str(house, "IsApprove"));
    }

    void addMessage(User u, String title, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("id", nextMessage++);
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("receive_time", now());
        u.messages.add(m);
    }

    /** drops a listing everywhere (delhouse) */
    void removeHouse(JsonObject house) {
        String id = str(house, "ID");
        houses.remove(house);
        for (User u : users.values()) {
            u.favors.remove(id);
            u.history.remove(id);
            u.pending.remove(id);
        }
    }
}
