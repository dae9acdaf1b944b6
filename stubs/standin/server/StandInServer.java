// Stand-in for the app's backend server: a small working replacement on the JDK's HTTP server, state in
// memory (State, seeded from seed.json). It speaks the app's wire protocol:
//   new API  POST /masterj/<path>, form field send = AES(JSON); sign and jwtId travel inside the JSON
//            (except on the sign-in and password-reset calls), Authorization header = token.
//            Reply {"encryptData": AES({"code":200,"msg":..,"data":..})}; a refusal is another code.
//            Reply headers token/jwtId carry a new session (sign-in).
//   upload   POST /resource/upload multipart: parts "files" (images) and "send" = AES({"jwtId":..});
//            reply data = the files' URLs, served back by GET /resource/files/<name>.
//   old API  GET or POST /nf/<name>.do and /nfzhwk/<name>.do with plain form/query fields (sign and
//            jwtId are ignored); reply plain {"errorCode":0,"message":..,"info":..,"extra":..}.
// The cipher (Crypto) is the app's AESOperator scheme with java.util.Base64, so this runs as a plain
// JVM program too: main(args) starts it on args[0] or 8070.
//
// Registry (how an area adds endpoints; see Area and ExtraAreas):
//   s.post("task/count", c -> data)     new API, session required (unknown session 10101, ended 504,
//                                       disabled or removed user 10102)
//   s.open("account/login", c -> data)  new API, no session
//   s.legacy("nf/crm_call.do", c -> StandInServer.legacy(info, extra, message))  old API
// A handler gets a Call (fields without sign/jwtId, the session and its user, the state, paging and
// field helpers) and returns the reply's data (JSONObject, JSONArray, list, null ...) or throws
// new ApiError(code[, msg[, extra]]). One request is handled at a time, holding the State's monitor.
//
// Tests: StandInServer s = StandInServer.start(0); s.port(); s.state(); s.smsCode(phone, purpose);
// s.stop(). The seed file is the system property "standin.seed", default
// stubs/standin/server/seed.json (relative to the working directory).
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class StandInServer {

    public interface Handler {
        Object handle(Call c) throws Exception;
    }

    /** One request as a handler sees it. */
    public static final class Call {
        public final State state;
        /** The request's fields; sign and jwtId are removed. Old API fields are all text. */
        public final JSONObject body;
        /** Null on open and old API endpoints. */
        public final State.Session session;
        final Map<String, String> replyHeaders = new LinkedHashMap<>();
        private final String base;

        Call(State state, JSONObject body, State.Session session, String base) {
            this.state = state;
            this.body = body;
            this.session = session;
            this.base = base;
        }

        public State.User user() {
            return session == null ? null : session.user;
        }

        /** "http://host:port/" as the client addressed this server. */
        public String baseUrl() {
            return base;
        }

        public void header(String name, String value) {
            replyHeaders.put(name, value);
        }

        /** The field as text, or null when absent (or the text "null"). */
        public String str(String key) {
            Object v = body.get(key);
            return v == null || "null".equals(v) ? null : String.valueOf(v);
        }

        /** The field as text; absent or empty → 402. */
        public String required(String key) {
            String v = str(key);
            if (v == null || v.trim().isEmpty()) throw new ApiError(402, key + " is required");
            return v;
        }

        public Integer integerOrNull(String key) {
            String v = str(key);
            if (v == null || v.trim().isEmpty()) return null;
            try {
                return new java.math.BigDecimal(v.trim()).intValueExact();
            } catch (ArithmeticException | NumberFormatException e) {
                throw new ApiError(402, key + " is not a whole number");
            }
        }

        public int integer(String key, int def) {
            Integer v = integerOrNull(key);
            return v == null ? def : v;
        }

        public long number(String key, long def) {
            String v = str(key);
            if (v == null || v.trim().isEmpty()) return def;
            try {
                return Long.parseLong(v.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(402, key + " is not a number");
            }
        }

        /** The rows of page pageNo (from 1) of size pageSize (fields pageNo/pageSize, default 1/10). */
        public <T> List<T> page(List<T> rows) {
            int no = Math.max(1, integer("pageNo", 1));
            int size = Math.max(1, integer("pageSize", 10));
            int from = (int) Math.min((long) (no - 1) * size, rows.size());
            return new ArrayList<>(rows.subList(from, Math.min(from + size, rows.size())));
        }
    }

    /** The app's protocol cipher (same key, IV and mode as util.AESOperator). */
    public static final class Crypto {
        private static final String KEY = "mem0wisdomnf0key";
        private static final String IV = "mem0wisdomnf00iv";

        public static String encrypt(String text) {
            try {
                return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        /** Null when the text is not a valid cipher text. */
        public static String decrypt(String text) {
            try {
                return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(text.trim())), StandardCharsets.UTF_8);
            } catch (Exception e) {
                return null;
            }
        }

        private static Cipher cipher(int mode) throws Exception {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
            return cipher;
        }
    }

    private final State state;
    private final HttpServer http;
    private final Map<String, Handler> authed = new HashMap<>();
    private final Map<String, Handler> open = new HashMap<>();
    private final Map<String, Handler> legacy = new HashMap<>();

    private StandInServer(State state, int port) throws IOException {
        this.state = state;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        List<Area> areas = new ArrayList<>(Arrays.asList(new AccountArea(), new StaffArea(), new StoreArea(),
                new SystemArea(), new LegacyArea()));
        areas.addAll(Arrays.asList(ExtraAreas.areas()));
        for (Area a : areas) a.register(this);
    }

    /** Starts on port (0 = a free one) with the seed named by the "standin.seed" property. */
    public static StandInServer start(int port) throws IOException {
        return start(port, State.load(Paths.get(System.getProperty("standin.seed", "stubs/standin/server/seed.json"))));
    }

    public static StandInServer start(int port, State state) throws IOException {
        StandInServer s = new StandInServer(state, port);
        s.http.start();
        System.out.println("[standin] server on http://127.0.0.1:" + s.port() + "/");
        return s;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8070);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public State state() {
        return state;
    }

    /** The SMS code last sent to phone (e.g. "+8613800000001") for purpose (State.SMS_*), or null. */
    public String smsCode(String phone, int purpose) {
        synchronized (state) {
            return state.smsCode(phone, purpose);
        }
    }

    public void stop() {
        http.stop(0);
    }

    // ---- registry ----

    /** New API endpoint MASTER_JACK + path that needs a signed-in session. */
    public void post(String path, Handler h) {
        authed.put(path, h);
    }

    /** New API endpoint MASTER_JACK + path without a session (sign-in, password reset). */
    public void open(String path, Handler h) {
        open.put(path, h);
    }

    /** Old API endpoint, path from the server root, e.g. "nfzhwk/member_login.do". */
    public void legacy(String path, Handler h) {
        legacy.put(path, h);
    }

    /** An old API reply part for a legacy handler to return; null parts are left out. */
    public static JSONObject legacy(Object info, Object extra, String message) {
        JSONObject o = new JSONObject();
        if (info != null) o.put("info", info);
        if (extra != null) o.put("extra", extra);
        if (message != null) o.put("message", message);
        return o;
    }

    // ---- dispatch ----

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] body = readAll(ex.getRequestBody());
            String base = "http://" + (ex.getRequestHeaders().getFirst("Host") == null ? "127.0.0.1:" + port() : ex.getRequestHeaders().getFirst("Host")) + "/";
            synchronized (state) {
                if (path.startsWith("masterj/")) {
                    pro(ex, path.substring("masterj/".length()), body, base);
                } else if (path.equals("resource/upload")) {
                    upload(ex, body, base);
                } else if (path.startsWith("resource/files/")) {
                    file(ex, path.substring("resource/files/".length()));
                } else if (legacy.containsKey(path)) {
                    old(ex, legacy.get(path), body, base);
                } else {
                    send(ex, 404, "text/plain", ("no such path: /" + path).getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void pro(HttpExchange ex, String path, byte[] raw, String base) throws IOException {
        JSONObject reply = new JSONObject();
        Call call = null;
        try {
            String send = form(new String(raw, StandardCharsets.UTF_8)).get("send");
            JSONObject body = new JSONObject();
            if (send != null) {
                String plain = Crypto.decrypt(send);
                if (plain == null) throw new ApiError(402, "send is not encrypted with the app's cipher");
                body = JSON.parseObject(plain);
            }
            String jwtId = (String) body.remove("jwtId");
            String sign = (String) body.remove("sign");
            Handler h = open.get(path);
            State.Session session = null;
            if (h == null) {
                h = authed.get(path);
                if (h == null) throw new ApiError(404, "no such endpoint: " + path);
                session = session(jwtId, ex.getRequestHeaders().getFirst("Authorization"), sign, true);
            }
            call = new Call(state, body, session, base);
            Object data = h.handle(call);
            reply.put("code", 200);
            reply.put("msg", "success");
            reply.put("data", data);
            log("POST /masterj/" + path + " -> 200");
        } catch (ApiError e) {
            reply.put("code", e.code);
            reply.put("msg", e.getMessage());
            log("POST /masterj/" + path + " -> " + e.code + " " + e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            reply.put("code", 500);
            reply.put("msg", String.valueOf(e));
        }
        if (call != null) {
            for (Map.Entry<String, String> h : call.replyHeaders.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        encrypted(ex, reply);
    }

    /** The live session named by jwtId whose token is the Authorization header (and whose sign names its user). */
    private State.Session session(String jwtId, String authorization, String sign, boolean checkSign) {
        State.Session s = jwtId == null ? null : state.sessions.get(jwtId);
        if (s == null) {
            if (jwtId != null && state.endedSessions.contains(jwtId)) throw new ApiError(504, "signed out, please sign in again");
            throw new ApiError(10101, "not signed in");
        }
        if (!s.token.equals(authorization)) throw new ApiError(10101, "token does not match the session");
        if (checkSign) {
            String plain = sign == null ? null : Crypto.decrypt(sign);
            if (plain == null || !plain.startsWith(s.user.workNo + "/")) throw new ApiError(10101, "bad sign");
        }
        if (!state.users.contains(s.user) || s.user.state != 1) {
            state.endSession(s.jwtId);
            throw new ApiError(10102, "account removed or disabled, please sign in again");
        }
        return s;
    }

    private void upload(HttpExchange ex, byte[] raw, String base) throws IOException {
        JSONObject reply = new JSONObject();
        try {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            int b = type == null ? -1 : type.indexOf("boundary=");
            if (b < 0) throw new ApiError(402, "multipart body expected");
            List<Part> parts = multipart(raw, type.substring(b + "boundary=".length()).replace("\"", ""));
            String jwtId = null;
            for (Part p : parts) {
                if ("send".equals(p.name)) {
                    String plain = Crypto.decrypt(new String(p.data, StandardCharsets.UTF_8));
                    jwtId = plain == null ? null : JSON.parseObject(plain).getString("jwtId");
                }
            }
            session(jwtId, ex.getRequestHeaders().getFirst("Authorization"), null, false);
            JSONArray urls = new JSONArray();
            for (Part p : parts) {
                if (!"files".equals(p.name)) continue;
                State.Upload u = new State.Upload();
                u.name = state.newId() + "_" + (p.filename == null ? "file" : p.filename.replaceAll("[^A-Za-z0-9._-]", "_"));
                u.contentType = p.contentType == null ? "application/octet-stream" : p.contentType;
                u.data = p.data;
                state.uploads.put(u.name, u);
                urls.add(base + "resource/files/" + u.name);
            }
            reply.put("code", 200);
            reply.put("msg", "success");
            reply.put("data", urls);
            log("POST /resource/upload -> 200 " + urls);
        } catch (ApiError e) {
            reply.put("code", e.code);
            reply.put("msg", e.getMessage());
            log("POST /resource/upload -> " + e.code + " " + e.getMessage());
        }
        encrypted(ex, reply);
    }

    private void file(HttpExchange ex, String name) throws IOException {
        State.Upload u = state.uploads.get(name);
        if (u == null) {
            send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, u.contentType, u.data);
        }
    }

    private void old(HttpExchange ex, Handler h, byte[] raw, String base) throws IOException {
        JSONObject fields = new JSONObject();
        fields.putAll(form(ex.getRequestURI().getRawQuery()));
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
            fields.putAll(form(new String(raw, StandardCharsets.UTF_8)));
        }
        fields.remove("sign");
        fields.remove("jwtId");
        JSONObject reply = new JSONObject();
        reply.put("errorCode", 0);
        reply.put("message", "success");
        try {
            Object r = h.handle(new Call(state, fields, null, base));
            if (r instanceof Map) reply.putAll((Map<String, Object>) r);
            log(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " -> 0");
        } catch (ApiError e) {
            reply.put("errorCode", e.code);
            reply.put("message", e.getMessage());
            if (e.extra != null) reply.put("extra", e.extra);
            log(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " -> " + e.code + " " + e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            reply.put("errorCode", 500);
            reply.put("message", String.valueOf(e));
        }
        send(ex, 200, "application/json; charset=utf-8", json(reply).getBytes(StandardCharsets.UTF_8));
    }

    // ---- plumbing ----

    private static void log(String line) {
        System.out.println("[standin] " + line);
    }

    private static String json(Object o) {
        return JSON.toJSONString(o, SerializerFeature.DisableCircularReferenceDetect);
    }

    private void encrypted(HttpExchange ex, JSONObject reply) throws IOException {
        JSONObject outer = new JSONObject();
        outer.put("encryptData", Crypto.encrypt(json(reply)));
        send(ex, 200, "application/json; charset=utf-8", outer.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** name=value&... (URL-encoded) as a map; empty for null text. */
    private static Map<String, String> form(String text) throws UnsupportedEncodingException {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return map;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            map.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    private static final class Part {
        String name, filename, contentType;
        byte[] data;
    }

    private static List<Part> multipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            Part p = new Part();
            for (String line : new String(body, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    p.name = attribute(line, "name");
                    p.filename = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    p.contentType = line.substring("content-type:".length()).trim();
                }
            }
            p.data = Arrays.copyOfRange(body, headEnd + blank.length, Math.max(headEnd + blank.length, next - 2));
            parts.add(p);
            pos = next;
        }
        return parts;
    }

    private static String attribute(String header, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?:^|[;\\s])" + name + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
