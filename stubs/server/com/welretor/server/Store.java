// Part of the backend stand-in: records kept in memory by kind, seeded from <kind>.json under the
// data folder (a JSON array of objects, each with a "guid"), and files served from data/files or
// stored by the app.
package com.welretor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {

    private final File dir;
    private final Map<String, List<JsonObject>> records = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    Store(String dir) {
        this.dir = new File(dir);
    }

    /** The seed file data/<name>.json as it is (an object or an array). */
    public JsonElement seed(String name) throws IOException {
        File file = new File(dir, name + ".json");
        return MockServer.GSON.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), JsonElement.class);
    }

    /** Every record of a kind, oldest first. */
    public List<JsonObject> list(String kind) throws IOException {
        List<JsonObject> list = records.get(kind);
        if (list == null) {
            list = new ArrayList<>();
            if (new File(dir, kind + ".json").exists()) {
                for (JsonElement e : seed(kind).getAsJsonArray()) {
                    list.add(e.getAsJsonObject());
                }
            }
            records.put(kind, list);
        }
        return list;
    }

    /** The record with this guid; without a guid, the newest of its kind. */
    public JsonObject find(String kind, String guid) throws IOException {
        List<JsonObject> list = list(kind);
        if (guid == null || guid.isEmpty()) {
            return list.isEmpty() ? null : list.get(list.size() - 1);
        }
        for (JsonObject o : list) {
            if (o.has("guid") && guid.equals(o.get("guid").getAsString())) {
                return o;
            }
        }
        return null;
    }

    /** Adds a record, giving it a guid when it has none. */
    public JsonObject add(String kind, JsonObject record) throws IOException {
        if (!record.has("guid")) {
            record.addProperty("guid", UUID.randomUUID().toString());
        }
        list(kind).add(record);
        return record;
    }

    public JsonArray array(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return array;
    }

    public void putFile(String name, byte[] bytes) {
        files.put(name, bytes);
    }

    public byte[] readFile(String name) throws IOException {
        if (files.containsKey(name)) {
            return files.get(name);
        }
        File file = new File(new File(dir, "files"), name);
        return file.isFile() && !name.contains("..") ? Files.readAllBytes(file.toPath()) : null;
    }
}
