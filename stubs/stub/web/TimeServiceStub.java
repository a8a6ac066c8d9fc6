/*
 * Stand-in for the time web service that the app names as https://time.service.example/v1/
 * (TimeApi). A local HTTP server on 127.0.0.1 whose GET /v1/time answers the current UTC time,
 * {"utc_time": milliseconds since the epoch}, read from this machine's clock at each request.
 * Point the app at it with the system property goldenhour.time.url = baseUrl().
 */
package stub.web;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class TimeServiceStub {

    private final HttpServer server;

    private TimeServiceStub(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static TimeServiceStub start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v1/time", TimeServiceStub::handle);
        server.start();
        return new TimeServiceStub(server);
    }

    /** The base URL the app's Retrofit instance takes, with its trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/v1/";
    }

    public void stop() {
        server.stop(0);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        byte[] body = ("{\"utc_time\":" + System.currentTimeMillis() + "}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
