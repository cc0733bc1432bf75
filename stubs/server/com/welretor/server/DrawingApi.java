// Part of the backend stand-in: standard drawings (data/drawing.json, their files under
// data/files) and the quotation documents (the quote's signature, the signed PDF).
package com.welretor.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

class DrawingApi {

    /** Sizes the building offers: a drawing fits when it needs no more. */
    private static final Set<String> AT_MOST = Set.of("HoistwayWidth", "HoistwayDepth", "PitDepth", "TopHight");
    /** Limits of a drawing: it serves when they reach the value asked. */
    private static final Set<String> AT_LEAST = Set.of("Floor", "PromoteHight");

    static void register(MockServer app) {
        app.route("api/drawing/list", req -> {
            JsonObject filter = MockServer.json(req.get("json"));
            filter.remove("PageIndex");
            filter.remove("PageSize");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject drawing : app.store.list("drawing")) {
                boolean match = true;
                for (Map.Entry<String, JsonElement> e : filter.entrySet()) {
                    String key = e.getKey();
                    String wanted = e.getValue().getAsString();
                    if (AT_MOST.contains(key)) {
                        match &= drawing.get(key).getAsDouble() <= Double.parseDouble(wanted);
                    } else if (AT_LEAST.contains(key)) {
                        match &= drawing.get(key).getAsDouble() >= Double.parseDouble(wanted);
                    } else {
                        match &= drawing.get(key).getAsString().equals(wanted);
                    }
                }
                if (match) {
                    found.add(drawing);
                }
            }
            return MockServer.ok(app.store.array(found));
        });

        app.route("api/drawing/file", req ->
                MockServer.ok(MockServer.fileUrl(app.store.find("drawing", req.get("guid")).get("File").getAsString())));

        app.route("api/document/quotation", req -> {
            JsonObject quote = app.store.find("quote", req.get("guid"));
            String guid = quote.get("guid").getAsString();
            if (app.store.readFile("signature-" + guid + ".png") == null) {
                return MockServer.fail("报价尚未签名");
            }
            List<String> lines = new ArrayList<>(List.of("报价单"));
            for (Map.Entry<String, JsonElement> e : quote.entrySet()) {
                if (e.getValue().isJsonPrimitive()) {
                    lines.add(e.getKey() + "：" + e.getValue().getAsString());
                }
            }
            lines.add("客户已签名确认");
            String name = "quotation-" + guid + "-signed.pdf";
            app.store.putFile(name, Pdf.make(lines));
            return MockServer.ok(MockServer.fileUrl(name));
        });

        app.route("api/document/signature", req -> {
            String name = "signature-" + app.store.find("quote", req.get("guid")).get("guid").getAsString() + ".png";
            app.store.putFile(name, req.files.get("file"));
            return MockServer.ok(MockServer.fileUrl(name));
        });
    }
}
