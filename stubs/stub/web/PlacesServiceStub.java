/*
 * Stand-in for the places web service that the app names as https://places.service.example/v1/
 * (geocode search, reverse geocode, place autocomplete, time zone; GeocodeApi, PlaceApi and
 * TimeZoneApi). A local HTTP server on 127.0.0.1 that computes each answer from the places in
 * stubs/places.tsv: a prefix match for autocomplete and search, the nearest place for reverse
 * geocoding, and the zone of the nearest place for the time zone. Requests without the
 * X-Android-Package header that RequestInterceptor adds are refused (REQUEST_DENIED).
 * Point the app at it with the system property goldenhour.places.url = baseUrl().
 */
package stub.web;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class PlacesServiceStub {

    /** The data file, relative to the project folder unless the property names another. */
    public static final String DATA_FILE = System.getProperty("goldenhour.places.data", "stubs/places.tsv");

    private static final class Place {
        final String name, country, zone, placeId;
        final double latitude, longitude;

        Place(String[] columns) {
            name = columns[0];
            country = columns[1];
            latitude = Double.parseDouble(columns[2]);
            longitude = Double.parseDouble(columns[3]);
            zone = columns[4];
            placeId = (name + "-" + country).toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-");
        }

        String description() {
            return name + ", " + country;
        }

        boolean startsWith(String query) {
            String q = query.trim().toLowerCase(Locale.ROOT);
            return name.toLowerCase(Locale.ROOT).startsWith(q) || description().toLowerCase(Locale.ROOT).startsWith(q);
        }
    }

    private final List<Place> places = new ArrayList<>();
    private final HttpServer server;

    private PlacesServiceStub(HttpServer server) throws IOException {
        this.server = server;
        Path file = Paths.get(DATA_FILE);
        if (!file.isAbsolute()) file = Paths.get(System.getProperty("user.dir")).resolve(file);
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) places.add(new Place(line.split("\t")));
        }
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static PlacesServiceStub start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        PlacesServiceStub stub = new PlacesServiceStub(server);
        server.createContext("/v1/", stub::handle);
        server.start();
        return stub;
    }

    /** The base URL the app's Retrofit instances take, with its trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/v1/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/v1/".length());
        Map<String, String> query = parseQuery(exchange.getRequestURI());
        JsonObject answer;
        if (exchange.getRequestHeaders().getFirst("X-Android-Package") == null) {
            answer = status("REQUEST_DENIED", "The request names no app.");
        } else {
            try {
                switch (path) {
                    case "place/autocomplete": answer = autocomplete(required(query, "input")); break;
                    case "geocode/search": answer = search(required(query, "query")); break;
                    case "geocode/reverse": answer = reverse(number(query, "latitude"), number(query, "longitude")); break;
                    case "timezone": answer = timeZone(number(query, "latitude"), number(query, "longitude")); break;
                    default:
                        exchange.sendResponseHeaders(404, -1);
                        exchange.close();
                        return;
                }
            } catch (IllegalArgumentException e) {
                answer = status("INVALID_REQUEST", e.getMessage());
            }
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject autocomplete(String input) {
        JsonArray found = new JsonArray();
        for (int i = 0; i < places.size(); i++) {
            Place place = places.get(i);
            if (!place.startsWith(input)) continue;
            JsonObject item = new JsonObject();
            item.addProperty("id", String.valueOf(i + 1));
            item.addProperty("place_id", place.placeId);
            item.addProperty("description", place.description());
            found.add(item);
        }
        JsonObject answer = status(found.size() == 0 ? "ZERO_RESULTS" : "OK", null);
        answer.add("places", found);
        return answer;
    }

    /** The place whose id or description is the query, else the first whose name starts with it. */
    private JsonObject search(String query) {
        Place match = null;
        for (Place place : places) {
            if (place.placeId.equals(query) || place.description().equalsIgnoreCase(query.trim())) {
                match = place;
                break;
            }
            if (match == null && place.startsWith(query)) match = place;
        }
        return match == null ? status("ZERO_RESULTS", "No place is named " + query + ".") : place(match);
    }

    private JsonObject reverse(double latitude, double longitude) {
        Place nearest = nearest(latitude, longitude);
        return nearest == null ? status("ZERO_RESULTS", "No place is known.") : place(nearest);
    }

    private JsonObject timeZone(double latitude, double longitude) {
        Place nearest = nearest(latitude, longitude);
        if (nearest == null) return status("ZERO_RESULTS", "No place is known.");
        JsonObject answer = status("OK", null);
        answer.addProperty("timeZoneId", nearest.zone);
        return answer;
    }

    private Place nearest(double latitude, double longitude) {
        Place nearest = null;
        double best = Double.MAX_VALUE;
        for (Place place : places) {
            double distance = distance(latitude, longitude, place.latitude, place.longitude);
            if (distance < best) {
                best = distance;
                nearest = place;
            }
        }
        return nearest;
    }

    /** The central angle between two points (haversine), enough to compare distances. */
    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    private static JsonObject place(Place place) {
        JsonObject answer = status("OK", null);
        answer.addProperty("name", place.name);
        answer.addProperty("country", place.country);
        answer.addProperty("latitude", place.latitude);
        answer.addProperty("longitude", place.longitude);
        answer.addProperty("place_id", place.placeId);
        return answer;
    }

    private static JsonObject status(String status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        if (message != null) answer.addProperty("error_message", message);
        return answer;
    }

    private static Map<String, String> parseQuery(URI uri) {
        Map<String, String> query = new HashMap<>();
        String raw = uri.getRawQuery();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    private static String required(Map<String, String> query, String name) {
        String value = query.get(name);
        if (value == null || value.isBlank()) throw new IllegalArgumentException("Missing " + name + ".");
        return value;
    }

    private static double number(Map<String, String> query, String name) {
        try {
            return Double.parseDouble(required(query, name));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Bad " + name + ".");
        }
    }
}
