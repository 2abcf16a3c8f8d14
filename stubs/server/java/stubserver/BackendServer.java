// Stands in for the app's back end: the REST server the app's Retrofit services call.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's back end. Answers the calls of the app's Retrofit services (the
 * interfaces under com.sysator.driverapp that ServiceGenerator creates) from the back office's data file and from what the app sent, on the JDK's
 * HTTP server at 127.0.0.1. Logins issue random tokens; every other call except the token check
 * needs a known {@code Authorization} token and the {@code PartyId} of its user, else 401.
 * Start it with {@code main} ([port] [dataFile], defaults 8080 and stubs/server/data.json) or
 * from a test with {@link #start}; the getters show what the server received.
 */
public final class BackendServer {

    private static final int DEFAULT_PORT = 8080;
    private static final String DEFAULT_DATA_FILE = "stubs/server/data.json";
    private static final String SEARCH_PATH = "tours/search/";

    private final BackOffice backOffice;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /** Issued token → user id. */
    private final Map<String, Long> sessions = new HashMap<>();
    private final List<JsonObject> inspections = new ArrayList<>();
    private final List<Picture> inspectionPictures = new ArrayList<>();
    private final List<JsonObject> documents = new ArrayList<>();
    private final List<Picture> documentPictures = new ArrayList<>();
    private long nextUploadId = 1;

    /**
     * A received picture: the file part and the request's query parameters (for document pictures
     * also callDocumentId and callDocumentTypePictureId).
     */
    public static final class Picture {
        private final byte[] bytes;
        private final Map<String, String> params;

        Picture(byte[] bytes, Map<String, String> params) {
            this.bytes = bytes;
            this.params = params;
        }

        public byte[] getBytes() {
            return bytes.clone();
        }

        public Map<String, String> getParams() {
            return Collections.unmodifiableMap(params);
        }
    }

    /**
     * A status with its JSON body.
     */
    private static final class Reply {
        final int status;
        final JsonElement body;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    private BackendServer(BackOffice backOffice, int port) throws IOException {
        this.backOffice = backOffice;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    /**
     * Loads the data file and serves on the port (0 = a free port).
     */
    public static BackendServer start(int port, File dataFile) throws IOException {
        final JsonObject data;
        try (Reader reader = new InputStreamReader(Files.newInputStream(dataFile.toPath()), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        final BackendServer backendServer = new BackendServer(new BackOffice(data), port);
        backendServer.server.start();
        return backendServer;
    }

    /**
     * Arguments: [port] [dataFile]. Serves until the process ends.
     */
    public static void main(String[] args) throws Exception {
        final int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        final File dataFile = new File(args.length > 1 ? args[1] : DEFAULT_DATA_FILE);
        final BackendServer backendServer = start(port, dataFile);
        System.out.println("Back-end stand-in serving " + dataFile + " at " + backendServer.getBaseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(backendServer::stop));
        Thread.currentThread().join();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /**
     * The base URL to give the app (system property driverapp.apiBaseUrl).
     */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    // ---- what the server received, for tests

    /** Received inspection bodies, each with the sender's userId added. */
    public synchronized List<JsonObject> getInspections() {
        return copies(inspections);
    }

    public synchronized List<Picture> getInspectionPictures() {
        return new ArrayList<>(inspectionPictures);
    }

    /** Documents: the create body with callDocumentId, routeId, statusId (2 started, 3 finished), userId. */
    public synchronized List<JsonObject> getDocuments() {
        return copies(documents);
    }

    public synchronized List<Picture> getDocumentPictures() {
        return new ArrayList<>(documentPictures);
    }

    /** The user's tours as the server keeps them (texts untranslated). */
    public synchronized List<JsonObject> getTours(long userId) {
        return copies(backOffice.tours(userId));
    }

    public synchronized String getNotificationToken(long userId) {
        return BackOffice.string(backOffice.user(userId), "notificationToken");
    }

    public synchronized Long getLanguageId(long userId) {
        return userLong(userId, "languageId");
    }

    public synchronized Long getImageUploadTypeId(long userId) {
        return userLong(userId, "imageUploadTypeId");
    }

    public synchronized boolean isTokenIssued(String token) {
        return sessions.containsKey(token);
    }

    private Long userLong(long userId, String name) {
        final String value = BackOffice.string(backOffice.user(userId), name);
        return value == null ? null : Long.valueOf(value);
    }

    private static List<JsonObject> copies(List<JsonObject> objects) {
        final List<JsonObject> copies = new ArrayList<>();
        for (JsonObject object : objects) {
            copies.add(object.deepCopy());
        }
        return copies;
    }

    // ---- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            final String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            final byte[] body = read(exchange.getRequestBody());
            synchronized (this) {
                reply = answer(exchange.getRequestMethod(), path, query(exchange.getRequestURI().getRawQuery()),
                        exchange.getRequestHeaders(), body);
            }
        } catch (JsonParseException | IllegalArgumentException | IllegalStateException | NullPointerException
                | UnsupportedOperationException e) {
            reply = new Reply(400, failure("bad_request: " + e));
        } catch (RuntimeException e) {
            reply = new Reply(500, failure("server_error: " + e));
        }
        final byte[] json = reply.body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, json.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(json);
        }
    }

    private Reply answer(String method, String path, Map<String, String> query, Headers headers, byte[] body) {
        final String call = method + " " + path;
        switch (call) {
            case "POST auth/username": {
                final JsonObject form = json(body);
                return login(backOffice.userByPassword(BackOffice.string(form, "username"), BackOffice.string(form, "password")));
            }
            case "POST auth/pin": {
                final JsonObject form = json(body);
                return login(backOffice.userByPin(BackOffice.string(form, "truckNumber"),
                        BackOffice.string(form, "driverNumber"), BackOffice.string(form, "pin")));
            }
            case "GET s/token/check":
                return ok(jsonValue(String.valueOf(sessions.containsKey(headers.getFirst("Authorization")))));
            default:
                break;
        }
        final JsonObject user = sessionUser(headers);
        if (user == null) {
            return new Reply(401, failure("unauthorized"));
        }
        final long userId = user.get("userId").getAsLong();
        if (call.startsWith("GET " + SEARCH_PATH)) {
            return ok(searchTours(user, path.substring(SEARCH_PATH.length())));
        }
        switch (call) {
            case "POST s/notification/register":
                return storeSetting(user, "notificationToken", json(body), "^.*\\S.*$", false);
            case "POST s/settings/language":
                return storeSetting(user, "languageId", json(body), "^[012]$", true);
            case "POST s/settings/mobileTransferType":
                return storeSetting(user, "imageUploadTypeId", json(body), "^[12]$", true);
            case "GET tours/assigned/templated":
                return ok(tourList(user));
            case "GET tours/create/templated":
                backOffice.createTours(user);
                return ok(tourList(user));
            case "GET templates":
                return ok(dataList(backOffice.inspectionTemplates(partyId(user)), user, "templateId", "name"));
            case "GET trailers":
                return ok(dataList(backOffice.trailers(partyId(user)), user, "vehicleId", "numberPlate", "validation"));
            case "POST inspections/finish":
                return finishInspection(userId, json(body));
            case "POST inspections/finish/picture":
                return storeInspectionPicture(userId, query, MultipartForm.parse(headers.getFirst("Content-Type"), body));
            case "POST s/documents/create":
                return createDocument(userId, json(body));
            case "POST s/documents/upload":
                return storeDocumentPicture(userId, query, MultipartForm.parse(headers.getFirst("Content-Type"), body));
            case "POST s/documents/finish":
                return finishDocument(userId, json(body));
            default:
                return new Reply(404, failure("not_found"));
        }
    }

    /**
     * The user of a known token, when the PartyId header names that user's party.
     */
    private JsonObject sessionUser(Headers headers) {
        final Long userId = sessions.get(headers.getFirst("Authorization"));
        final JsonObject user = userId == null ? null : backOffice.user(userId);
        return user != null && BackOffice.string(user, "partyId").equals(headers.getFirst("PartyId")) ? user : null;
    }

    // ---- answers

    private Reply login(JsonObject user) {
        if (user == null) {
            return ok(failure("invalid_credentials"));
        }
        final String token = UUID.randomUUID().toString();
        sessions.put(token, user.get("userId").getAsLong());
        final JsonObject result = success(null);
        result.addProperty("token", token);
        result.add("userId", user.get("userId"));
        result.add("partyId", user.get("partyId"));
        result.add("name", user.get("name"));
        result.add("languageId", user.get("languageId"));
        final JsonObject preferences = new JsonObject();
        preferences.add("imageUploadTypeId", user.get("imageUploadTypeId"));
        result.add("data", preferences);
        return ok(result);
    }

    private Reply storeSetting(JsonObject user, String name, JsonObject body, String rule, boolean number) {
        final String value = BackOffice.string(body, "value");
        if (value == null || !value.matches(rule)) {
            return new Reply(400, jsonValue("false"));
        }
        if (number) {
            user.addProperty(name, Long.parseLong(value));
        } else {
            user.addProperty(name, value);
        }
        return ok(jsonValue("true"));
    }

    private JsonObject tourList(JsonObject user) {
        final JsonArray data = new JsonArray();
        for (JsonObject route : backOffice.tours(user.get("userId").getAsLong())) {
            data.add(BackOffice.localized(route, language(user)));
        }
        final JsonObject list = new JsonObject();
        list.add("data", data);
        return list;
    }

    private JsonObject dataList(List<JsonObject> items, JsonObject user, String... names) {
        final JsonArray data = new JsonArray();
        for (JsonObject item : items) {
            final JsonObject answer = new JsonObject();
            for (String name : names) {
                answer.add(name, BackOffice.localized(item.get(name), language(user)));
            }
            data.add(answer);
        }
        final JsonObject list = new JsonObject();
        list.add("data", data);
        return list;
    }

    /**
     * The party's tours whose name (in the user's language) contains the text, ignoring case.
     */
    private JsonArray searchTours(JsonObject user, String text) {
        final JsonArray result = new JsonArray();
        for (JsonObject route : backOffice.partyTours(partyId(user))) {
            final JsonObject tour = BackOffice.localized(route, language(user)).getAsJsonObject();
            final String name = BackOffice.string(tour, "name");
            if (name != null && name.toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT))) {
                final List<JsonObject> calls = BackOffice.calls(tour);
                final JsonObject found = new JsonObject();
                found.add("routeId", tour.get("routeId"));
                found.addProperty("routeName", name);
                found.add("routeDate", tour.get("startDate"));
                found.add("fromAddress", calls.get(0).get("fullAddress"));
                found.add("toAddress", calls.get(calls.size() - 1).get("fullAddress"));
                result.add(found);
            }
        }
        return result;
    }

    /**
     * Stores the inspection once per uuid and version, applies its records to the tour's
     * activities (status finished, result, saving) and finishes the tour.
     */
    private Reply finishInspection(long userId, JsonObject inspection) {
        final JsonObject route = backOffice.tour(inspection.get("routeId").getAsLong());
        if (route == null || route.get("userId").getAsLong() != userId) {
            return new Reply(404, jsonValue("false"));
        }
        if (findInspection(userId, BackOffice.string(inspection, "uuid"), BackOffice.string(inspection, "version")) == null) {
            inspection.addProperty("userId", userId);
            inspections.add(inspection);
            for (JsonObject record : BackOffice.objects(BackOffice.array(inspection, "records"))) {
                final JsonObject activity = BackOffice.activity(route, record.get("callActivityId").getAsLong());
                if (activity != null) {
                    activity.addProperty("statusId", BackOffice.FINISHED);
                    activity.add("resultStatusId", record.get("resultStatusId"));
                    activity.add("savingJson", record.get("savingJson"));
                }
            }
            backOffice.useTour(route, inspection.get("trailerId"));
            BackOffice.finishTour(route, inspection.get("resultStatusId"), inspection.get("endTimestamp").getAsLong());
        }
        return ok(jsonValue("true"));
    }

    private JsonObject findInspection(long userId, String uuid, String version) {
        for (JsonObject inspection : inspections) {
            if (inspection.get("userId").getAsLong() == userId && String.valueOf(uuid).equals(BackOffice.string(inspection, "uuid"))
                    && String.valueOf(version).equals(BackOffice.string(inspection, "version"))) {
                return inspection;
            }
        }
        return null;
    }

    /**
     * A picture of a finished inspection (query inspectionUuid, version, callActivityId,
     * description; part "file").
     */
    private Reply storeInspectionPicture(long userId, Map<String, String> query, Map<String, byte[]> parts) {
        final JsonObject inspection = findInspection(userId, query.get("inspectionUuid"), query.get("version"));
        final byte[] file = parts.get("file");
        if (inspection == null || file == null) {
            return ok(failure(inspection == null ? "inspection_not_found" : "file_missing"));
        }
        inspectionPictures.add(new Picture(file, query));
        return ok(success(null));
    }

    /**
     * Creates the document on the user's call (once per uuid) and marks its tour as used.
     */
    private Reply createDocument(long userId, JsonObject form) {
        final JsonObject document = document(userId, BackOffice.string(form, "uuid"));
        if (document != null) {
            return ok(success(documentId(document)));
        }
        final JsonObject route = form.has("callId") ? backOffice.tourWithCall(userId, "callId", form.get("callId").getAsLong()) : null;
        if (route == null) {
            return ok(failure("call_not_found"));
        }
        return ok(success(documentId(addDocument(userId, form, route))));
    }

    private JsonObject addDocument(long userId, JsonObject form, JsonObject route) {
        form.addProperty("callDocumentId", nextUploadId++);
        form.add("routeId", route.get("routeId"));
        form.addProperty("statusId", BackOffice.STARTED);
        form.addProperty("userId", userId);
        documents.add(form);
        backOffice.useTour(route, form.get("trailerId"));
        return form;
    }

    /**
     * Stores a picture of a document type of the document's call; creates the document from the
     * query when the create call has not come.
     */
    private Reply storeDocumentPicture(long userId, Map<String, String> query, Map<String, byte[]> parts) {
        final long typeId = Long.parseLong(query.get("callDocumentTypeId"));
        JsonObject document = document(userId, query.get("uuid"));
        final JsonObject route = document != null ? backOffice.tour(document.get("routeId").getAsLong())
                : backOffice.tourWithCall(userId, "callDocumentTypeId", typeId);
        final JsonObject call = route == null ? null : BackOffice.call(route, "callDocumentTypeId", typeId);
        final byte[] file = parts.get("file");
        if (call == null || file == null || document != null && !call.get("callId").equals(document.get("callId"))) {
            return ok(failure(file == null ? "file_missing" : "document_type_not_found"));
        }
        if (document == null) {
            final JsonObject form = new JsonObject();
            form.addProperty("uuid", query.get("uuid"));
            form.add("callId", call.get("callId"));
            form.addProperty("documentDateTimestamp", Long.parseLong(query.get("takenDate")));
            form.addProperty("startDateTimeRaw", query.get("takenDateRaw"));
            document = addDocument(userId, form, route);
        }
        final Map<String, String> params = new LinkedHashMap<>(query);
        params.put("callDocumentId", BackOffice.string(document, "callDocumentId"));
        params.put("callDocumentTypePictureId", String.valueOf(nextUploadId++));
        documentPictures.add(new Picture(file, params));
        final JsonObject data = documentId(document);
        data.addProperty("callDocumentTypePictureId", Long.parseLong(params.get("callDocumentTypePictureId")));
        return ok(success(data));
    }

    /**
     * Finishes the document and its tour.
     */
    private Reply finishDocument(long userId, JsonObject form) {
        final JsonObject document = document(userId, BackOffice.string(form, "uuid"));
        if (document == null) {
            return ok(failure("document_not_found"));
        }
        document.addProperty("statusId", BackOffice.FINISHED);
        BackOffice.finishTour(backOffice.tour(document.get("routeId").getAsLong()), null, System.currentTimeMillis());
        return ok(success(jsonValue("true")));
    }

    private JsonObject document(long userId, String uuid) {
        for (JsonObject document : documents) {
            if (document.get("userId").getAsLong() == userId && uuid != null && uuid.equals(BackOffice.string(document, "uuid"))) {
                return document;
            }
        }
        return null;
    }

    private static JsonObject documentId(JsonObject document) {
        final JsonObject data = new JsonObject();
        data.add("callDocumentId", document.get("callDocumentId"));
        return data;
    }

    // ---- helpers

    private static long partyId(JsonObject user) {
        return user.get("partyId").getAsLong();
    }

    private static long language(JsonObject user) {
        return user.get("languageId").getAsLong();
    }

    private static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    /** A MessageResourceResponse with success true and the data (when not null). */
    private static JsonObject success(JsonElement data) {
        final JsonObject response = new JsonObject();
        response.addProperty("success", true);
        if (data != null) {
            response.add("data", data);
        }
        return response;
    }

    private static JsonObject failure(String messageResource) {
        final JsonObject response = new JsonObject();
        response.addProperty("success", false);
        response.addProperty("messageResource", messageResource);
        return response;
    }

    private static JsonObject jsonValue(String value) {
        final JsonObject json = new JsonObject();
        json.addProperty("value", value);
        return json;
    }

    private static JsonObject json(byte[] body) {
        return new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static byte[] read(InputStream in) throws IOException {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final byte[] buffer = new byte[8192];
        for (int n = in.read(buffer); n >= 0; n = in.read(buffer)) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> query(String rawQuery) throws UnsupportedEncodingException {
        final Map<String, String> params = new LinkedHashMap<>();
        if (rawQuery != null && !rawQuery.isEmpty()) {
            for (String pair : rawQuery.split("&")) {
                final int equals = pair.indexOf('=');
                params.put(URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), "UTF-8"),
                        equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return params;
    }
}
