// Part of the backend stand-in: the endpoints of this area.
package com.welretor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class BidApi {

    /** Fields the app shows but may not change: the project's header and the status. */
    private static final List<String> FIXED = Arrays.asList("guid", "Status", "ProjectNo", "SaleMan",
            "SaleBranch", "ProjectBranch", "ProjectName", "Customer", "Province", "City", "Area", "Address");

    static void register(MockServer app) {
        app.route("api/bid/detail", req -> {
            JsonObject bid = app.store.find("bid", req.get("guid"));
            return bid == null ? MockServer.fail("没有该投标") : MockServer.ok(bid);
        });
        app.route("api/bid/save", req -> update(app, req, false));
        app.route("api/bid/submit", req -> update(app, req, true));
        app.route("api/bid/attachments", req -> {
            JsonObject bid = app.store.find("bid", req.get("guid"));
            return bid == null ? MockServer.fail("没有该投标") : MockServer.ok(attachments(app, bid, req.get("type", "")));
        });
        app.route("api/bid/upload", req -> {
            JsonObject bid = app.store.find("bid", req.get("guid"));
            byte[] file = req.files.get("file");
            if (bid == null) {
                return MockServer.fail("没有该投标");
            }
            if (file == null || file.length == 0) {
                return MockServer.fail("请选择图片");
            }
            JsonObject attachment = new JsonObject();
            attachment.addProperty("BidGuid", bid.get("guid").getAsString());
            attachment.addProperty("Type", req.get("type", ""));
            attachment.addProperty("Name", req.fileNames.get("file"));
            app.store.add("bid_attachment", attachment);
            String name = "bid-" + attachment.get("guid").getAsString() + "-" + req.fileNames.get("file");
            app.store.putFile(name, file);
            attachment.addProperty("Url", MockServer.fileUrl(name));
            return MockServer.ok(attachments(app, bid, req.get("type", "")));
        });
    }

    /**
     * Saves the sent values of the bid's own fields; submitting also needs a bid price above zero
     * and then closes the bid. A submitted bid changes no more.
     */
    private static Object update(MockServer app, Req req, boolean submit) throws IOException {
        JsonObject bid = app.store.find("bid", req.get("guid"));
        if (bid == null) {
            return MockServer.fail("没有该投标");
        }
        if ("1".equals(bid.get("Status").getAsString())) {
            return MockServer.fail("该投标已提交，不能修改");
        }
        String price = req.get("BidPrice", bid.get("BidPrice").getAsString());
        if (submit && !(price.matches("\\d+(\\.\\d+)?") && Double.parseDouble(price) > 0)) {
            return MockServer.fail("请先填写投标报价");
        }
        for (String key : new ArrayList<>(bid.keySet())) {
            if (req.params.containsKey(key) && !FIXED.contains(key)) {
                bid.addProperty(key, req.get(key));
            }
        }
        if (submit) {
            bid.addProperty("Status", "1");
        }
        return MockServer.ok(bid);
    }

    private static JsonArray attachments(MockServer app, JsonObject bid, String type) throws IOException {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : app.store.list("bid_attachment")) {
            if (a.get("BidGuid").equals(bid.get("guid")) && a.get("Type").getAsString().equals(type)) {
                list.add(a);
            }
        }
        return app.store.array(list);
    }
}
