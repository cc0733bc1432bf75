// Part of the backend stand-in: schemes (data/scheme.json) and what is computed from them with the
// price tables of data/scheme_price.json: the check for a non-standard choice, the price items,
// the parameters and building requirements, the decoration choices and the drawing.
package com.welretor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class SchemeApi {

    private static final String[] PICKS = {"room", "category", "load", "speed", "decoration"};
    private static final String[] PICK_NAMES = {"机房", "类别", "载重", "速度", "装潢配置"};
    private static final String[] SIZES = {"width", "depth", "layer"};
    private static final String[] SIZE_NAMES = {"宽度", "深度", "层站"};

    static void register(MockServer app) {
        app.route("api/scheme/check", req -> {
            JsonObject scheme = choice(app, req);
            if (scheme.has("error")) {
                return MockServer.fail(scheme.get("error").getAsString());
            }
            List<String> tips = tips(app, scheme);
            long total = price(app, scheme).values().stream().mapToLong(Long::parseLong).sum();
            String budget = req.get("budget", "");
            if (budget.matches("\\d+") && total > Long.parseLong(budget) * 10000) {
                tips.add("预计总价 " + total + " 元，超出预算 " + budget + " 万元");
            }
            return MockServer.ok(tips);
        });
        app.route("api/scheme/price", req -> {
            JsonObject scheme = choice(app, req);
            return scheme.has("error") ? MockServer.fail(scheme.get("error").getAsString()) : MockServer.ok(price(app, scheme));
        });
        app.route("api/scheme/favorite", req -> {
            JsonObject scheme = req.get("guid") != null ? app.store.find("scheme", req.get("guid")) : choice(app, req);
            if (scheme == null || scheme.has("error")) {
                return MockServer.fail(scheme == null ? "没有该方案" : scheme.get("error").getAsString());
            }
            if (!scheme.has("guid")) {
                scheme.add("decorations", new JsonObject());
                app.store.add("scheme", scheme);
            }
            scheme.addProperty("favorite", true);
            scheme.addProperty("price", req.get("price", ""));
            return MockServer.ok(scheme.get("guid").getAsString());
        });
        app.route("api/scheme/detail", req -> {
            JsonObject scheme = app.store.find("scheme", req.get("guid"));
            if (scheme == null) {
                return MockServer.fail("没有该方案");
            }
            Map<String, String> rows = new LinkedHashMap<>();
            for (int i = 0; i < PICKS.length; i++) {
                rows.put(PICK_NAMES[i], text(app, scheme, i));
            }
            for (int i = 0; i < SIZES.length; i++) {
                rows.put(SIZE_NAMES[i], scheme.get(SIZES[i]).getAsString());
            }
            rows.put("收藏价", scheme.get("price").getAsString());
            JsonObject data = new JsonObject();
            data.add("guid", scheme.get("guid"));
            data.add("rows", contents(rows));
            data.add("priceInfo", MockServer.GSON.toJsonTree(price(app, scheme)));
            return MockServer.ok(data);
        });
        app.route("api/scheme/params", req -> {
            JsonObject scheme = app.store.find("scheme", req.get("guid"));
            if (scheme == null) {
                return MockServer.fail("没有该方案");
            }
            Map<String, Long> needs = needs(app, scheme);
            Map<String, String> basic = new LinkedHashMap<>(), well = new LinkedHashMap<>(), room = new LinkedHashMap<>(), location = new LinkedHashMap<>();
            for (int i = 1; i < PICKS.length; i++) {
                basic.put(PICK_NAMES[i], text(app, scheme, i));
            }
            well.put("轿厢宽度", scheme.get("width").getAsString() + " mm");
            well.put("轿厢深度", scheme.get("depth").getAsString() + " mm");
            location.put("层站", scheme.get("layer").getAsString());
            location.put("提升高度", (number(scheme, "layer") - 1) * table(app).get("floorHeight").getAsLong() + " mm");
            for (Map.Entry<String, Long> need : needs.entrySet()) {
                (need.getKey().startsWith("井道") ? well : need.getKey().startsWith("机房") ? room : location)
                        .put(need.getKey(), need.getValue() + " mm");
            }
            JsonObject data = new JsonObject();
            data.add("basic", contents(basic));
            data.add("well", contents(well));
            data.add("room", contents(room));
            data.add("location", contents(location));
            return MockServer.ok(data);
        });
        app.route("api/scheme/require", req -> {
            JsonObject scheme = app.store.find("scheme", req.get("guid"));
            if (scheme == null) {
                return MockServer.fail("没有该方案");
            }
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
            JsonObject scheme = app.store.find("scheme", req.get("guid"));
            if (scheme == null) {
                return MockServer.fail("没有该方案");
            }
            JsonArray parts = table(app).getAsJsonArray("parts").deepCopy();
            for (JsonElement part : parts) {
                JsonElement chosen = scheme.getAsJsonObject("decorations").get(part.getAsJsonObject().get("code").getAsString());
                part.getAsJsonObject().add("chosen", chosen);
            }
            return MockServer.ok(parts);
        });
        app.route("api/scheme/decoration/save", req -> {
            JsonObject scheme = app.store.find("scheme", req.get("guid"));
            if (scheme == null) {
                return MockServer.fail("没有该方案");
            }
            for (JsonElement part : table(app).getAsJsonArray("parts")) {
                if (part.getAsJsonObject().get("code").getAsString().equals(req.get("part"))) {
                    for (JsonElement option : part.getAsJsonObject().getAsJsonArray("options")) {
                        if (option.getAsJsonObject().get("value").getAsString().equals(req.get("option"))) {
                            scheme.getAsJsonObject("decorations").addProperty(req.get("part"), req.get("option"));
                            return MockServer.ok(req.get("option"));
                        }
                    }
                }
            }
            return MockServer.fail("没有该装潢选项");
        });
        app.route("api/scheme/drawing", req -> {
            JsonObject scheme = app.store.find("scheme", req.get("guid"));
            if (scheme == null) {
                return MockServer.fail("没有该方案");
            }
            List<String> lines = new ArrayList<>();
            lines.add("电梯方案图纸 " + scheme.get("guid").getAsString());
            for (int i = 0; i < PICKS.length; i++) {
                lines.add(PICK_NAMES[i] + "：" + text(app, scheme, i));
            }
            lines.add("轿厢：" + scheme.get("width").getAsString() + " × " + scheme.get("depth").getAsString() + " mm，层站 " + scheme.get("layer").getAsString());
            for (Map.Entry<String, Long> need : needs(app, scheme).entrySet()) {
                lines.add(need.getKey() + "：" + need.getValue() + " mm");
            }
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

    /** The pick's text, as the drop-down list of its field names the value. */
    private static String text(MockServer app, JsonObject scheme, int pick) throws Exception {
        String value = scheme.get(PICKS[pick]).getAsString();
        for (JsonElement option : app.store.seed("dropdown").getAsJsonObject().getAsJsonArray("SCHEME_" + PICKS[pick].toUpperCase())) {
            if (option.getAsJsonObject().get("Value").getAsString().equals(value)) {
                return option.getAsJsonObject().get("Text").getAsString();
            }
        }
        return null;
    }

    /** The choice sent, as a new scheme; with "error" when a pick is not one of its options or a size is no whole number. */
    private static JsonObject choice(MockServer app, Req req) throws Exception {
        JsonObject scheme = new JsonObject();
        for (int i = 0; i < PICKS.length; i++) {
            scheme.addProperty(PICKS[i], req.get(PICKS[i], ""));
            if (text(app, scheme, i) == null) {
                scheme.addProperty("error", "请选择" + PICK_NAMES[i]);
                return scheme;
            }
        }
        for (int i = 0; i < SIZES.length; i++) {
            String size = req.get(SIZES[i], "");
            if (!size.matches("\\d+")) {
                scheme.addProperty("error", SIZE_NAMES[i] + "须为整数");
                return scheme;
            }
            scheme.addProperty(SIZES[i], size);
        }
        return scheme;
    }

    /** What of the choice is outside the standard of its load and speed. */
    private static List<String> tips(MockServer app, JsonObject scheme) throws Exception {
        List<String> tips = new ArrayList<>();
        JsonObject size = table(app).getAsJsonObject("size").getAsJsonObject(scheme.get("load").getAsString());
        for (int i = 0; i < 2; i++) {
            JsonArray range = size.getAsJsonArray(SIZES[i]);
            int value = number(scheme, SIZES[i]);
            if (value < range.get(0).getAsInt() || value > range.get(1).getAsInt()) {
                tips.add("轿厢" + SIZE_NAMES[i] + " " + value + " mm 超出 " + scheme.get("load").getAsString() + "kg 的标准范围 "
                        + range.get(0).getAsInt() + "–" + range.get(1).getAsInt() + " mm");
            }
        }
        int maxLayer = table(app).getAsJsonObject("maxLayer").get(scheme.get("speed").getAsString()).getAsInt();
        if (number(scheme, "layer") > maxLayer) {
            tips.add("层站 " + number(scheme, "layer") + " 超出 " + scheme.get("speed").getAsString() + "m/s 的标准最高 " + maxLayer + " 层");
        }
        return tips;
    }

    /** The price items of a scheme, from the price tables; a non-standard size adds its surcharge. */
    private static Map<String, String> price(MockServer app, JsonObject scheme) throws Exception {
        JsonObject t = table(app);
        Map<String, String> items = new LinkedHashMap<>();
        items.put("设备基价", t.getAsJsonObject("category").get(scheme.get("category").getAsString()).getAsString());
        items.put("机房方案", t.getAsJsonObject("room").get(scheme.get("room").getAsString()).getAsString());
        items.put("载重", t.getAsJsonObject("load").get(scheme.get("load").getAsString()).getAsString());
        items.put("速度", t.getAsJsonObject("speed").get(scheme.get("speed").getAsString()).getAsString());
        items.put("楼层", String.valueOf(Math.max(0, number(scheme, "layer") - t.get("includedLayers").getAsInt()) * t.get("layerPrice").getAsLong()));
        items.put("装潢配置", t.getAsJsonObject("decoration").get(scheme.get("decoration").getAsString()).getAsString());
        boolean nonStandardSize = false;
        for (String tip : tips(app, scheme)) {
            nonStandardSize |= tip.startsWith("轿厢");
        }
        if (nonStandardSize) {
            items.put("非标尺寸", t.get("nonStandard").getAsString());
        }
        return items;
    }

    /** The building's sizes the scheme needs, in mm: hoistway, pit, overhead, and machine room when it has one. */
    private static Map<String, Long> needs(MockServer app, JsonObject scheme) throws Exception {
        JsonObject t = table(app);
        Map<String, Long> needs = new LinkedHashMap<>();
        long wellWidth = number(scheme, "width") + t.getAsJsonObject("wellGap").get("width").getAsLong();
        long wellDepth = number(scheme, "depth") + t.getAsJsonObject("wellGap").get("depth").getAsLong();
        needs.put("井道净宽", wellWidth);
        needs.put("井道净深", wellDepth);
        needs.put("底坑深度", t.getAsJsonObject("pit").get(scheme.get("speed").getAsString()).getAsLong());
        needs.put("顶层高度", t.getAsJsonObject("overhead").get(scheme.get("speed").getAsString()).getAsLong());
        if ("1".equals(scheme.get("room").getAsString())) {
            needs.put("机房宽度", wellWidth + t.get("roomGap").getAsLong());
            needs.put("机房深度", wellDepth + t.get("roomGap").getAsLong());
        }
        return needs;
    }

    private static JsonArray contents(Map<String, String> rows) {
        JsonArray array = new JsonArray();
        for (Map.Entry<String, String> row : rows.entrySet()) {
            JsonObject content = new JsonObject();
            content.addProperty("title", row.getKey());
            content.addProperty("content", row.getValue());
            array.add(content);
        }
        return array;
    }
}
