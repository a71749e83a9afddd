// Stand-in for the Auth0 tenant the app signs in with (its universal login page, Authentication
// API and Management API), a sign-in service that is not rebuilt. A plain JDK HTTPS server on
// localhost (the SDK takes HTTPS domains only; its certificate is made at start with the JDK's
// keytool, and trustStore() is the file a client trusts it by) that answers from its own users:
//   GET/POST /authorize      login form; a right e-mail and password redirect to redirect_uri
//                            with a one-time code and the state
//   POST /oauth/token        code (checked against client_id, redirect_uri and the PKCE S256
//                            challenge) or refresh token -> access, refresh and ID token
//   GET /.well-known/jwks.json   the RSA key the ID tokens are signed with (RS256)
//   GET /userinfo            the claims of the bearer's user
//   GET/PATCH /api/v2/users/{id}  the bearer's own user; PATCH merges user_metadata (null drops)
//   GET /v2/logout           ends the login session and redirects to returnTo
// The ID token carries iss (https://<domain>/), sub, aud (the client id), iat, exp, the nonce of
// the authorize request and the profile claims.
//
// Settings (Properties): client_id; user.<n>.email, user.<n>.password, user.<n>.email_verified,
// user.<n>.given_name, user.<n>.family_name.
// Run: java standin.auth0.Auth0StandInServer <port> [settings.properties]
package standin.auth0;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Auth0StandInServer {

    private static final String PASSWORD = "standin";
    private static final String KEY_ID = "standin-signing-key";

    private final HttpsServer server;
    private final File keyStore;
    private final KeyPair signingKey;
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();
    private String clientId = "";
    private final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    private final Map<String, String> passwords = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> codes = new LinkedHashMap<>();
    private final Map<String, String> accessTokens = new LinkedHashMap<>();
    private final Map<String, String> refreshTokens = new LinkedHashMap<>();
    private final List<String> calls = new ArrayList<>();

    /** Binds to localhost; port 0 takes a free port. */
    public Auth0StandInServer(int port) throws IOException, GeneralSecurityException, InterruptedException {
        keyStore = File.createTempFile("auth0-standin", ".p12");
        keyStore.delete();
        keyStore.deleteOnExit();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-keystore", keyStore.getPath(), "-storetype", "PKCS12", "-storepass", PASSWORD,
                "-alias", "localhost", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:127.0.0.1").redirectErrorStream(true).start();
        String output = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (keytool.waitFor() != 0) throw new IOException("keytool: " + output);
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            store.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, PASSWORD.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        signingKey = generator.generateKeyPair();

        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws Exception {
        Auth0StandInServer server = new Auth0StandInServer(Integer.parseInt(args[0]));
        Properties properties = new Properties();
        if (args.length > 1) {
            try (Reader reader = new FileReader(args[1])) {
                properties.load(reader);
            }
        }
        server.configure(properties);
        server.start();
        System.out.println("Auth0 stand-in at " + server.domain() + ", certificate in " + server.trustStore() + " (password " + PASSWORD + ")");
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The Auth0 domain the app is pointed at: localhost and the port. */
    public String domain() {
        return "localhost:" + server.getAddress().getPort();
    }

    /** The PKCS12 file (password "standin") holding the server's certificate, for a client's trust store. */
    public String trustStore() {
        return keyStore.getPath();
    }

    /** Replaces the client id and adds the users of the settings. */
    public synchronized void configure(Properties properties) {
        clientId = properties.getProperty("client_id", "");
        for (int n = 0; properties.containsKey("user." + n + ".email"); n++) {
            String prefix = "user." + n + ".";
            addUser(properties.getProperty(prefix + "email"), properties.getProperty(prefix + "password", ""),
                    Boolean.parseBoolean(properties.getProperty(prefix + "email_verified", "true")),
                    properties.getProperty(prefix + "given_name"), properties.getProperty(prefix + "family_name"), null);
        }
    }

    /** Adds a user of the database connection and returns its user_id. */
    public synchronized String addUser(String email, String password, boolean emailVerified, String givenName,
                                       String familyName, Map<String, Object> userMetadata) {
        String id = "auth0|" + token().substring(0, 12);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("user_id", id);
        user.put("email", email);
        user.put("email_verified", emailVerified);
        if (givenName != null) user.put("given_name", givenName);
        if (familyName != null) user.put("family_name", familyName);
        user.put("name", email);
        user.put("nickname", email.split("@")[0]);
        user.put("picture", "https://localhost/avatar.png");
        user.put("created_at", "2024-01-01T00:00:00.000Z");
        user.put("user_metadata", userMetadata == null ? new LinkedHashMap<>() : new LinkedHashMap<>(userMetadata));
        user.put("app_metadata", new LinkedHashMap<>());
        users.put(id, user);
        passwords.put(email, password);
        return id;
    }

    /** The user_metadata the service holds for this e-mail, or null. */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> userMetadata(String email) {
        Map<String, Object> user = userByEmail(email);
        return user == null ? null : (Map<String, Object>) user.get("user_metadata");
    }

    /** The requests answered so far, as "METHOD /path". */
    public synchronized List<String> calls() {
        return new ArrayList<>(calls);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        String body = readAll(exchange.getRequestBody());
        Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        Map<String, Object> json = contentType.contains("json") && !body.isEmpty() ? gson.fromJson(body, Map.class) : new LinkedHashMap<>();
        String bearer = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")).replaceFirst("^Bearer ", "");
        Object[] reply;
        synchronized (this) {
            calls.add(method + " " + exchange.getRequestURI().getPath());
            if (path.equals("/authorize") && method.equals("GET")) {
                // No login session is kept, so every authorize request shows the form, while Auth0
                // skips it while the browser still holds a session with the tenant.
                reply = loginPage(query, "");
            } else if (path.equals("/authorize") && method.equals("POST")) {
                reply = login(parseForm(body));
            } else if (path.equals("/oauth/token") && method.equals("POST")) {
                reply = token(json.isEmpty() ? new LinkedHashMap<>(parseForm(body)) : json);
            } else if (path.equals("/.well-known/jwks.json")) {
                reply = new Object[]{200, jwks()};
            } else if (path.equals("/userinfo")) {
                Map<String, Object> user = users.get(accessTokens.get(bearer));
                reply = user == null ? unauthorized() : new Object[]{200, claims(user)};
            } else if (path.startsWith("/api/v2/users/")) {
                reply = managedUser(method, URLDecoder.decode(path.substring("/api/v2/users/".length()), StandardCharsets.UTF_8), bearer, json);
            } else if (path.equals("/v2/logout")) {
                // There is no session to end, and returnTo is followed without a check, while
                // Auth0 redirects only to a URL on an allowed logout list.
                String returnTo = query.get("returnTo");
                reply = returnTo == null ? new Object[]{200, "Signed out"} : new Object[]{302, returnTo};
            } else {
                reply = new Object[]{404, error("not_found", "No such endpoint: " + path)};
            }
        }
        int status = (int) reply[0];
        byte[] bytes;
        if (status == 302) {
            exchange.getResponseHeaders().set("Location", (String) reply[1]);
            bytes = new byte[0];
        } else if (reply[1] instanceof String) {
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            bytes = ((String) reply[1]).getBytes(StandardCharsets.UTF_8);
        } else {
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            bytes = gson.toJson(reply[1]).getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object[] loginPage(Map<String, String> request, String message) {
        StringBuilder page = new StringBuilder("<html><body><h1>Sign in</h1><p>").append(message)
                .append("</p><form method=\"post\" action=\"/authorize\">");
        for (Map.Entry<String, String> field : request.entrySet()) {
            if (field.getKey().equals("username") || field.getKey().equals("password")) continue;
            page.append("<input type=\"hidden\" name=\"").append(field.getKey()).append("\" value=\"")
                    .append(field.getValue().replace("&", "&amp;").replace("\"", "&quot;")).append("\">");
        }
        page.append("<input name=\"username\"><input name=\"password\" type=\"password\"><button>Continue</button></form></body></html>");
        return new Object[]{200, page.toString()};
    }

    private Object[] login(Map<String, String> form) {
        String redirectUri = form.get("redirect_uri");
        // Any redirect_uri is accepted as long as one is given, while Auth0 redirects only to a
        // callback URL on the application's allowed list.
        if (!clientId.equals(form.get("client_id")) || redirectUri == null || !"code".equals(form.get("response_type"))
                || !"S256".equals(form.get("code_challenge_method")) || form.get("code_challenge") == null) {
            return new Object[]{400, error("invalid_request", "Unknown client, or no redirect_uri or PKCE challenge")};
        }
        String email = form.get("username");
        Map<String, Object> user = userByEmail(email);
        if (user == null || !passwords.get(email).equals(form.get("password"))) {
            return loginPage(form, "Wrong email or password.");
        }
        String code = token();
        Map<String, String> grant = new LinkedHashMap<>(form);
        grant.put("user_id", (String) user.get("user_id"));
        // The code is single-use because the token exchange removes it, but it never lapses with
        // time, while Auth0's codes are valid only briefly.
        codes.put(code, grant);
        String state = form.get("state");
        return new Object[]{302, redirectUri + (redirectUri.contains("?") ? "&" : "?") + "code=" + code
                + (state == null ? "" : "&state=" + URLEncoder.encode(state, StandardCharsets.UTF_8))};
    }

    private Object[] token(Map<String, Object> request) {
        String grantType = String.valueOf(request.get("grant_type"));
        if (!clientId.equals(request.get("client_id"))) return new Object[]{401, error("access_denied", "Unknown client")};
        String userId;
        String nonce = null;
        if (grantType.equals("authorization_code")) {
            Map<String, String> grant = codes.remove(String.valueOf(request.get("code")));
            if (grant == null || !grant.get("redirect_uri").equals(request.get("redirect_uri"))
                    || !grant.get("code_challenge").equals(s256(String.valueOf(request.get("code_verifier"))))) {
                return new Object[]{403, error("invalid_grant", "Invalid authorization code or code verifier")};
            }
            userId = grant.get("user_id");
            nonce = grant.get("nonce");
        } else if (grantType.equals("refresh_token")) {
            userId = refreshTokens.get(String.valueOf(request.get("refresh_token")));
            if (userId == null) return new Object[]{403, error("invalid_grant", "Unknown or invalid refresh token")};
        } else {
            return new Object[]{403, error("unsupported_grant_type", "Unsupported grant type: " + grantType)};
        }
        String accessToken = token();
        // Access tokens stay valid for the life of the process, whatever expires_in says, while
        // Auth0 rejects them once they expire.
        accessTokens.put(accessToken, userId);
        Map<String, Object> tokens = new LinkedHashMap<>();
        tokens.put("access_token", accessToken);
        tokens.put("id_token", idToken(users.get(userId), nonce));
        tokens.put("token_type", "Bearer");
        tokens.put("expires_in", 86400);
        // The scope is always this fixed list, whatever the authorize request asked for, while
        // Auth0 reports the scopes it actually granted.
        tokens.put("scope", "openid profile email offline_access");
        // Every code exchange issues a refresh token, while Auth0 issues one only when
        // offline_access was requested and is allowed for the client.
        if (grantType.equals("authorization_code")) {
            String refreshToken = token();
            refreshTokens.put(refreshToken, userId);
            tokens.put("refresh_token", refreshToken);
        }
        return new Object[]{200, tokens};
    }

    @SuppressWarnings("unchecked")
    private Object[] managedUser(String method, String id, String bearer, Map<String, Object> json) {
        // Any access token from /oauth/token opens the Management API here, while Auth0 needs a
        // token issued for the Management API audience with the current-user scopes.
        String userId = accessTokens.get(bearer);
        if (userId == null) return unauthorized();
        if (!userId.equals(id)) return new Object[]{403, managementError(403, "Forbidden", "A token may only read and update its own user")};
        Map<String, Object> user = users.get(userId);
        if (method.equals("PATCH")) {
            Map<String, Object> metadata = (Map<String, Object>) user.get("user_metadata");
            Object update = json.get("user_metadata");
            if (update instanceof Map) {
                for (Map.Entry<String, Object> entry : ((Map<String, Object>) update).entrySet()) {
                    if (entry.getValue() == null) metadata.remove(entry.getKey());
                    else metadata.put(entry.getKey(), entry.getValue());
                }
            }
        } else if (!method.equals("GET")) {
            return new Object[]{405, managementError(405, "Method Not Allowed", method)};
        }
        return new Object[]{200, user};
    }

    private Map<String, Object> claims(Map<String, Object> user) {
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("sub", user.get("user_id"));
        for (String key : new String[]{"email", "email_verified", "name", "nickname", "picture", "given_name", "family_name"}) {
            if (user.containsKey(key)) claims.put(key, user.get(key));
        }
        return claims;
    }

    private String idToken(Map<String, Object> user, String nonce) {
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> header = new LinkedHashMap<>();
        header.put("alg", "RS256");
        header.put("typ", "JWT");
        header.put("kid", KEY_ID);
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("iss", "https://" + domain() + "/");
        payload.put("aud", clientId);
        payload.put("iat", now);
        payload.put("exp", now + 36000);
        if (nonce != null) payload.put("nonce", nonce);
        payload.putAll(claims(user));
        String signed = base64Url(gson.toJson(header).getBytes(StandardCharsets.UTF_8)) + "."
                + base64Url(gson.toJson(payload).getBytes(StandardCharsets.UTF_8));
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(signingKey.getPrivate());
            signature.update(signed.getBytes(StandardCharsets.US_ASCII));
            return signed + "." + base64Url(signature.sign());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private Map<String, Object> jwks() {
        RSAPublicKey key = (RSAPublicKey) signingKey.getPublic();
        Map<String, Object> jwk = new LinkedHashMap<>();
        jwk.put("alg", "RS256");
        jwk.put("kty", "RSA");
        jwk.put("use", "sig");
        jwk.put("kid", KEY_ID);
        jwk.put("n", base64Url(unsigned(key.getModulus())));
        jwk.put("e", base64Url(unsigned(key.getPublicExponent())));
        Map<String, Object> keys = new LinkedHashMap<>();
        keys.put("keys", List.of(jwk));
        return keys;
    }

    private Map<String, Object> userByEmail(String email) {
        for (Map<String, Object> user : users.values()) {
            if (user.get("email").equals(email)) return user;
        }
        return null;
    }

    private String token() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return base64Url(bytes);
    }

    private static Object[] unauthorized() {
        return new Object[]{401, managementError(401, "Unauthorized", "Invalid token")};
    }

    private static Map<String, Object> error(String code, String description) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("error", code);
        error.put("error_description", description);
        return error;
    }

    private static Map<String, Object> managementError(int status, String error, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("statusCode", status);
        body.put("error", error);
        body.put("message", message);
        return body;
    }

    private static String s256(String verifier) {
        try {
            return base64Url(MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] unsigned(BigInteger value) {
        byte[] bytes = value.toByteArray();
        return bytes[0] == 0 ? java.util.Arrays.copyOfRange(bytes, 1, bytes.length) : bytes;
    }

    private static String base64Url(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        if (body == null || body.isEmpty()) return form;
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }
}
