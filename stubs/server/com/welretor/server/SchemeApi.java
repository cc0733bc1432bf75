// Part of the backend stand-in: schemes (data/scheme.json) and what the tables of
// data/scheme_price.json make of them: tips, price items, parameters, requirements, decoration, drawing.
package com.welretor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

class SchemeApi {

    private static final String[] KEYS = {"room", "category", "load", "speed", "decoration", "width", "depth", "layer"};
    private static final String[] NAMES = {"机房", "类别", "载重", "速度", "装潢配置", "宽度", "深度", "层站"};
    /** The parameter section of each. */
    private static final String[] SECTIONS = {"room", "basic", "basic", "basic", "basic", "well", "well", "location"};

    static void register(MockServer app) {
        app.route("api/scheme/check", req -> {
            JsonObject scheme = scheme(req);
            Map<String, String> price = price(app, scheme);
            List<String> tips = new ArrayList<>();
            String load = req.get("load");
            for (int i = 5; i < 7; i++) {
                JsonArray range = table(app).getAsJsonObject("size").getAsJsonObject(load).getAsJsonArray(KEYS[i]);
                int value = number(scheme, KEYS[i]);
                if (value < range.get(0).getAsInt() || value > range.get(1).getAsInt()) {
                    tips.add("轿厢" + NAMES[i] + " " + value + " mm 超出 " + load + "kg 的标准范围 " + range.get(0) + "–" + range.get(1) + " mm");
                }
            }
            return MockServer.ok(Map.of("tips", tips, "priceInfo", price));
        });
        app.route("api/scheme/favorite", req -> {
            JsonObject scheme = req.get("guid") == null ? app.store.add("scheme", scheme(req)) : app.store.find("scheme", req.get("guid"));
            scheme.addProperty("price", req.get("price"));
            return MockServer.ok(scheme.get("guid").getAsString());
        });
        app.route("api/scheme", req -> {
            JsonObject scheme = app.store.find("scheme", req.get("guid"));
            if ("function".equals(req.get("type"))) {
                return MockServer.ok(Map.of("rows", table(app).getAsJsonObject("functions").get(scheme.get("category").getAsString()), "images", List.of()));
            }
            if ("require".equals(req.get("type"))) {
                return MockServer.ok(Map.of("rows", contents(needs(app, scheme)), "images", List.of(MockServer.fileUrl("scheme_plane.png"))));
            }
            Map<String, String> rows = rows(app, scheme);
            rows.put("收藏价", scheme.get("price").getAsString());
            return MockServer.ok(Map.of("guid", scheme.get("guid"), "rows", contents(rows), "priceInfo", price(app, scheme)));
        });
        app.route("api/scheme/params", req -> {
            JsonObject scheme = app.store.find("scheme", req.get("guid"));
            Map<String, List<Map<String, String>>> sections = new HashMap<>();
            int i = 0;
            for (Map<String, String> row : contents(rows(app, scheme))) {
                sections.computeIfAbsent(SECTIONS[i++], s -> new ArrayList<>()).add(row);
            }
            sections.get("well").addAll(contents(needs(app, scheme)));
            return MockServer.ok(sections);
        });
        app.route("api/scheme/decoration", req -> MockServer.ok(table(app).get("parts")));
        app.route("api/scheme/decoration/save", req -> {
            app.store.find("scheme", req.get("guid")).addProperty(req.get("part"), req.get("option"));
            return MockServer.ok(req.get("option"));
        });
        app.route("api/scheme/drawing", req -> {
            JsonObject scheme = app.store.find("scheme", req.get("guid"));
            Map<String, String> rows = rows(app, scheme);
            rows.putAll(needs(app, scheme));
            String name = "scheme-" + scheme.get("guid").getAsString() + ".pdf";
            app.store.putFile(name, Pdf.make(rows.entrySet().stream().map(row -> row.getKey() + "：" + row.getValue()).collect(Collectors.toList())));
            return MockServer.ok(MockServer.fileUrl(name));
        });
    }

    private static JsonObject scheme(Req req) {
        JsonObject scheme = new JsonObject();
        for (String key : KEYS) {
            scheme.addProperty(key, req.get(key));
        }
        return scheme;
    }

    private static JsonObject table(MockServer app) throws Exception {
        return app.store.seed("scheme_price").getAsJsonObject();
    }

    private static int number(JsonObject scheme, String key) {
        return Integer.parseInt(scheme.get(key).getAsString());
    }

    /** The scheme's picks (the texts of their drop-down options) and sizes, by name. */
    private static Map<String, String> rows(MockServer app, JsonObject scheme) throws Exception {
        Map<String, String> rows = new LinkedHashMap<>();
        for (int i = 0; i < KEYS.length; i++) {
            String value = scheme.get(KEYS[i]).getAsString();
            rows.put(NAMES[i], value);
            if (i < 5) {
                for (JsonElement option : app.store.seed("dropdown").getAsJsonObject().getAsJsonArray("SCHEME_" + KEYS[i].toUpperCase())) {
                    if (option.getAsJsonObject().get("Value").getAsString().equals(value)) {
                        rows.put(NAMES[i], option.getAsJsonObject().get("Text").getAsString());
                    }
                }
            }
        }
        return rows;
    }

    /** The price items from the tables: one per pick, and the layers above those included. */
    private static Map<String, String> price(MockServer app, JsonObject scheme) throws Exception {
        JsonObject t = table(app);
        Map<String, String> items = new LinkedHashMap<>();
        for (int i = 0; i < 5; i++) {
            items.put(NAMES[i], t.getAsJsonObject(KEYS[i]).get(scheme.get(KEYS[i]).getAsString()).getAsString());
        }
        items.put("楼层", String.valueOf(Math.max(0, number(scheme, "layer") - t.get("includedLayers").getAsInt()) * t.get("layerPrice").getAsLong()));
        return items;
    }

    /** The hoistway and pit the scheme needs. */
    private static Map<String, String> needs(MockServer app, JsonObject scheme) throws Exception {
        JsonObject t = table(app);
        Map<String, String> needs = new LinkedHashMap<>();
        needs.put("井道净宽", number(scheme, "width") + t.get("wellGap").getAsInt() + " mm");
        needs.put("井道净深", number(scheme, "depth") + t.get("wellGap").getAsInt() + " mm");
        needs.put("底坑深度", t.getAsJsonObject("pit").get(scheme.get("speed").getAsString()).getAsString() + " mm");
        return needs;
    }

    private static List<Map<String, String>> contents(Map<String, String> rows) {
        return rows.entrySet().stream().map(row -> Map.of("title", row.getKey(), "content", row.getValue())).collect(Collectors.toList());
    }
}
