// Stands in for the app's back end: the back office's data and what the app's calls change in it.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Stands in for the app's back end: users, trailers and templates from the data file,
 * and the tours built from templates. Every built tour gets fresh server ids (split, call, call
 * activity, action, option, document type, freight). Texts may be translations keyed by language
 * id ("0" English, "1" Polish, "2" German); {@link #localized} resolves them per answer. Not
 * thread-safe: the server calls it under its own lock.
 */
final class BackOffice {

    /**
     * Route statuses run from planned through started to finished and use their own ids, separate
     * from the PLANNED, STARTED and FINISHED of splits and calls.
     */
    static final long ROUTE_PLANNED = 3;
    static final long ROUTE_STARTED = 4;
    static final long ROUTE_FINISHED = 5;
    /** Status ids of splits, calls, activities and documents. */
    static final long PLANNED = 1;
    static final long STARTED = 2;
    static final long FINISHED = 3;
    /** The operation the app offers templates for (the inspection menu). */
    private static final long OPERATION_INSPECTION = 1;
    /**
     * Eight hours, that is 8 × 60 × 60 × 1000 = 28,800,000 ms, between a built tour's start and
     * end.
     */
    private static final long TOUR_DURATION_MS = 8L * 60 * 60 * 1000;

    private final List<JsonObject> users;
    private final List<JsonObject> trailers;
    private final List<JsonObject> templates;
    /**
     * Tours are keyed by route id; LinkedHashMap keeps them in build order, so tours() lists them
     * in that order.
     */
    private final Map<Long, JsonObject> tours = new LinkedHashMap<>();
    /**
     * One counter gives every fresh id: split, call, activity, action, option, document type and
     * freight ids, and the route ids of createTours.
     */
    private long nextId = 100000;

    BackOffice(JsonObject data) {
        users = objects(array(data, "users"));
        trailers = objects(array(data, "trailers"));
        templates = objects(array(data, "templates"));
        // The first pass lifts the counter above every route id in the data before any tour is
        // built. For example, route ids 7 and 100200 give a counter of 100201, so no later id
        // equals a data route id.
        for (JsonObject tour : objects(array(data, "tours"))) {
            nextId = Math.max(nextId, tour.get("routeId").getAsLong() + 1);
        }
        // Each data tour is built from its template; an unknown template id throws
        // IllegalArgumentException, so the whole constructor fails.
        for (JsonObject tour : objects(array(data, "tours"))) {
            buildTour(template(tour.get("templateId").getAsLong()), tour.get("userId").getAsLong(),
                    tour.get("routeId").getAsLong(), string(tour, "name"));
        }
    }

    // ---- users

    JsonObject user(long userId) {
        // Ids are compared as strings, so a userId written in the data as 5 or as "5" both match.
        return find(users, "userId", String.valueOf(userId));
    }

    /**
     * A null username or password never matches, and the result is null when no user has both
     * values.
     */
    JsonObject userByPassword(String username, String password) {
        for (JsonObject user : users) {
            if (matches(user, "username", username) && matches(user, "password", password)) {
                return user;
            }
        }
        return null;
    }

    JsonObject userByPin(String truckNumber, String driverNumber, String pin) {
        for (JsonObject user : users) {
            if (matches(user, "truckNumber", truckNumber) && matches(user, "driverNumber", driverNumber)
                    && matches(user, "pin", pin)) {
                return user;
            }
        }
        return null;
    }

    // ---- party data

    List<JsonObject> trailers(long partyId) {
        // Only trailers whose partyId equals the given id, compared as text.
        return select(trailers, "partyId", partyId);
    }

    JsonObject trailer(long vehicleId) {
        return find(trailers, "vehicleId", String.valueOf(vehicleId));
    }

    /**
     * The party's templates that the app offers for inspections. Washing-protocol templates are
     * left out: their tours have no activities to inspect.
     */
    List<JsonObject> inspectionTemplates(long partyId) {
        // The templates are filtered first by party, then by operation id 1.
        return select(select(templates, "partyId", partyId), "operationId", OPERATION_INSPECTION);
    }

    private JsonObject template(long templateId) {
        final JsonObject template = find(templates, "templateId", String.valueOf(templateId));
        if (template == null) {
            throw new IllegalArgumentException("unknown template " + templateId);
        }
        return template;
    }

    // ---- tours

    JsonObject tour(long routeId) {
        // Null for a route id that was never built.
        return tours.get(routeId);
    }

    List<JsonObject> tours(long userId) {
        // The values are copied into a new list, so callers can't change the map through it.
        return select(new ArrayList<>(tours.values()), "userId", userId);
    }

    List<JsonObject> partyTours(long partyId) {
        final List<JsonObject> result = new ArrayList<>();
        // The tours are listed user by user, in the order of the users in the data.
        for (JsonObject user : select(users, "partyId", partyId)) {
            result.addAll(tours(user.get("userId").getAsLong()));
        }
        return result;
    }

    /**
     * Assigns the user a new tour built from each template of the user's party.
     */
    void createTours(JsonObject user) {
        // Every template of the party is used, including ones that inspectionTemplates() leaves
        // out. A template with code "INS" and a next id of 100350 gives the tour "INS-100350".
        for (JsonObject template : select(templates, "partyId", user.get("partyId").getAsLong())) {
            final long routeId = nextId++;
            buildTour(template, user.get("userId").getAsLong(), routeId, string(template, "code") + "-" + routeId);
        }
    }

    /**
     * Copies the template's splits, calls, freight, activity trees and document types into a new
     * planned, unused tour with fresh ids, in the shape the app's greenDAO entities read.
     */
    private void buildTour(JsonObject template, long userId, long routeId, String name) {
        // One timestamp is taken for the route dates and the split timestamps, so all of them line
        // up.
        final long now = System.currentTimeMillis();
        final JsonObject route = new JsonObject();
        route.addProperty("routeId", routeId);
        route.addProperty("name", name);
        route.addProperty("statusId", ROUTE_PLANNED);
        route.addProperty("usedInInspection", false);
        route.add("templateId", template.get("templateId"));
        route.addProperty("userId", userId);
        route.addProperty("startDate", now);
        route.addProperty("endDate", now + TOUR_DURATION_MS);
        // The template's splits are deep-copied, because withIds(), planned() and array() write
        // into the objects they are given; the template itself stays unchanged for later tours.
        final JsonArray splits = array(template, "splits").deepCopy();
        final List<JsonObject> calls = new ArrayList<>();
        // Split positions count from 1 within the tour, and a sequence already set in the template
        // is kept.
        int splitPosition = 1;
        for (JsonObject split : withIds(splits, "splitId")) {
            planned(split, splitPosition++);
            split.addProperty("routeName", name);
            split.addProperty("loadingPlannedStartTimestamp", now);
            split.addProperty("deliveryPlannedEndTimestamp", now + TOUR_DURATION_MS);
            // Freight is given fresh ids too; array() adds an empty list when the split has no
            // freight.
            withIds(array(split, "freight"), "splitFreightId");
            int callPosition = 1;
            // callPosition restarts for each split, while tourSequence counts across the whole
            // tour. Two splits of two calls each give positions 1, 2, 1, 2 and tour sequences 1 to
            // 4.
            for (JsonObject call : withIds(array(split, "calls"), "callId")) {
                planned(call, callPosition++);
                call.addProperty("tourSequence", calls.size() + 1);
                // Only the first call of the whole tour gets sequence type 1; every later call
                // gets 2.
                call.addProperty("sequenceTypeId", calls.isEmpty() ? 1 : 2);
                prepareActivities(array(call, "activities"), call);
                int typePosition = 1;
                for (JsonObject documentType : withIds(array(call, "documentTypes"), "callDocumentTypeId")) {
                    // The position still advances past a type that has its own sequence, so the
                    // third type without one gets 3.
                    if (!documentType.has("sequence")) {
                        documentType.addProperty("sequence", typePosition);
                    }
                    typePosition++;
                }
                calls.add(call);
            }
        }
        route.add("splits", splits);
        // calls.get(0) throws when the template has no calls, so every template needs at least one
        // call.
        route.add("firstCallId", calls.get(0).get("callId"));
        route.add("lastCallId", calls.get(calls.size() - 1).get("callId"));
        // A route id already present is replaced by the new tour.
        tours.put(routeId, route);
    }

    private void prepareActivities(JsonArray activities, JsonObject call) {
        int position = 1;
        // Each activity gets its id and position before its children are handled, and positions
        // count from 1 within each list of siblings.
        for (JsonObject activity : withIds(activities, "callActivityId")) {
            planned(activity, position++);
            if (!activity.has("mandatory")) {
                activity.addProperty("mandatory", false);
            }
            // An activity without its own process id takes the call's, when the call has one.
            if (!activity.has("activityProcessId") && call.has("activityProcessId")) {
                activity.add("activityProcessId", call.get("activityProcessId"));
            }
            final JsonObject information = activity.getAsJsonObject("activityInformation");
            if (information != null) {
                // The call id is known here because the call's id was assigned before
                // prepareActivities() runs.
                information.add("callId", call.get("callId"));
                for (JsonObject field : withIds(array(information, "fields"), "callActivityActionId")) {
                    // The call is made only so that every field has a settings list, even an empty
                    // one.
                    array(field, "settings");
                    if (field.has("options")) {
                        withIds(field.getAsJsonArray("options"), "callActivityActionSelectionOptionId");
                    }
                }
            }
            // Children are handled with the same call, so nested activities also inherit its
            // process id and id.
            prepareActivities(array(activity, "children"), call);
        }
    }

    static List<JsonObject> calls(JsonObject route) {
        final List<JsonObject> calls = new ArrayList<>();
        for (JsonObject split : objects(array(route, "splits"))) {
            calls.addAll(objects(array(split, "calls")));
        }
        return calls;
    }

    /**
     * The call of the tour whose own id, or the id of one of its document types, is the value.
     */
    static JsonObject call(JsonObject route, String idName, long id) {
        // Calls are searched in split order, and the first match wins.
        for (JsonObject call : calls(route)) {
            // The same id name is tried on the call and on each of its document types, so a
            // document type id finds the call that holds it.
            if (matches(call, idName, String.valueOf(id))
                    || find(objects(array(call, "documentTypes")), idName, String.valueOf(id)) != null) {
                return call;
            }
        }
        return null;
    }

    /**
     * The user's tour holding a call found as in {@link #call}, or null.
     */
    JsonObject tourWithCall(long userId, String idName, long id) {
        for (JsonObject route : tours(userId)) {
            if (call(route, idName, id) != null) {
                return route;
            }
        }
        return null;
    }

    static JsonObject activity(JsonObject route, long callActivityId) {
        for (JsonObject call : calls(route)) {
            final JsonObject activity = activity(array(call, "activities"), callActivityId);
            if (activity != null) {
                return activity;
            }
        }
        return null;
    }

    private static JsonObject activity(JsonArray activities, long callActivityId) {
        // The search is depth-first: each activity is checked before its children, and the next
        // sibling only after those children.
        for (JsonObject activity : objects(activities)) {
            final JsonObject found = matches(activity, "callActivityId", String.valueOf(callActivityId))
                    ? activity : activity(array(activity, "children"), callActivityId);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Marks the tour as used in an operation (no longer offered as unused), started, and records
     * the trailer when it is known.
     */
    void useTour(JsonObject route, JsonElement trailerId) {
        // A tour is marked used even when it is already started or finished; the status only moves
        // from planned to started.
        route.addProperty("usedInInspection", true);
        if (route.get("statusId").getAsLong() == ROUTE_PLANNED) {
            route.addProperty("statusId", ROUTE_STARTED);
        }
        // A missing, JSON null or unknown trailer id leaves the route's trailer fields as they
        // were.
        final JsonObject trailer = trailerId == null || trailerId.isJsonNull() ? null : trailer(trailerId.getAsLong());
        if (trailer != null) {
            route.add("trailerId", trailer.get("vehicleId"));
            route.add("trailer", trailer.get("numberPlate"));
            route.add("trailerValidation", trailer.get("validation"));
        }
    }

    /**
     * Finishes the tour with its splits and calls.
     */
    static void finishTour(JsonObject route, JsonElement resultStatusId, long timestamp) {
        route.addProperty("statusId", ROUTE_FINISHED);
        route.addProperty("usedInInspection", true);
        // A missing or JSON null result status leaves any earlier result on the route.
        if (resultStatusId != null && !resultStatusId.isJsonNull()) {
            route.add("resultStatusId", resultStatusId);
        }
        // Splits and calls are finished with the route; activities and documents keep their
        // status.
        for (JsonObject split : objects(array(route, "splits"))) {
            split.addProperty("statusId", FINISHED);
            split.addProperty("actualEndTimestamp", timestamp);
            for (JsonObject call : objects(array(split, "calls"))) {
                call.addProperty("statusId", FINISHED);
            }
        }
    }

    // ---- JSON helpers

    /**
     * A copy with every translation object replaced by its text in the language (else English,
     * else its first text).
     */
    static JsonElement localized(JsonElement element, long languageId) {
        // Arrays and objects are rebuilt, and primitives are returned as they are. For example,
        // {"0":"Wash","1":"Mycie"} with language 2 gives "Wash", because there is no "2" key.
        if (element.isJsonArray()) {
            final JsonArray copy = new JsonArray();
            for (JsonElement item : element.getAsJsonArray()) {
                copy.add(localized(item, languageId));
            }
            return copy;
        }
        if (!element.isJsonObject()) {
            return element;
        }
        final JsonObject object = element.getAsJsonObject();
        if (isTranslation(object)) {
            final JsonElement text = object.get(String.valueOf(languageId));
            // The first-entry fallback can't fail, because isTranslation() rejects an empty
            // object.
            return text != null ? text : object.has("0") ? object.get("0") : object.entrySet().iterator().next().getValue();
        }
        final JsonObject copy = new JsonObject();
        for (Entry<String, JsonElement> entry : object.entrySet()) {
            copy.add(entry.getKey(), localized(entry.getValue(), languageId));
        }
        return copy;
    }

    private static boolean isTranslation(JsonObject object) {
        // An empty object counts as plain data, so it is copied as it is instead of being read as
        // a translation.
        if (object.size() == 0) {
            return false;
        }
        for (String key : object.keySet()) {
            // One key with anything but digits makes the object plain data, so objects with mixed
            // keys are copied and localized field by field.
            if (!key.matches("\\d+")) {
                return false;
            }
        }
        return true;
    }

    private List<JsonObject> withIds(JsonArray items, String idName) {
        final List<JsonObject> objects = objects(items);
        for (JsonObject object : objects) {
            // Any id already in the data is overwritten with a fresh one.
            object.addProperty(idName, nextId++);
        }
        return objects;
    }

    private static void planned(JsonObject object, int position) {
        object.addProperty("statusId", PLANNED);
        object.addProperty("version", 1);
        // A sequence given in the data wins over the position.
        if (!object.has("sequence")) {
            object.addProperty("sequence", position);
        }
    }

    /**
     * The array under the name, added empty when absent (the app reads lists of remote entities
     * without a null check).
     */
    static JsonArray array(JsonObject object, String name) {
        // The object is changed: a missing name, or one holding a non-array value such as null, is
        // set to a new empty array.
        if (!object.has(name) || !object.get(name).isJsonArray()) {
            object.add(name, new JsonArray());
        }
        return object.getAsJsonArray(name);
    }

    static List<JsonObject> objects(JsonArray array) {
        final List<JsonObject> objects = new ArrayList<>();
        for (JsonElement item : array) {
            // An item that is not an object makes getAsJsonObject() throw IllegalStateException.
            objects.add(item.getAsJsonObject());
        }
        return objects;
    }

    static String string(JsonObject object, String name) {
        final JsonElement value = object == null ? null : object.get(name);
        // A number is returned as its text, so 5 gives "5"; an array or object value makes
        // getAsString() throw.
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static boolean matches(JsonObject object, String name, String value) {
        // A null value never matches, even when the field is also absent.
        return value != null && value.equals(string(object, name));
    }

    private static JsonObject find(List<JsonObject> objects, String name, String value) {
        for (JsonObject object : objects) {
            if (matches(object, name, value)) {
                return object;
            }
        }
        return null;
    }

    /**
     * A new list is returned, and the given list is left unchanged.
     */
    private static List<JsonObject> select(List<JsonObject> objects, String name, long value) {
        final List<JsonObject> selected = new ArrayList<>();
        for (JsonObject object : objects) {
            if (matches(object, name, String.valueOf(value))) {
                selected.add(object);
            }
        }
        return selected;
    }
}
