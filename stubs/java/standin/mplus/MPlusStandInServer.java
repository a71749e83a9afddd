// Stand-in for the MPlus web service, the back end of com.garvirio.corelib, which can't be had.
// A plain JDK HTTP server that answers the form POSTs of the app (on "/" and "/service.do",
// switched on the "action" field) from its own state: it registers devices and push tokens,
// records opened notifications, answers the update check by comparing the posted app_version with
// the version it is configured with, serves its welcome message and resolves URL references.
// Requests are signed as the app signs them (MD5 of the upper-cased "||"-joined parts and the
// auth key); a wrong signature or an unknown device gets a "401" reply.
//
// Settings (Properties): auth_key; latest_version, minimum_version (older versions must update),
// last_version_url, title, description, accept_btn_text, cancel_btn_text, display_launch,
// display_evry; wm_id, wm_title, wm_message, dismiss_btn_text, wm_display_every,
// wm_display_launch; url.<reference>=<url>.
// Run: java standin.mplus.MPlusStandInServer <port> [settings.properties]
package standin.mplus;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class MPlusStandInServer {

    private final HttpServer server;
    private final Properties settings = new Properties();
    private final Map<String, Map<String, String>> devices = new LinkedHashMap<>();
    private final Map<String, List<String>> openedCampaigns = new LinkedHashMap<>();
    private final List<String> actions = new ArrayList<>();
    private int registrations;

    /** Binds to localhost; port 0 takes a free port. */
    public MPlusStandInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        MPlusStandInServer server = new MPlusStandInServer(Integer.parseInt(args[0]));
        Properties properties = new Properties();
        if (args.length > 1) {
            try (Reader reader = new FileReader(args[1])) {
                properties.load(reader);
            }
        }
        server.configure(properties);
        server.start();
        System.out.println("MPlus stand-in at " + server.baseUrl());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL the app is pointed at, ending with "/". */
    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    /** Replaces the settings; the registered devices stay. */
    public synchronized void configure(Properties properties) {
        settings.clear();
        settings.putAll(properties);
    }

    /** Forgets every device, token and opened notification, as a fresh server would. */
    public synchronized void forgetDevices() {
        devices.clear();
        openedCampaigns.clear();
    }

    public synchronized List<String> actions() {
        return new ArrayList<>(actions);
    }

    /** The fields a device was registered or last updated with, or null for an unknown device. */
    public synchronized Map<String, String> device(String mpDeviceIdentifier) {
        Map<String, String> device = devices.get(mpDeviceIdentifier);
        return device == null ? null : new LinkedHashMap<>(device);
    }

    public synchronized List<String> deviceIdentifiers() {
        return new ArrayList<>(devices.keySet());
    }

    public synchronized List<String> openedCampaigns(String mpDeviceIdentifier) {
        List<String> campaigns = openedCampaigns.get(mpDeviceIdentifier);
        return campaigns == null ? new ArrayList<>() : new ArrayList<>(campaigns);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, Object> reply;
        try {
            Map<String, String> form = parseForm(readAll(exchange.getRequestBody()));
            synchronized (this) {
                actions.add(form.get("action"));
                reply = answer(form);
            }
        } catch (RuntimeException e) {
            reply = error("500", String.valueOf(e));
        }
        byte[] body = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Map<String, Object> answer(Map<String, String> form) {
        String action = String.valueOf(form.get("action"));
        String device = form.get("mp_device_identifier");
        String timestamp = form.get("timestamp");
        if (action.equals("mpRegisterDevice")) {
            if (!signed(form, form.get("device_identifier"), form.get("app_identifier"), timestamp)) {
                return error("401", "Bad check");
            }
            String id = "mp-" + (++registrations);
            Map<String, String> fields = new LinkedHashMap<>(form);
            fields.keySet().removeAll(List.of("action", "timestamp", "check"));
            devices.put(id, fields);
            return ok(Map.of("mp_device_identifier", id));
        }
        boolean valid;
        if (action.equals("mpRegisterPushInformation") || action.equals("mpRegisterOpenedNotifications")) {
            valid = signed(form, device, form.get("push_identifier"), timestamp);
        } else if (action.equals("mpGetUrl")) {
            valid = signed(form, device, form.get("reference"), timestamp);
        } else {
            valid = signed(form, device, timestamp);
        }
        if (!valid) {
            return error("401", "Bad check");
        }
        if (!devices.containsKey(device)) {
            return error("401", "Unknown device");
        }
        Map<String, String> stored = devices.get(device);
        switch (action) {
            case "mpUpdateDeviceInformation":
                for (Map.Entry<String, String> field : form.entrySet()) {
                    if (!List.of("action", "timestamp", "check", "mp_device_identifier").contains(field.getKey())) {
                        stored.put(field.getKey(), field.getValue());
                    }
                }
                return ok(new LinkedHashMap<>());
            case "mpRegisterPushInformation":
                stored.put("push_identifier", form.get("push_identifier"));
                stored.put("push_environment", form.get("push_environment"));
                return ok(new LinkedHashMap<>());
            case "mpRegisterOpenedNotifications":
                return openedNotifications(form, device, stored);
            case "mpGetUpdate":
                return update(form.get("app_version"));
            case "mpGetWelcomeMessage":
                return welcomeMessage();
            case "mpGetUrl":
                String url = settings.getProperty("url." + form.get("reference"));
                return url == null ? error("404", "Unknown reference") : ok(Map.of("url", url));
            default:
                return error("400", "Unknown action " + action);
        }
    }

    /** Records each posted campaign; status "1" when posted with the device's own push token. */
    private Map<String, Object> openedNotifications(Map<String, String> form, String device, Map<String, String> stored) {
        boolean sameToken = form.get("push_identifier") != null && form.get("push_identifier").equals(stored.get("push_identifier"));
        Map<String, String> status = new LinkedHashMap<>();
        for (int i = 0; form.containsKey("campaigns[" + i + "][campaign_id]"); i++) {
            String campaign = form.get("campaigns[" + i + "][campaign_id]");
            if (sameToken) {
                openedCampaigns.computeIfAbsent(device, d -> new ArrayList<>()).add(campaign);
            }
            status.put(campaign, sameToken ? "1" : "0");
        }
        Map<String, Object> reply = ok(Map.of("notification_status_data", status));
        reply.put("response_description", Map.of("notification_status_messages", new LinkedHashMap<>()));
        return reply;
    }

    private Map<String, Object> update(String appVersion) {
        String latest = settings.getProperty("latest_version");
        String minimum = settings.getProperty("minimum_version");
        boolean hasUpdate = latest != null && compareVersions(latest, appVersion) > 0;
        boolean willBlock = hasUpdate && minimum != null && compareVersions(appVersion, minimum) < 0;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("has_update", hasUpdate ? "1" : "0");
        data.put("last_version", latest != null ? latest : appVersion);
        data.put("last_version_url", settings.getProperty("last_version_url", ""));
        data.put("last_version_will_block", willBlock ? "1" : "0");
        for (String key : List.of("title", "description", "accept_btn_text", "cancel_btn_text", "display_launch", "display_evry")) {
            data.put(key, settings.getProperty(key, ""));
        }
        return ok(data);
    }

    private Map<String, Object> welcomeMessage() {
        Map<String, Object> data = new LinkedHashMap<>();
        String id = settings.getProperty("wm_id");
        data.put("has_wm", id == null ? "0" : "1");
        if (id != null) {
            data.put("wm_id", id);
            for (String key : List.of("wm_title", "wm_message", "dismiss_btn_text", "wm_display_every", "wm_display_launch")) {
                data.put(key, settings.getProperty(key, ""));
            }
        }
        return ok(data);
    }

    /** Numeric comparison of dotted versions: "2.10" is newer than "2.9". */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = (b == null ? "" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Integer.compare(part(x, i), part(y, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private boolean signed(Map<String, String> form, String... parts) {
        String key = settings.getProperty("auth_key", "");
        String base = String.join("||", parts) + "||" + key;
        return md5(base.toUpperCase()).equals(form.get("check"));
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> ok(Map<String, ?> data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("response_code", "200");
        reply.put("response_message", "OK");
        reply.put("response_data", data);
        return reply;
    }

    private static Map<String, Object> error(String code, String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("response_code", code);
        reply.put("response_message", message);
        reply.put("response_description", Map.of("0", message));
        return reply;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
