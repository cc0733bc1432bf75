// Part of the backend stand-in: the drop-down option lists, by field code (data/dropdown.json).
package com.welretor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class CommonApi {

    static void register(MockServer app) {
        app.route("api/common/dropdown", req -> {
            JsonObject lists = app.store.seed("dropdown").getAsJsonObject();
            JsonArray list = lists.getAsJsonArray(req.get("fieldCode", ""));
            return list == null ? MockServer.fail("没有该字段的选项") : MockServer.ok(list);
        });
    }
}
