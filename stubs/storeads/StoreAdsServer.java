// Stand-in for the store-ads server (the remote host the "more apps" lists come from): a small JDK HTTP server
// on loopback. POST /googleplay/total_store_ads/total_ads_api.php answers with total_ads.json, GET /icons/NAME
// with the icons of stubs/storeads/icons. Start: StoreAdsServer.start() (port 8765, the app's default
// ads_base_url) or start(port); stop(); or run main([port]) from /work/main.
package storeads;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Serves fixed files from stubs/storeads over HTTP on the loopback address: a POST to API_PATH
 * returns total_ads.json, a GET under /icons/ returns the file named by the path's last segment
 * from the icons folder as PNG, and any other request or a missing file gets 404.
 */
public class StoreAdsServer implements HttpHandler {

    public static final int PORT = 8765;
    public static final String API_PATH = "/googleplay/total_store_ads/total_ads_api.php";
    public static final File FOLDER = new File("stubs/storeads");

    private final HttpServer server;

    private StoreAdsServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this);
        server.start();
    }

    public static StoreAdsServer start() throws IOException {
        return start(PORT);
    }

    public static StoreAdsServer start(int port) throws IOException {
        return new StoreAdsServer(port);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        File file = null;
        String type = "application/json; charset=utf-8";
        if ("POST".equals(exchange.getRequestMethod()) && API_PATH.equals(path)) {
            file = new File(FOLDER, "total_ads.json");
        } else if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/icons/")) {
            file = new File(new File(FOLDER, "icons"), new File(path).getName());
            type = "image/png";
        }
        try (InputStream body = exchange.getRequestBody()) {
            body.readAllBytes();
        }
        if (file == null || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] data = Files.readAllBytes(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    public static void main(String[] args) throws IOException {
        StoreAdsServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        System.out.println("Store-ads stand-in on http://127.0.0.1:" + server.getPort() + "/");
    }
}
