// Part of the backend stand-in: standard drawings (data/drawing.json, their files under
// data/files) and the quotation documents (the quote's PDF, its signature, the signed PDF).
package com.welretor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

class DrawingApi {

    /** Sizes the building offers: a drawing fits when it needs no more. */
    private static final Set<String> AT_MOST = Set.of("HoistwayWidth", "HoistwayDepth", "PitDepth", "TopHight");
    /** Limits of a drawing: it serves when they reach the value asked. */
    private static final Set<String> AT_LEAST = Set.of("Floor", "PromoteHight");
    /** The text shown for a coded field: field, drop-down field code, name of the text. */
    private static final String[][] TEXTS = {{"ProductNameIndex", "EL_ATTRIBUTE", "ProductName"},
            {"ProductTypeIndex", "Ele_M", "ProductType"}, {"LoadIndex", "Load", "Load"},
            {"SpeedIndex", "V", "Speed"}, {"OpenType", "OPT", "OpenTypeName"}};

    static void register(MockServer app) {
        app.route("api/drawing/list", req -> {
            JsonObject filter = MockServer.json(req.get("json"));
            JsonObject lists = app.store.seed("dropdown").getAsJsonObject();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject drawing : app.store.list("drawing")) {
                boolean match = true;
                for (Map.Entry<String, JsonElement> e : filter.entrySet()) {
                    String key = e.getKey();
                    String wanted = e.getValue().getAsString();
                    if (key.equals("PageIndex") || key.equals("PageSize")) {
                        continue;
                    }
                    if (AT_MOST.contains(key) || AT_LEAST.contains(key)) {
                        if (!wanted.matches("\\d+(\\.\\d+)?")) {
                            return MockServer.fail("尺寸须为数字：" + wanted);
                        }
                        double value = drawing.get(key).getAsDouble();
                        match &= AT_MOST.contains(key) ? value <= Double.parseDouble(wanted) : value >= Double.parseDouble(wanted);
                    } else {
                        match &= drawing.has(key) && drawing.get(key).getAsString().equalsIgnoreCase(wanted);
                    }
                }
                if (match) {
                    JsonObject shown = drawing.deepCopy();
                    for (String[] t : TEXTS) {
                        shown.addProperty(t[2], text(lists.getAsJsonArray(t[1]), drawing.get(t[0]).getAsString()));
                    }
                    found.add(shown);
                }
            }
            int size = filter.has("PageSize") ? filter.get("PageSize").getAsInt() : found.size();
            int from = filter.has("PageIndex") ? (filter.get("PageIndex").getAsInt() - 1) * size : 0;
            return MockServer.ok(app.store.array(found.subList(Math.min(from, found.size()), Math.min(from + size, found.size()))));
        });

        app.route("api/drawing/file", req -> {
            JsonObject drawing = app.store.find("drawing", req.get("guid"));
            if (drawing == null || app.store.readFile(drawing.get("File").getAsString()) == null) {
                return MockServer.fail("没有该图纸文件");
            }
            return MockServer.ok(MockServer.fileUrl(drawing.get("File").getAsString()));
        });

        app.route("api/document/quotation", req -> {
            JsonObject quote = app.store.find("quote", req.get("guid"));
            if (quote == null) {
                return MockServer.fail("没有该报价");
            }
            String guid = quote.get("guid").getAsString();
            String type = req.get("type", "1");
            List<String> lines = new ArrayList<>();
            lines.add("报价单");
            lines.add("");
            addLines(lines, "", quote);
            if (type.equals("3")) {
                JsonObject signature = app.store.find("signature", guid);
                if (signature == null) {
                    return MockServer.fail("报价尚未签名");
                }
                lines.add("");
                lines.add("客户已签名确认：" + signature.get("time").getAsString());
            }
            String name = "quotation-" + guid + "-" + type + ".pdf";
            app.store.putFile(name, Pdf.make(lines));
            return MockServer.ok(MockServer.fileUrl(name));
        });

        app.route("api/document/signature", req -> {
            JsonObject quote = app.store.find("quote", req.get("guid"));
            byte[] image = req.files.get("file");
            if (quote == null) {
                return MockServer.fail("没有该报价");
            }
            if (image == null || image.length == 0) {
                return MockServer.fail("签名为空");
            }
            String guid = quote.get("guid").getAsString();
            String name = "signature-" + guid + ".png";
            app.store.putFile(name, image);
            JsonObject signature = app.store.find("signature", guid);
            if (signature == null) {
                signature = new JsonObject();
                signature.addProperty("guid", guid);
                app.store.add("signature", signature);
            }
            signature.addProperty("file", name);
            signature.addProperty("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            return MockServer.ok(MockServer.fileUrl(name));
        });
    }

    private static String text(JsonArray options, String value) {
        for (JsonElement option : options) {
            if (option.getAsJsonObject().get("Value").getAsString().equals(value)) {
                return option.getAsJsonObject().get("Text").getAsString();
            }
        }
        return value;
    }

    /** One line per value of the record, nested records and lists indented under their name. */
    private static void addLines(List<String> lines, String indent, JsonObject record) {
        for (Map.Entry<String, JsonElement> e : record.entrySet()) {
            JsonElement value = e.getValue();
            if (value.isJsonPrimitive()) {
                lines.add(indent + e.getKey() + "：" + value.getAsString());
            } else if (value.isJsonObject()) {
                lines.add(indent + e.getKey() + "：");
                addLines(lines, indent + "    ", value.getAsJsonObject());
            } else if (value.isJsonArray()) {
                lines.add(indent + e.getKey() + "：");
                for (JsonElement item : value.getAsJsonArray()) {
                    if (item.isJsonObject()) {
                        addLines(lines, indent + "    ", item.getAsJsonObject());
                        lines.add("");
                    } else {
                        lines.add(indent + "    " + item.getAsString());
                    }
                }
            }
        }
    }
}
