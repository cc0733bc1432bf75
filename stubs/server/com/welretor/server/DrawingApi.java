// Part of the backend stand-in: standard drawings (data/drawing.json, their files under
// data/files) and the quotation documents (the quote's PDF, its signature, the signed PDF).
package com.welretor.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class DrawingApi {

    static void register(MockServer app) {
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
