// Backend stand-in: stands in for the app's REST server (see the class comment).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The backend stand-in (core): stands in for the app's REST server, the one behind
 * Services/LocationTrackService. A small HTTP/1.1 server on 127.0.0.1, port from the system property
 * "ltswb.port" (default 8089). It routes on the first path segment and reads the values from the query
 * string (the app leaves the {placeholders} of its paths unfilled). Its data is data.json beside this file
 * (directory from the property "ltswb.data", default stubs/backend), read again by every start(); requests
 * change the data in memory only. Uploaded files go to target/backend-files and are served as
 * GET /files/{name}, as are the photos beside data.json that its location records name. GETs this
 * class does not serve go to MisEndpoints, EnforcementEndpoints and GpsEndpoints in turn.
 */
public final class Backend {

    private static final Gson GSON = new Gson();
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Map<String, JsonObject> loaded = new HashMap<>();
    private static JsonObject data;
    private static ServerSocket server;

    private Backend() {
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("Backend stand-in at http://127.0.0.1:" + port() + "/");
        Thread.currentThread().join();
    }

    /**
     * Starts the server if it is not running and reloads all data files. When the port is taken by the
     * stand-in of another class loader of this JVM (Robolectric loads this class once per sandbox), that one
     * hands the port over; a stand-in of another process is only asked to reload.
     */
    public static synchronized void start() {
        reload();
        if (server != null) {
            return;
        }
        try {
            server = bind();
        } catch (BindException e) {
            String answer = ask("/__handover?pid=" + ProcessHandle.current().pid());
            if (answer.startsWith("HTTP/1.1 200")) {
                server = bindAgain();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (server != null) {
            ServerSocket socket = server;
            Thread accept = new Thread(() -> accept(socket), "backend-accept");
            accept.setDaemon(true);
            accept.start();
        }
    }

    /** The shared master data and stores (data.json), as changed by the requests since the last start(). */
    public static synchronized JsonObject data() {
        return data;
    }

    /** A data file beside data.json, read once per start(). */
    public static synchronized JsonObject load(String fileName) {
        return loaded.computeIfAbsent(fileName, Backend::read);
    }

    private static void reload() {
        loaded.clear();
        data = read("data.json");
        File[] stored = files().listFiles();
        if (stored != null) {
            for (File f : stored) {
                f.delete();
            }
        }
    }

    private static JsonObject read(String fileName) {
        try {
            File file = new File(dataDir(), fileName);
            return JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static File dataDir() {
        return new File(System.getProperty("ltswb.data", "stubs/backend"));
    }

    private static File files() {
        return new File("target/backend-files");
    }

    private static int port() {
        return Integer.parseInt(System.getProperty("ltswb.port", "8089"));
    }

    static String base() {
        return "http://127.0.0.1:" + port() + "/";
    }

    // ---------------------------------------------------------------- server

    private static ServerSocket bind() throws IOException {
        ServerSocket socket = new ServerSocket();
        socket.setReuseAddress(true);
        try {
            socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port()));
        } catch (IOException e) {
            socket.close();
            throw e;
        }
        return socket;
    }

    private static ServerSocket bindAgain() {
        for (int i = 0; ; i++) {
            try {
                return bind();
            } catch (IOException e) {
                if (i == 40) {
                    throw new UncheckedIOException(e);
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException ex) {
                    throw new IllegalStateException(ex);
                }
            }
        }
    }

    /** Sends a GET to the stand-in on the port and gives back its status line. */
    private static String ask(String target) {
        try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), port())) {
            socket.setSoTimeout(5000);
            socket.getOutputStream().write(("GET " + target + " HTTP/1.1\r\nHost: 127.0.0.1\r\nConnection: close\r\n\r\n")
                    .getBytes(StandardCharsets.ISO_8859_1));
            String status = line(new BufferedInputStream(socket.getInputStream()));
            return status == null ? "" : status;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void accept(ServerSocket socket) {
        while (!socket.isClosed()) {
            try {
                Socket connection = socket.accept();
                Thread t = new Thread(() -> serve(connection), "backend-connection");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                // closed: handed over to another class loader
            }
        }
    }

    private static void serve(Socket connection) {
        try (Socket s = connection) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            String requestLine = line(in);
            if (requestLine == null || requestLine.isEmpty()) {
                return;
            }
            String[] request = requestLine.split(" ");
            Map<String, String> headers = new HashMap<>();
            for (String h = line(in); h != null && !h.isEmpty(); h = line(in)) {
                int colon = h.indexOf(':');
                headers.put(h.substring(0, colon).trim().toLowerCase(Locale.ROOT), h.substring(colon + 1).trim());
            }
            byte[] body = in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
            Answer answer;
            try {
                answer = handle(request[0], request[1], headers, body);
            } catch (RuntimeException e) {
                e.printStackTrace();
                answer = new Answer(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
            OutputStream out = s.getOutputStream();
            StringBuilder head = new StringBuilder("HTTP/1.1 ").append(answer.code).append(' ').append(reason(answer.code)).append("\r\n");
            if (answer.type != null) {
                head.append("Content-Type: ").append(answer.type).append("\r\n");
            }
            head.append("Content-Length: ").append(answer.body.length).append("\r\nConnection: close\r\n\r\n");
            out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
            out.write(answer.body);
            out.flush();
        } catch (IOException e) {
            // the client went away
        }
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1 && b != '\n') {
            if (b != '\r') {
                bytes.write(b);
            }
        }
        return b == -1 && bytes.size() == 0 ? null : bytes.toString(StandardCharsets.ISO_8859_1);
    }

    private static String reason(int code) {
        switch (code) {
            case 200: return "OK";
            case 201: return "Created";
            case 302: return "Found";
            case 400: return "Bad Request";
            case 404: return "Not Found";
            case 405: return "Method Not Allowed";
            case 409: return "Conflict";
            default: return "Internal Server Error";
        }
    }

    private static final class Answer {
        final int code;
        final String type;
        final byte[] body;

        Answer(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }
    }

    private static Answer json(Object o) {
        return new Answer(200, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static Answer status(int code) {
        return new Answer(code, null, new byte[0]);
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- routing

    private static Answer handle(String method, String target, Map<String, String> headers, byte[] body) {
        int q = target.indexOf('?');
        String[] segments = (q < 0 ? target : target.substring(0, q)).replaceFirst("^/+", "").split("/");
        String name = decode(segments[0]);
        Map<String, String> query = new LinkedHashMap<>();
        if (q >= 0) {
            for (String pair : target.substring(q + 1).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                } else if (!pair.isEmpty()) {
                    query.put(decode(pair), "");
                }
            }
        }
        if (name.equals("__handover")) {
            return handover(query.get("pid"));
        }
        synchronized (Backend.class) {
            switch (method) {
                case "GET":
                    if (name.equals("files") && segments.length > 1) {
                        return file(decode(segments[1]));
                    }
                    if (name.equals("offender_url") && segments.length > 1) {
                        byte[] png = EnforcementEndpoints.photo(decode(segments[1]));
                        return png == null ? status(404) : new Answer(200, "image/png", png);
                    }
                    Object answer = get(name, query);
                    if (answer == null) {
                        answer = MisEndpoints.get(name, query);
                    }
                    if (answer == null) {
                        answer = EnforcementEndpoints.get(name, query);
                    }
                    if (answer == null) {
                        answer = GpsEndpoints.get(name, query);
                    }
                    return answer == null ? status(404) : json(answer);
                case "POST":
                case "PUT":
                    return change(method, name, query, headers, body);
                default:
                    return status(405);
            }
        }
    }

    /** Another class loader of this JVM takes the port over; another process only gets this one reloaded. */
    private static synchronized Answer handover(String pid) {
        if (String.valueOf(ProcessHandle.current().pid()).equals(pid) && server != null) {
            try {
                server.close();
            } catch (IOException e) {
                // closed anyway
            }
            server = null;
            return status(200);
        }
        reload();
        return status(409);
    }

    private static Answer file(String fileName) {
        File f = new File(files(), new File(fileName).getName());
        if (!f.isFile() && find("locations", "photo_url", f.getName()) != null) {
            // the photo shipped beside data.json for a location record, until an upload replaces it
            f = new File(dataDir(), f.getName());
        }
        if (!f.isFile()) {
            return status(404);
        }
        try {
            String type = Files.probeContentType(f.toPath());
            return new Answer(200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f.toPath()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Object get(String name, Map<String, String> q) {
        switch (name) {
            case "get_check_mob":
                return checkMobile(q.get("mob_no"));
            case "get_user_role_based_login":
                return roleLogin(q.get("UserMobileNo"), q.get("UserId"));
            case "getMPin":
                return mpin(q.get("UserId"));
            case "getUserProfile":
                return profile(q.get("UserName"), q.get("UserTypeCode"));
            case "get_analytics_data":
                return analytics();
            case "get_project_address":
                return data.getAsJsonObject("project_address").size() == 0 ? new JsonArray() : one(data.getAsJsonObject("project_address"));
            case "getUpdatedAppDetails":
                return updatedApp();
            case "get_marquee_msg":
                return marquee();
            case "getDistOnline":
                return districts(q.get("DistCode"));
            case "getExcRangeOnline":
                return ranges(q.get("dist_code"), q.get("range_code"));
            case "getExcCircleOnline":
                return circles(q.get("DistCode"), q.get("RangeCode"), q.get("CircleCode"));
            case "getExcLcCatOnline":
                return categories(q.get("dist_code"), q.get("range_code"), q.get("circle_code"), q.get("lc_cat"));
            case "getExcLicenseeOnline":
                return licensees(q.get("dist_code"), q.get("range_code"), q.get("circle_code"), q.get("cat_code"), q.get("lc_id"));
            case "getLicAddressOnline":
                return address(q.get("lic_id_no"));
            case "get_licensee_details_code":
                return licenseeCodes(q.get("UserId"));
            default:
                return null;
        }
    }

    private static Answer change(String method, String name, Map<String, String> q,
                                 Map<String, String> headers, byte[] body) {
        switch (method + " " + name) {
            case "POST AddModifyLocationDataOnline":
                return saveLocation(parse(body));
            case "POST UploadLocationFileOnline":
            case "POST UploadUserProfileImage":
                return upload(headers.get("content-type"), body);
            case "PUT updateMPin":
                return updateMPin(q.get("UserId"), q.get("MPin"));
            case "POST AddModifyUserProfile":
                return updateProfile(parse(body));
            case "POST add_modify_mob_app_feedback":
                return feedback(parse(body));
            case "POST add_modify_check_updated_apk":
                return checkApk(parse(body));
            default:
                return status(404);
        }
    }

    // ---------------------------------------------------------------- helpers on the data

    private static JsonObject parse(byte[] body) {
        return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The rows of list {@code key} of the source, none when it has no such list. */
    static List<JsonObject> rows(JsonObject source, String key) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray array = source.getAsJsonArray(key);
        if (array != null) {
            for (JsonElement e : array) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** The rows of list {@code key} of the shared data. */
    static List<JsonObject> rows(String key) {
        return rows(data, key);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** "null", "99", empty or absent: no filter. */
    static boolean any(String filter) {
        return filter == null || filter.isEmpty() || filter.equals("null") || filter.equals("99");
    }

    static boolean matches(String filter, String value) {
        return any(filter) || filter.equals(value);
    }

    /** The app sends licensee ids with "-" (or "_") for "/". */
    static String licenseeId(String sent) {
        return sent == null ? null : sent.replace('-', '/').replace('_', '/');
    }

    static JsonObject row(String... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return o;
    }

    private static JsonArray one(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    /** The row of data list {@code key} whose fields equal the given values in turn, or null. */
    static JsonObject find(String key, String... fieldsAndValues) {
        for (JsonObject o : rows(key)) {
            boolean same = true;
            for (int i = 0; i < fieldsAndValues.length; i += 2) {
                same &= fieldsAndValues[i + 1] != null && fieldsAndValues[i + 1].equals(str(o, fieldsAndValues[i]));
            }
            if (same) {
                return o;
            }
        }
        return null;
    }

    static String nameOf(JsonObject o) {
        return o == null ? null : str(o, "name");
    }

    private static LocalDate today() {
        String today = System.getProperty("ltswb.today");
        return today == null ? LocalDate.now() : LocalDate.parse(today);
    }

    private static String now() {
        return LocalDateTime.now().format(STAMP);
    }

    // ---------------------------------------------------------------- login, MPIN, profile

    private static final String[] LOGIN_KEYS = {"DistCode", "UserTypeCode", "UserAccessCode", "User_Type_Rank", "UserId",
            "UserMobileNo", "UserName", "UserTitle", "UserTypeDesc"};
    private static final String[] PROFILE_KEYS = {"EmailId", "UserCurrentAddress", "UserCurrentLat", "UserCurrentLongi"};

    private static boolean enabled(JsonObject o) {
        return "Y".equals(str(o, "enable_status"));
    }

    private static JsonArray checkMobile(String mobile) {
        JsonArray list = new JsonArray();
        for (JsonObject u : rows("users")) {
            if (enabled(u) && str(u, "UserMobileNo").equals(mobile)) {
                list.add(row("mobile_number", mobile, "enable_status", str(u, "enable_status")));
            }
        }
        return list;
    }

    private static JsonObject loginRow(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String key : LOGIN_KEYS) {
            o.addProperty(key, str(u, key));
        }
        return o;
    }

    private static JsonObject profileRow(JsonObject u) {
        JsonObject o = loginRow(u);
        for (String key : PROFILE_KEYS) {
            o.addProperty(key, str(u, key));
        }
        String url = str(u, "UserCurrentUrl");
        // a stored file name is served by this stand-in
        o.addProperty("UserCurrentUrl", url == null || url.isEmpty() || url.contains("://") ? url : base() + "files/" + url);
        return o;
    }

    /** Login rows of the enabled users with that user id and mobile number. */
    private static JsonArray roleLogin(String mobile, String userId) {
        JsonArray list = new JsonArray();
        for (JsonObject u : rows("users")) {
            if (enabled(u) && str(u, "UserMobileNo").equals(mobile) && str(u, "UserId").equals(userId)) {
                list.add(loginRow(u));
            }
        }
        return list;
    }

    private static JsonArray mpin(String userId) {
        JsonArray list = new JsonArray();
        JsonObject u = find("users", "UserId", userId);
        if (u != null) {
            JsonObject o = profileRow(u);
            o.addProperty("MPin", str(u, "MPin"));
            list.add(o);
        }
        return list;
    }

    private static Answer updateMPin(String userId, String pin) {
        JsonObject u = find("users", "UserId", userId);
        if (u == null || pin == null || pin.isEmpty()) {
            return status(u == null ? 404 : 400);
        }
        u.addProperty("MPin", pin);
        return status(200);
    }

    private static JsonArray profile(String userName, String typeCode) {
        JsonArray list = new JsonArray();
        for (JsonObject u : rows("users")) {
            if (str(u, "UserName").equals(userName) && matches(typeCode, str(u, "UserTypeCode"))) {
                list.add(profileRow(u));
            }
        }
        return list;
    }

    private static Answer updateProfile(JsonObject b) {
        JsonObject u = find("users", "UserId", str(b, "User_Id"));
        if (u == null) {
            return status(404);
        }
        String[][] fields = {{"User_Mobile_No", "UserMobileNo"}, {"User_Url", "UserCurrentUrl"},
                {"User_Current_Address", "UserCurrentAddress"}, {"User_Current_Lati", "UserCurrentLat"},
                {"User_Current_Longi", "UserCurrentLongi"}};
        for (String[] f : fields) {
            if (str(b, f[0]) != null) {
                u.addProperty(f[1], str(b, f[0]));
            }
        }
        return status(200);
    }

    // ---------------------------------------------------------------- dashboard

    private static long count(String key, boolean onlyToday) {
        String today = today().toString();
        long n = 0;
        for (JsonObject o : rows(key)) {
            String date = str(o, "date");
            if (onlyToday ? date.equals(today) : date.compareTo(today) <= 0) {
                n++;
            }
        }
        return n;
    }

    /** The eight dashboard figures, in the order of its tiles. Each call counts as one portal hit. */
    private static JsonArray analytics() {
        long hits = Long.parseLong(str(data, "portal_hits")) + 1;
        data.addProperty("portal_hits", String.valueOf(hits));
        Object[][] figures = {
                {count("e_transactions", true), "E-Transactions Today"},
                {count("e_transactions", false), "E-Transactions Till Date"},
                {(long) data.getAsJsonArray("licensees").size(), "Licensees"},
                {count("registered_users", false), "Registered Users"},
                {count("permits", false), "Permits/Passes Issued"},
                {hits, "Portal Hit Count"},
                {count("eretail_buyers", false), "eRetail Buyers Registered"},
                {count("orders", false), "Orders Placed"}};
        JsonArray list = new JsonArray();
        for (Object[] f : figures) {
            JsonObject o = new JsonObject();
            o.addProperty("ServiceNo", (Long) f[0]);
            o.addProperty("ServiceDesc", (String) f[1]);
            list.add(o);
        }
        return list;
    }

    private static Answer feedback(JsonObject b) {
        b.addProperty("feedback_date", now());
        data.getAsJsonArray("feedback").add(b);
        return status(201);
    }

    private static int[] version(String v) {
        return Arrays.stream(v.split("[.-]")).mapToInt(Integer::parseInt).toArray();
    }

    private static JsonObject latestApp() {
        JsonObject latest = null;
        for (JsonObject v : rows("app_versions")) {
            if (!"Y".equals(str(v, "delete_status"))
                    && (latest == null || Arrays.compare(version(str(v, "Launch_Apk_Version")), version(str(latest, "Launch_Apk_Version"))) > 0)) {
                latest = v;
            }
        }
        return latest;
    }

    /** 302 "Found" when a newer version is launched; else the user's version is recorded, 201 "Created". */
    private static Answer checkApk(JsonObject b) {
        JsonObject latest = latestApp();
        String sent = str(b, "Downloaded_Apk_Version");
        if (latest != null && Arrays.compare(version(str(latest, "Launch_Apk_Version")), version(sent)) > 0) {
            return status(302);
        }
        JsonObject record = find("apk_downloads", "User_Id", str(b, "User_Id"));
        if (record == null) {
            record = new JsonObject();
            data.getAsJsonArray("apk_downloads").add(record);
        }
        record.addProperty("User_Id", str(b, "User_Id"));
        record.addProperty("Downloaded_Apk_Version", sent);
        record.addProperty("Downloaded_Date", now());
        return status(201);
    }

    /** The latest launched version, whatever the caller has (the app also shares its URL). */
    private static JsonArray updatedApp() {
        JsonArray list = new JsonArray();
        JsonObject v = latestApp();
        if (v != null) {
            list.add(row("Launch_Apk_Version", str(v, "Launch_Apk_Version"), "Launch_Date", str(v, "Launch_Date"),
                    "Launch_Apk_Url", base() + "files/" + str(v, "file"), "Download_Status", str(v, "Download_Status"),
                    "delete_status", str(v, "delete_status")));
        }
        return list;
    }

    private static JsonArray marquee() {
        JsonArray list = new JsonArray();
        for (JsonObject m : rows("marquee")) {
            if (enabled(m)) {
                list.add(row("marquee_messsage", str(m, "message")));
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- online data save: the chained lists

    /** Placeholder "SL" first; "99" (or "null") gives every district, a code just that one. */
    private static JsonArray districts(String distCode) {
        JsonArray list = one(row("district_code", "SL", "district_name", "Select District"));
        for (JsonObject d : rows("districts")) {
            if (matches(distCode, str(d, "code"))) {
                list.add(row("district_code", str(d, "code"), "district_name", str(d, "name")));
            }
        }
        return list;
    }

    private static JsonArray ranges(String distCode, String rangeCode) {
        JsonArray list = one(row("range_code", "SL", "range_desc", "Select Range"));
        for (JsonObject r : rows("ranges")) {
            if (str(r, "dist").equals(distCode) && matches(rangeCode, str(r, "code"))) {
                list.add(row("range_code", str(r, "code"), "range_desc", str(r, "name")));
            }
        }
        return list;
    }

    private static JsonArray circles(String distCode, String rangeCode, String circleCode) {
        JsonArray list = one(row("District_Code", distCode, "Range_Code", rangeCode, "Circle_Code", "SL", "Circle_Desc", "Select Circle"));
        for (JsonObject c : rows("circles")) {
            if (str(c, "dist").equals(distCode) && str(c, "range").equals(rangeCode) && matches(circleCode, str(c, "code"))) {
                list.add(row("District_Code", distCode, "Range_Code", rangeCode, "Circle_Code", str(c, "code"), "Circle_Desc", str(c, "name")));
            }
        }
        return list;
    }

    private static boolean inArea(JsonObject l, String distCode, String rangeCode, String circleCode) {
        return matches(distCode, str(l, "dist")) && matches(rangeCode, str(l, "range")) && matches(circleCode, str(l, "circle"));
    }

    /** Placeholder "00" first, then the categories that the licensees of that area hold. */
    private static JsonArray categories(String distCode, String rangeCode, String circleCode, String catCode) {
        JsonArray list = one(row("licensee_cat_code", "00", "licensee_cat_desc", "Select Category"));
        for (JsonObject c : rows("categories")) {
            String code = str(c, "code");
            boolean held = false;
            for (JsonObject l : rows("licensees")) {
                held |= inArea(l, distCode, rangeCode, circleCode) && code.equals(str(l, "cat"));
            }
            if (held && matches(catCode, code)) {
                list.add(row("licensee_cat_code", code, "licensee_cat_desc", str(c, "name")));
            }
        }
        return list;
    }

    private static JsonObject licenseeRow(JsonObject l) {
        return row("district_code", str(l, "dist"), "Range_Code", str(l, "range"), "Circle_Code", str(l, "circle"),
                "licensee_cat_code", str(l, "cat"), "licensee_id_no", str(l, "id"), "licensee_name", str(l, "name"),
                "liadd", str(l, "address"));
    }

    /** Placeholder "00/0000/0000" first, then the licensees of that area and category. */
    private static JsonArray licensees(String distCode, String rangeCode, String circleCode, String catCode, String licId) {
        JsonArray list = new JsonArray();
        list.add(row("licensee_id_no", "00/0000/0000", "licensee_name", "Select Licensee"));
        for (JsonObject l : rows("licensees")) {
            if (inArea(l, distCode, rangeCode, circleCode) && matches(catCode, str(l, "cat")) && matches(licenseeId(licId), str(l, "id"))) {
                list.add(licenseeRow(l));
            }
        }
        return list;
    }

    private static JsonArray address(String licId) {
        JsonArray list = new JsonArray();
        JsonObject l = find("licensees", "id", licenseeId(licId));
        if (l != null) {
            list.add(licenseeRow(l));
        }
        return list;
    }

    /** MIS, user types 01/02: the codes of the licensee whose id starts the user id. */
    private static JsonArray licenseeCodes(String licId) {
        JsonArray list = new JsonArray();
        JsonObject l = find("licensees", "id", licenseeId(licId));
        if (l != null) {
            list.add(row("Licensee_cat_Code", str(l, "cat"), "district_code", str(l, "dist"), "range_code", str(l, "range"),
                    "Circle_code", str(l, "circle")));
        }
        return list;
    }

    // ---------------------------------------------------------------- locations and files

    /** Upsert on license_id: 302 "Found" for an update, 201 "Created" for a new record; the licensee's position follows. */
    private static Answer saveLocation(JsonObject b) {
        String id = str(b, "license_id");
        JsonObject licensee = find("licensees", "id", id);
        if (licensee == null) {
            return status(404);
        }
        JsonObject record = find("locations", "license_id", id);
        boolean update = record != null;
        if (!update) {
            record = new JsonObject();
            data.getAsJsonArray("locations").add(record);
        }
        record.addProperty("license_id", id);
        store(record, b, licensee);
        return status(update ? 302 : 201);
    }

    private static void store(JsonObject record, JsonObject b, JsonObject licensee) {
        for (String key : new String[]{"latitude", "longitude", "photo_url", "uploaded_by"}) {
            if (b.has(key)) {
                record.add(key, b.get(key));
            }
        }
        record.addProperty("uploaded_date", now());
        record.addProperty("enable_status", "Y");
        licensee.addProperty("lat", str(record, "latitude"));
        licensee.addProperty("lng", str(record, "longitude"));
    }

    private static final Pattern ATTRIBUTE = Pattern.compile("[;\\s](name|filename)=\"([^\"]*)\"");

    /** multipart/form-data: the file part (the one with a filename) is stored under the text of part "desc". */
    private static Answer upload(String contentType, byte[] body) {
        byte[] delimiter = ("--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", ""))
                .getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        String desc = null;
        byte[] content = null;
        int at = indexOf(body, delimiter, 0);
        while (at >= 0 && at + delimiter.length + 1 < body.length && body[at + delimiter.length] != '-') {
            int start = at + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0) {
                break;
            }
            Map<String, String> attributes = new HashMap<>();
            Matcher m = ATTRIBUTE.matcher(new String(body, start, headEnd - start, StandardCharsets.UTF_8));
            while (m.find()) {
                attributes.put(m.group(1), m.group(2));
            }
            byte[] part = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            if (attributes.containsKey("filename")) {
                content = part;
            } else if ("desc".equals(attributes.get("name"))) {
                desc = new String(part, StandardCharsets.UTF_8).trim();
            }
            at = next;
        }
        if (desc == null || desc.isEmpty() || content == null) {
            return status(400);
        }
        try {
            files().mkdirs();
            Files.write(new File(files(), new File(desc).getName()).toPath(), content);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return status(201);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        for (int i = from; i <= data.length - pattern.length; i++) {
            int j = 0;
            while (j < pattern.length && data[i + j] == pattern[j]) {
                j++;
            }
            if (j == pattern.length) {
                return i;
            }
        }
        return -1;
    }
}
