// Stand-in for the app's server backend.example, which can't be had here: a small working replacement.
package backend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Answers POST /cwork.php and /fwork.php with {"results": rows}, the rows being the JSON array in
 * cwork.json or fwork.json of the data folder, and serves any other file of that folder, such as
 * the images that the rows name. What the folder doesn't hold gets 404.
 */
public class BackendServer {

    public static HttpServer start(int port, Path data) throws IOException {
        Path folder = data.toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String name = exchange.getRequestURI().getPath();
            boolean endpoint = name.endsWith(".php");
            Path file = folder.resolve("." + (endpoint ? name.replace(".php", ".json") : name)).normalize();
            byte[] body;
            int status = 200;
            if (!file.startsWith(folder) || !Files.isRegularFile(file)) {
                status = 404;
                body = "Not found".getBytes(StandardCharsets.UTF_8);
            } else if (endpoint) {
                body = ("{\"results\":" + Files.readString(file) + "}").getBytes(StandardCharsets.UTF_8);
            } else {
                body = Files.readAllBytes(file);
            }
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    /** Arguments: the port (80 for backend.example) and the data folder. */
    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("backend.example stand-in on 127.0.0.1:" + args[0] + " serving " + args[1]);
    }
}
