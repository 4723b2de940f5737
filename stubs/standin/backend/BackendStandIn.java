/*
 * Stand-in for the SDK vendor's backend server, which can't be had here: sign-in and
 * registration, SMS codes, billing, game init and config, the update check, messages, gifts,
 * coupons, red packets, VIP service and role reports. It runs in the JVM of the example host and
 * of the tests, on the JDK's com.sun.net.httpserver: HTTPS on port 443 and HTTP on port 80 of the
 * address in the system property standin.address (default 127.0.0.1), with the TLS key from the
 * key store named by the system property stub.keystore (password changeit). The hosts file
 * stubs/hosts points every host name the SDK uses at that address.
 *
 * It reads the SDK's request shapes: the signed service form (service, appid, data, sign, at
 * path "/"), the encrypted form of BHttpUtil (data encrypted with the game's key, plus the session
 * id after login, and the plain a/v/g/e/y fields; the reply is encrypted the same way), plain
 * forms and GETs. Every reply is computed from the request and the state kept in memory here
 * (games, accounts, sessions, SMS codes, orders, ...); BackendApi holds the answers.
 *
 * For test code: start(), smsCode(phone, purpose), PAID_ORDERS (the only way an order becomes
 * paid: nothing here adds to it), UPDATE_LEVEL and UPDATE_APK_URL (the update check answers "no
 * update" until both are set; a URL whose path ends in .apk is then served from here, any other
 * path answers 404) and game(appId) (the live settings of a game).
 */
package standin.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONException;
import org.json.JSONObject;

public final class BackendStandIn {

    /**
     * All state. The tests' runner (SdkRunner) keeps this class out of Robolectric's sandboxes,
     * so one server with one state runs per JVM.
     */
    static final Map<String, Object> STATE = new ConcurrentHashMap<String, Object>();

