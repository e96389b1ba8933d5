// Stand-in of the school's server, which can't be had here (see the class comment below).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilderFactory;

/*
 * Stand-in of the school's server (the real one can't be had). Serves, on 127.0.0.1, port 80
 * (-Dschool.port) and HTTPS port 443 (-Dschool.sslport, self-signed certificate made with keytool
 * into -Dschool.keystore.dir, default target/school-server, with truststore.p12 beside it):
 *  - REST: POST .../api/PublicApi/<Method> and .../api/PrivateApi/<Method>, form fields in,
 *    Base64 (UTF-8) of the JSON answer out;
 *  - SOAP: POST to a path ending in .svc (NopService.svc, NopPapersService.svc), the method and
 *    its one JSON string parameter in, <MethodResult> holding the JSON (or XML) text out;
 *  - GET: web pages, images, course files (see SchoolPages).
 * Data comes from seed.json beside this file (-Dschool.seed) and lives in memory (SchoolData).
 * The app's host names reach it through -Djdk.net.hosts.file=stubs/server/hosts.
 */
public final class SchoolServer {
    private static HttpServer http;
    private static HttpsServer https;
    private static ExecutorService pool;
    static SchoolData data;

    private SchoolServer() {
    }

    public static void main(String[] args) {
        start();
        System.out.println("school server: http on " + Integer.getInteger("school.port", 80)
                + ", https on " + Integer.getInteger("school.sslport", 443));
    }

