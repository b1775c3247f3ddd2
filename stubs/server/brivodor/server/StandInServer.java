package brivodor.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the app's backend (not app code; test scope). A JDK HTTP server on 127.0.0.1 that the app reaches
 * through the JVM proxy settings (http.proxyHost/http.proxyPort): OkHttp then sends absolute-form targets such as
 * {@code POST http://api.example/happ/api/v1/basic/LoginByPassword}, answered by path from in-memory state seeded
 * from data.json (see {@link Backend}).
 *
 * By hand: {@code java -cp <classes>:<gson.jar>:stubs/server brivodor.server.StandInServer [port]} (0 = any free port).
 * From a test: {@code StandInServer.start()} returns the port and sets the proxy properties; {@code stop()};
 * {@code lastSmsCode(phone)} reads the code the server "sent" (it also prints it, as there is no SMS gateway).
 */
public final class StandInServer {
    private static HttpServer server;
    private static Backend backend;

    private StandInServer() {
    }

    /** Starts on a free port (or returns the running server's port) and points http.proxyHost/Port at it. */
    public static int start() {
        return start(0);
    }

    public static synchronized int start(int port) {
        if (server == null) {
            try {
                backend = new Backend(load());
                server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            } catch (IOException e) {
                throw new IllegalStateException("stand-in backend: cannot start on port " + port, e);
            }
            server.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange ex) throws IOException {
                    answer(ex);
                }
            });
            server.start();
        }
        int p = port();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(p));
        return p;
    }

    public static synchronized int port() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    /** Stops the server and clears the proxy properties. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            backend = null;
        }
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Forgets every change (registrations, passwords, sessions, codes...) and reloads data.json. */
    public static synchronized void reset() {
        if (server != null) {
            backend = new Backend(load());
        }
    }

    /** The last SMS code made for this phone (null if none), as a test would read it from the log. */
    public static synchronized String lastSmsCode(String phone) {
        return backend == null ? null : backend.sentCodes.get(phone);
    }

    /** The running server's state, for tests that check what a write changed. */
    public static synchronized Backend backend() {
        return backend;
    }

    public static void main(String[] args) {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stand-in backend listening on 127.0.0.1:" + port);
    }

    private static void answer(HttpExchange ex) throws IOException {
        Backend b;
        synchronized (StandInServer.class) {
            b = backend;
        }
        URI uri = ex.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() : String.valueOf(ex.getRequestHeaders().getFirst("Host"));
        String path = uri.getPath() == null ? "" : uri.getPath();
        byte[] in = read(ex.getRequestBody());
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        if (path.matches("(?i).*\\.(png|jpe?g|gif|webp)$")) {
            type = "image/png";
            out = PNG;
        } else if (path.endsWith(".apk") && "GET".equals(ex.getRequestMethod())) { // a file server serves files to GET alone
            type = "application/vnd.android.package-archive";
            out = "stand-in apk".getBytes(StandardCharsets.UTF_8);
        } else {
            String json;
            try {
                json = b == null ? null : b.handle(host, path, ex.getRequestHeaders().getFirst("token"),
                        new String(in, StandardCharsets.UTF_8));
            } catch (Throwable t) {
                t.printStackTrace();
                json = "{\"code\":500,\"message\":\"stand-in backend: " + t.getClass().getSimpleName() + "\"}";
            }
            if (json == null) {
                status = 404;
                json = "{\"code\":404,\"message\":\"stand-in backend: no endpoint " + path + "\"}";
                System.err.println("[stand-in backend] no endpoint: " + ex.getRequestMethod() + " " + uri);
            }
            out = json.getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bo.write(buf, 0, n);
        }
        return bo.toByteArray();
    }

    /** data.json from the class path (stubs/server is a test resource root), else from -Dstandin.data or the tree. */
    private static JsonObject load() {
        try {
            InputStream in = StandInServer.class.getResourceAsStream("data.json");
            if (in == null) {
                File f = new File(System.getProperty("standin.data", "stubs/server/brivodor/server/data.json"));
                in = new FileInputStream(f);
            }
            try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(r).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException("stand-in backend: data.json not found", e);
        }
    }

    /** A 1x1 grey PNG, the answer to any image URL of the seed data. */
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGNoAAAAggCBd81ytgAAAABJRU5ErkJggg==");
}
