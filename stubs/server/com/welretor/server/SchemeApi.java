// Part of the backend stand-in: schemes (data/scheme.json) and what the price tables of
// data/scheme_price.json make of them: the check for a non-standard choice, the price items, the
// parameters and building requirements, the decoration choices and the drawing.
package com.welretor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class SchemeApi {

    private static final String[] KEYS = {"room", "category", "load", "speed", "decoration", "width", "depth", "layer"};
    private static final String[] NAMES = {"机房", "类别", "载重", "速度", "装潢配置", "宽度", "深度", "层站"};

    static void register(MockServer app) {
        app.route("api/scheme/check", req -> {
            JsonObject scheme = new JsonObject();
            for (int i = 0; i < KEYS.length; i++) {
                scheme.addProperty(KEYS[i], req.get(KEYS[i], ""));
                if (i < 5 ? text(app, scheme, i) == null : !req.get(KEYS[i], "").matches("\\d+")) {
                    return MockServer.fail((i < 5 ? "请选择" : "请输入整数") + NAMES[i]);
                }
            }
            JsonObject data = new JsonObject();
            Map<String, String> price = price(app, scheme);
            List<String> tips = tips(app, scheme);
            long total = price.values().stream().mapToLong(Long::parseLong).sum();
            String budget = req.get("budget", "");
            if (budget.matches("\\d+") && total > Long.parseLong(budget) * 10000) {
                tips.add("预计总价 " + total + " 元，超出预算 " + budget + " 万元");
            }
            data.add("tips", MockServer.GSON.toJsonTree(tips));
            data.add("priceInfo", MockServer.GSON.toJsonTree(price));
            return MockServer.ok(data);
        });
        app.route("api/scheme/favorite", req -> {
            JsonObject scheme = app.store.find("scheme", req.get("guid"));
            if (req.get("guid") == null) {
                scheme = new JsonObject();
                for (String key : KEYS) {
                    scheme.addProperty(key, req.get(key));
                }
                scheme.add("decorations", new JsonObject());
                app.store.add("scheme", scheme);
            }
            if (scheme == null) {
                return MockServer.fail("没有该方案");
            }
            scheme.addProperty("price", req.get("price", ""));
            return MockServer.ok(scheme.get("guid").getAsString());
        });
        app.route("api/scheme/detail", req -> {
            JsonObject scheme = app.store.find("scheme", req.get("guid"));
            Map<String, String> rows = rows(app, scheme);
            rows.put("收藏价", scheme.get("price").getAsString());
            JsonObject data = new JsonObject();
            data.add("guid", scheme.get("guid"));
            data.add("rows", contents(rows));
            data.add("priceInfo", MockServer.GSON.toJsonTree(price(app, scheme)));
            return MockServer.ok(data);
        });
        app.route("api/scheme/params", req -> {
            JsonObject scheme = app.store.find("scheme", req.get("guid"));
            Map<String, Map<String, String>> sections = new LinkedHashMap<>();
            for (String section : new String[]{"basic", "well", "room", "location"}) {
                sections.put(section, new LinkedHashMap<>());
            }
            rows(app, scheme).forEach((name, value) -> sections.get(name.equals("层站") ? "location"
                    : name.matches("宽度|深度") ? "well" : "basic").put(name, value));
            needs(app, scheme).forEach((name, mm) -> sections.get(name.startsWith("井道") ? "well"
                    : name.startsWith("机房") ? "room" : "location").put(name, mm + " mm"));
            JsonObject data = new JsonObject();
            sections.forEach((section, rows) -> data.add(section, contents(rows)));
            return MockServer.ok(data);
        });
        app.route("api/scheme/require", req -> {
            JsonObject scheme = app.store.find("scheme", req.get("guid"));
            Map<String, String> rows = new LinkedHashMap<>();
            JsonArray images = new JsonArray();
            if ("function".equals(req.get("type"))) {
                for (JsonElement item : table(app).getAsJsonObject("functions").getAsJsonArray(scheme.get("category").getAsString())) {
                    rows.put(item.getAsJsonArray().get(0).getAsString(), item.getAsJsonArray().get(1).getAsString());
                }
            } else {
                for (Map.Entry<String, Long> need : needs(app, scheme).entrySet()) {
                    rows.put(need.getKey(), "不小于 " + need.getValue() + " mm");
                }
                images.add(MockServer.fileUrl("scheme_plane.png"));
            }
            JsonObject data = new JsonObject();
            data.add("rows", contents(rows));
            data.add("images", images);
            return MockServer.ok(data);
        });
        app.route("api/scheme/decoration", req -> {
            JsonObject chosen = app.store.find("scheme", req.get("guid")).getAsJsonObject("decorations");
            JsonArray parts = table(app).getAsJsonArray("parts").deepCopy();
            for (JsonElement part : parts) {
                part.getAsJsonObject().add("chosen", chosen.get(part.getAsJsonObject().get("code").getAsString()));
            }
            return MockServer.ok(parts);
        });
        app.route("api/scheme/decoration/save", req -> {
            for (JsonElement part : table(app).getAsJsonArray("parts")) {
                for (JsonElement option : part.getAsJsonObject().getAsJsonArray("options")) {
                    if (part.getAsJsonObject().get("code").getAsString().equals(req.get("part"))
                            && option.getAsJsonObject().get("value").getAsString().equals(req.get("option"))) {
                        app.store.find("scheme", req.get("guid")).getAsJsonObject("decorations").addProperty(req.get("part"), req.get("option"));
                        return MockServer.ok(req.get("option"));
                    }
                }
            }
            return MockServer.fail("没有该装潢选项");
        });
        app.route("api/scheme/drawing", req -> {
            JsonObject scheme = app.store.find("scheme", req.get("guid"));
            List<String> lines = new ArrayList<>();
            lines.add("电梯方案图纸 " + scheme.get("guid").getAsString());
            rows(app, scheme).forEach((name, value) -> lines.add(name + "：" + value));
            needs(app, scheme).forEach((name, mm) -> lines.add(name + "：" + mm + " mm"));
            String name = "scheme-" + scheme.get("guid").getAsString() + ".pdf";
            app.store.putFile(name, Pdf.make(lines));
            return MockServer.ok(MockServer.fileUrl(name));
        });
    }

    private static JsonObject table(MockServer app) throws Exception {
        return app.store.seed("scheme_price").getAsJsonObject();
    }

    private static int number(JsonObject scheme, String key) {
        return Integer.parseInt(scheme.get(key).getAsString());
    }

    /** The scheme's picks (their texts) and sizes, by name. */
    private static Map<String, String> rows(MockServer app, JsonObject scheme) throws Exception {
        Map<String, String> rows = new LinkedHashMap<>();
        for (int i = 0; i < KEYS.length; i++) {
            rows.put(NAMES[i], i < 5 ? text(app, scheme, i) : scheme.get(KEYS[i]).getAsString());
        }
        return rows;
    }

    /** The text of pick i, as the drop-down list of its field names its value; null for no option. */
    private static String text(MockServer app, JsonObject scheme, int i) throws Exception {
        for (JsonElement option : app.store.seed("dropdown").getAsJsonObject().getAsJsonArray("SCHEME_" + KEYS[i].toUpperCase())) {
            if (option.getAsJsonObject().get("Value").getAsString().equals(scheme.get(KEYS[i]).getAsString())) {
                return option.getAsJsonObject().get("Text").getAsString();
            }
        }
        return null;
    }

    /** What of the choice is outside the standard of its load and speed. */
    private static List<String> tips(MockServer app, JsonObject scheme) throws Exception {
        List<String> tips = new ArrayList<>();
        String load = scheme.get("load").getAsString(), speed = scheme.get("speed").getAsString();
        for (int i = 5; i < 7; i++) {
            JsonArray range = table(app).getAsJsonObject("size").getAsJsonObject(load).getAsJsonArray(KEYS[i]);
            int value = number(scheme, KEYS[i]);
            if (value < range.get(0).getAsInt() || value > range.get(1).getAsInt()) {
                tips.add("轿厢" + NAMES[i] + " " + value + " mm 超出 " + load + "kg 的标准范围 " + range.get(0) + "–" + range.get(1) + " mm");
            }
        }
        int maxLayer = table(app).getAsJsonObject("maxLayer").get(speed).getAsInt();
        if (number(scheme, "layer") > maxLayer) {
            tips.add("层站 " + number(scheme, "layer") + " 超出 " + speed + "m/s 的标准最高 " + maxLayer + " 层");
        }
        return tips;
    }

    /** The price items from the tables: one per pick, the layers above those included, and a non-standard size's surcharge. */
    private static Map<String, String> price(MockServer app, JsonObject scheme) throws Exception {
        JsonObject t = table(app);
        Map<String, String> items = new LinkedHashMap<>();
        items.put("设备基价", t.getAsJsonObject("category").get(scheme.get("category").getAsString()).getAsString());
        for (int i : new int[]{0, 2, 3, 4}) {
            items.put(NAMES[i], t.getAsJsonObject(KEYS[i]).get(scheme.get(KEYS[i]).getAsString()).getAsString());
        }
        items.put("楼层", String.valueOf(Math.max(0, number(scheme, "layer") - t.get("includedLayers").getAsInt()) * t.get("layerPrice").getAsLong()));
        if (tips(app, scheme).stream().anyMatch(tip -> tip.startsWith("轿厢"))) {
            items.put("非标尺寸", t.get("nonStandard").getAsString());
        }
        return items;
    }

    /** The building's sizes the scheme needs, in mm: hoistway, pit, overhead, and the machine room when it has one. */
    private static Map<String, Long> needs(MockServer app, JsonObject scheme) throws Exception {
        JsonObject t = table(app);
        Map<String, Long> needs = new LinkedHashMap<>();
        long width = number(scheme, "width") + t.getAsJsonObject("wellGap").get("width").getAsLong();
        long depth = number(scheme, "depth") + t.getAsJsonObject("wellGap").get("depth").getAsLong();
        needs.put("井道净宽", width);
        needs.put("井道净深", depth);
        needs.put("底坑深度", t.getAsJsonObject("pit").get(scheme.get("speed").getAsString()).getAsLong());
        needs.put("顶层高度", t.getAsJsonObject("overhead").get(scheme.get("speed").getAsString()).getAsLong());
        if ("1".equals(scheme.get("room").getAsString())) {
            needs.put("机房宽度", width + t.get("roomGap").getAsLong());
            needs.put("机房深度", depth + t.get("roomGap").getAsLong());
        }
        return needs;
    }

    private static JsonArray contents(Map<String, String> rows) {
        JsonArray array = new JsonArray();
        rows.forEach((title, content) -> {
            JsonObject row = new JsonObject();
            row.addProperty("title", title);
            row.addProperty("content", content);
            array.add(row);
        });
        return array;
    }
}