    /** Starts the server once; later calls do nothing. */
    public static synchronized void start() {
        if (http != null) return;
        int port = Integer.getInteger("school.port", 80), sslPort = Integer.getInteger("school.sslport", 443);
        try {
            data = new SchoolData(seed(), port);
            pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "school-server");
                t.setDaemon(true);
                return t;
            });
            InetAddress local = InetAddress.getLoopbackAddress();
            HttpHandler handler = SchoolServer::handle;
            http = HttpServer.create(new InetSocketAddress(local, port), 50);
            http.createContext("/", handler);
            http.setExecutor(pool);
            https = HttpsServer.create(new InetSocketAddress(local, sslPort), 50);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            https.createContext("/", handler);
            https.setExecutor(pool);
            http.start();
            https.start();
        } catch (BindException e) {
            System.out.println("school server: port in use, another school server is taken to be running (" + e.getMessage() + ")");
            stop();
        } catch (Exception e) {
            stop();
            throw new IllegalStateException("school server could not start", e);
        }
    }

    public static synchronized void stop() {
        if (http != null) http.stop(0);
        if (https != null) https.stop(0);
        if (pool != null) pool.shutdownNow();
        http = null;
        https = null;
        pool = null;
    }

    private static JsonObject seed() throws IOException {
        String path = System.getProperty("school.seed", "stubs/server/seed.json");
        InputStream in = new File(path).isFile() ? new FileInputStream(path) : SchoolServer.class.getResourceAsStream("seed.json");
        if (in == null) throw new IOException("seed.json not found (-Dschool.seed)");
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    /** Makes (once) the key store and the trust store with keytool, then the server's SSL context. */
    private static SSLContext sslContext() throws Exception {
        File dir = new File(System.getProperty("school.keystore.dir", "target/school-server"));
        File keys = new File(dir, "keystore.p12"), trust = new File(dir, "truststore.p12"), cert = new File(dir, "school.cer");
        if (!keys.isFile() || !trust.isFile()) {
            dir.mkdirs();
            keys.delete();
            trust.delete();
            String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
            keytool(keytool, "-genkeypair", "-alias", "school", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=api.example", "-ext", "SAN=dns:api.example,dns:localhost,ip:127.0.0.1",
                    "-keystore", keys.getPath(), "-storetype", "PKCS12", "-storepass", "changeit", "-keypass", "changeit");
            keytool(keytool, "-exportcert", "-rfc", "-alias", "school", "-keystore", keys.getPath(), "-storepass", "changeit",
                    "-file", cert.getPath());
            keytool(keytool, "-importcert", "-noprompt", "-alias", "school", "-file", cert.getPath(),
                    "-keystore", trust.getPath(), "-storetype", "PKCS12", "-storepass", "changeit");
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            ks.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private static void keytool(String... cmd) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(read(p.getInputStream()), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- requests

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            byte[] body = read(ex.getRequestBody());
            if (method.equals("POST") && path.endsWith(".svc")) {
                soap(ex, body);
            } else if (method.equals("POST") && path.contains("/api/")) {
                String name = path.substring(path.lastIndexOf('/') + 1);
                Object answer = data.call(name, form(ex, body), false);
                String text = answer instanceof JsonElement ? SchoolData.GSON.toJson((JsonElement) answer) : answer.toString();
                send(ex, 200, "text/plain; charset=utf-8",
                        Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8)).getBytes(StandardCharsets.US_ASCII));
            } else {
                Map<String, String> fields = null;
                if (method.equals("POST")) {
                    fields = new LinkedHashMap<>();
                    for (Map.Entry<String, JsonElement> e : form(ex, body).entrySet()) fields.put(e.getKey(), e.getValue().getAsString());
                }
                Object[] page = SchoolPages.answer(data, path, fields);
                if (page == null) send(ex, 404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, (String) page[0], (byte[]) page[1]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Sends bytes, honouring "Range: bytes=N-" (resumed downloads) and HEAD. */
    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        String range = ex.getRequestHeaders().getFirst("Range");
        int from = 0;
        if (code == 200 && range != null && range.matches("bytes=\\d+-\\d*")) {
            from = Math.min(b.length, Integer.parseInt(range.substring(6, range.indexOf('-'))));
            code = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (b.length - 1) + "/" + b.length);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        boolean head = ex.getRequestMethod().equals("HEAD");
        if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(b.length - from));
        ex.sendResponseHeaders(code, head ? -1 : b.length - from);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(b, from, b.length - from);
            }
        }
    }

    /** Form fields (query, urlencoded or multipart body) as a JsonObject of strings. */
    private static JsonObject form(HttpExchange ex, byte[] body) throws UnsupportedEncodingException {
        JsonObject q = new JsonObject();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) urlencoded(q, query);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.toLowerCase().startsWith("multipart/") && type.contains("boundary=")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                int at = part.indexOf("name=\"");
                if (split < 0 || at < 0 || at > split) continue;
                String name = part.substring(at + 6, part.indexOf('"', at + 6));
                String value = part.substring(split + 4).replaceAll("\r\n$", "");
                q.addProperty(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        } else {
            urlencoded(q, new String(body, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static void urlencoded(JsonObject q, String text) throws UnsupportedEncodingException {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            q.addProperty(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void soap(HttpExchange ex, byte[] body) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(body));
        Element call = firstChild((Element) doc.getElementsByTagNameNS("*", "Body").item(0));
        if (call == null) {
            send(ex, 400, "text/plain", "no SOAP body".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String method = call.getLocalName(), ns = call.getNamespaceURI() == null ? "" : call.getNamespaceURI();
        JsonObject q = new JsonObject();
        Element param = firstChild(call);
        if (param != null) {
            String text = param.getTextContent().trim();
            if (text.startsWith("{")) q = JsonParser.parseString(text).getAsJsonObject();
            else q.addProperty(param.getLocalName(), text);
        }
        Object answer = data.call(method, q, true);
        String text = answer instanceof JsonElement ? SchoolData.GSON.toJson((JsonElement) answer) : answer.toString();
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<s:Body><" + method + "Response xmlns=\"" + SchoolPages.esc(ns) + "\"><" + method + "Result>"
                + SchoolPages.esc(text) + "</" + method + "Result></" + method + "Response></s:Body></s:Envelope>";
        send(ex, 200, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
    }

    private static Element firstChild(Element e) {
        if (e == null) return null;
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) return (Element) n;
        }
        return null;
    }
}
