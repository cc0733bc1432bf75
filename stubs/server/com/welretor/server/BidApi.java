// Part of the backend stand-in: the bids. A bid's fields, saving and submitting them, and the
// images uploaded to a bid, by type.
package com.welretor.server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class BidApi {

    static void register(MockServer app) {
        app.route("api/bid/detail", req -> MockServer.ok(app.store.find("bid", req.get("guid"))));
        app.route("api/bid/save", req -> update(app, req, false));
        app.route("api/bid/submit", req -> update(app, req, true));
        app.route("api/bid/attachments", req -> attachments(app, req));
        app.route("api/bid/upload", req -> {
            JsonObject attachment = new JsonObject();
            attachment.addProperty("Of", req.get("guid") + "/" + req.get("type"));
            attachment.addProperty("title", req.fileNames.get("file"));
            app.store.add("bid_attachment", attachment);
            app.store.putFile("bid-" + attachment.get("guid").getAsString(), req.files.get("file"));
            return attachments(app, req);
        });
    }

    /** Saves the sent fields of the bid; submitting also closes it. */
    private static Object update(MockServer app, Req req, boolean submit) throws IOException {
        JsonObject bid = app.store.find("bid", req.get("guid"));
        req.params.forEach(bid::addProperty);
        if (submit) {
            bid.addProperty("Status", "1");
        }
        return MockServer.ok(bid);
    }

    private static Object attachments(MockServer app, Req req) throws IOException {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : app.store.list("bid_attachment")) {
            if (a.get("Of").getAsString().equals(req.get("guid") + "/" + req.get("type"))) {
                list.add(a);
            }
        }
        return MockServer.ok(app.store.array(list));
    }
}