    /** Ids of the orders that are paid. Only test code adds to it. */
    public static final Set<String> PAID_ORDERS = shared("paidOrders",
            () -> Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>()));

    /** The update check answers this level with UPDATE_APK_URL when both are set (level != 0). */
    public static final AtomicInteger UPDATE_LEVEL = shared("updateLevel", AtomicInteger::new);
    public static final AtomicReference<String> UPDATE_APK_URL = shared("updateApkUrl",
            () -> new AtomicReference<String>(""));

    static final String APP_ID = "1001";
    static final String APP_KEY = "stand-in-app-key-1001";

    private static final SecureRandom RANDOM = new SecureRandom();

    static {
        games().computeIfAbsent(APP_ID, id -> BackendApi.newGame(id, APP_KEY));
    }

    private BackendStandIn() {
    }

    /** Starts the server once per JVM; later calls return at once. */
    public static void start() {
        synchronized (STATE) {
            if (STATE.containsKey("servers")) {
                return;
            }
            try {
                InetAddress address = InetAddress.getByName(System.getProperty("standin.address", "127.0.0.1"));
                char[] password = "changeit".toCharArray();
                KeyStore keyStore = KeyStore.getInstance(new File(System.getProperty("stub.keystore")), password);
                KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                keys.init(keyStore, password);
                SSLContext tls = SSLContext.getInstance("TLS");
                tls.init(keys.getKeyManagers(), null, null);
                // Sets up the TLS classes now: the JDK's fail once a Robolectric sandbox has put its
                // own security provider first.
                tls.createSSLEngine();
                HttpsServer https = HttpsServer.create(new InetSocketAddress(address, 443), 0);
                https.setHttpsConfigurator(new HttpsConfigurator(tls));
                HttpServer http = HttpServer.create(new InetSocketAddress(address, 80), 0);
                for (HttpServer server : new HttpServer[] {https, http}) {
                    server.createContext("/", BackendStandIn::serve);
                    server.setExecutor(Executors.newCachedThreadPool(r -> {
                        Thread thread = new Thread(r, "backend-stand-in");
                        thread.setDaemon(true);
                        return thread;
                    }));
                }
                // Started from a daemon thread: the servers' dispatcher threads take its daemon
                // flag, so they don't keep the JVM alive when the host or the tests end.
                Thread starter = new Thread(() -> {
                    https.start();
                    http.start();
                });
                starter.setDaemon(true);
                starter.start();
                starter.join();
                STATE.put("servers", new HttpServer[] {https, http});
            } catch (Exception e) {
                throw new IllegalStateException("backend stand-in cannot start", e);
            }
        }
    }

    /** The SMS code last sent to the phone for the purpose (the request's codetype), or null. */
    public static String smsCode(String phone, String purpose) {
        return strings("smsCodes").get(phone + "/" + purpose);
    }

    /** The live settings of a game (init switches, URLs, pay channels, ...), or null. */
    public static Map<String, Object> game(String appId) {
        return appId == null ? null : games().get(appId);
    }

    static Map<String, Map<String, Object>> games() {
        return shared("games", ConcurrentHashMap::new);
    }

    /** Accounts by user name, each a map of its fields. */
    static Map<String, Map<String, String>> accounts() {
        return shared("accounts", ConcurrentHashMap::new);
    }

    /** A table of records by name (orders, roles, wallets, ...), each record a map of fields. */
    static Map<String, Map<String, String>> table(String name) {
        return shared(name, ConcurrentHashMap::new);
    }

    /** A string map by name: sessions (sid -> user name), smsCodes ("phone/purpose" -> code), ... */
    static Map<String, String> strings(String name) {
        return shared(name, ConcurrentHashMap::new);
    }

    static long nextId() {
        return BackendStandIn.<AtomicLong>shared("ids", () -> new AtomicLong(100000)).incrementAndGet();
    }

    @SuppressWarnings("unchecked")
    private static <T> T shared(String name, Supplier<T> make) {
        return (T) STATE.computeIfAbsent(name, n -> make.get());
    }

    private static void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            boolean post = "POST".equals(exchange.getRequestMethod());
            Map<String, String> form = parseForm(post
                    ? new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)
                    : exchange.getRequestURI().getRawQuery());
            if (post && "/".equals(path)) {
                send(exchange, 200, "application/json; charset=utf-8", json(signed(form)));
            } else if (post && BackendApi.ENCRYPTED.contains(path)) {
                send(exchange, 200, "text/plain; charset=utf-8", encrypted(path, form));
            } else if (post && BackendApi.PLAIN_FORM.contains(path) || !post && BackendApi.PLAIN_GET.contains(path)) {
                send(exchange, 200, "application/json; charset=utf-8", json(BackendApi.plain(path, form)));
            } else if (!post && path.endsWith(".apk") && path.equals(pathOf(UPDATE_APK_URL.get()))) {
                sendApk(exchange);
            } else if (!post && path.endsWith(".json")) {
                send(exchange, 200, "application/json; charset=utf-8", json(BackendApi.backupConfig(path)));
            } else {
                Object[] page = post ? null : BackendApi.page(path, form);
                if (page == null) {
                    send(exchange, 404, "text/plain; charset=utf-8", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, (String) page[0], (byte[]) page[1]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** The signed service form: the sign is checked with the key of the game named by appid. */
    private static JSONObject signed(Map<String, String> form) throws Exception {
        String service = form.get("service");
        String appId = form.get("appid");
        String data = form.get("data");
        String sign = form.get("sign");
        if (service == null || appId == null || data == null || sign == null) {
            return BackendApi.fail("service, appid, data and sign are required");
        }
        Map<String, Object> game = game(appId);
        if (game == null) {
            return BackendApi.fail("unknown game " + appId);
        }
        if (!md5(service + appId + data + game.get("key")).equals(sign)) {
            return BackendApi.fail("sign error");
        }
        return BackendApi.service(service, appId, game, new JSONObject(data));
    }

    /**
     * The encrypted form: data is decrypted with the key of game a (followed by sid when the
     * request carries one) and the reply is encrypted with the same secret. A request that can't
     * be read is answered with plain JSON, which the client passes through undecrypted.
     */
    private static byte[] encrypted(String path, Map<String, String> form) throws Exception {
        Map<String, Object> game = game(form.get("a"));
        if (game == null || form.get("data") == null || !"2".equals(form.get("e"))) {
            return json(BackendApi.fail("encrypted request needs data, e=2 and a known game in a"));
        }
        String sid = form.containsKey("sid") ? form.get("sid") : "";
        String secret = game.get("key") + sid;
        JSONObject request;
        try {
            request = new JSONObject(dec(form.get("data"), secret));
        } catch (GeneralSecurityException | IllegalArgumentException | JSONException e) {
            return json(BackendApi.fail("cannot decrypt the request"));
        }
        Map<String, String> params = new HashMap<String, String>();
        for (Iterator<String> keys = request.keys(); keys.hasNext(); ) {
            String key = keys.next();
            params.put(key, request.optString(key));
        }
        JSONObject reply = BackendApi.encrypted(path, form.get("a"), game, params);
        return enc(ascii(reply.toString()), secret).getBytes(StandardCharsets.US_ASCII);
    }

    private static void sendApk(HttpExchange exchange) throws IOException {
        byte[] apk = BackendApi.apk(UPDATE_APK_URL.get(), UPDATE_LEVEL.get());
        String range = exchange.getRequestHeaders().getFirst("Range");
        int from = 0;
        if (range != null && range.matches("bytes=\\d+-")) {
            from = Math.min(Integer.parseInt(range.substring(6, range.length() - 1)), apk.length);
        }
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (from > 0) {
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (apk.length - 1) + "/" + apk.length);
        }
        send(exchange, from > 0 ? 206 : 200, "application/vnd.android.package-archive", Arrays.copyOfRange(apk, from, apk.length));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Form or query fields; a value that is not valid %-encoding is kept as it came. */
    static Map<String, String> parseForm(String text) {
        Map<String, String> form = new HashMap<String, String>();
        if (text == null || text.isEmpty()) {
            return form;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                form.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IllegalArgumentException | IOException e) {
                form.put(key, value);
            }
        }
        return form;
    }

    private static String pathOf(String url) {
        try {
            return url == null || url.isEmpty() ? null : new java.net.URL(url).getPath();
        } catch (IOException e) {
            return null;
        }
    }

    private static byte[] json(JSONObject reply) {
        return ascii(reply.toString()).getBytes(StandardCharsets.US_ASCII);
    }

    /** JSON text with every non-ASCII character as a \\u escape, whatever charset the reader uses. */
    static String ascii(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            if (c < 128) {
                out.append(c);
            } else {
                out.append(String.format("\\u%04x", (int) c));
            }
        }
        return out.toString();
    }

    /** Lower-case hex of the MD5 of the UTF-8 bytes. */
    static String md5(String text) {
        StringBuilder hex = new StringBuilder();
        for (byte b : md5Bytes(text)) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    private static byte[] md5Bytes(String text) {
        try {
            return MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static String randomDigits(int count) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < count; i++) {
            digits.append(RANDOM.nextInt(10));
        }
        return digits.toString();
    }

    static String randomHex(int bytes) {
        byte[] random = new byte[bytes];
        RANDOM.nextBytes(random);
        StringBuilder hex = new StringBuilder();
        for (byte b : random) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    /** AES/CBC/PKCS5Padding, key = MD5 of the secret, Base64 of a random IV and the ciphertext. */
    static String enc(String text, String secret) throws GeneralSecurityException {
        byte[] iv = new byte[16];
        RANDOM.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(md5Bytes(secret), "AES"), new IvParameterSpec(iv));
        byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] out = Arrays.copyOf(iv, 16 + sealed.length);
        System.arraycopy(sealed, 0, out, 16, sealed.length);
        return Base64.getEncoder().encodeToString(out);
    }

    static String dec(String text, String secret) throws GeneralSecurityException {
        byte[] in = Base64.getDecoder().decode(text);
        if (in.length < 32) {
            throw new IllegalArgumentException("too short");
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(md5Bytes(secret), "AES"), new IvParameterSpec(in, 0, 16));
        return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
    }
}
