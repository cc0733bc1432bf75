// Part of the backend stand-in: contracts (read, save the remark, submit, make the contract file,
// cancel products) and contract changes (read, move from state to state).
package com.welretor.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

class ContractApi {

    static void register(MockServer app) {
        Store store = app.store;
        app.route("api/contract/detail", req -> MockServer.ok(store.find("contract", req.get("guid"))));
        app.route("api/contract/saveRemark", req -> set(store.find("contract", req.get("guid")), "Remark", req.get("remark")));
        app.route("api/contract/submit", req -> set(store.find("contract", req.get("guid")), "Status", "1"));
        app.route("api/contract/generate", req -> {
            JsonObject c = store.find("contract", req.get("guid"));
            List<String> lines = new ArrayList<>(List.of("电梯买卖合同 " + text(c, "ContractNo"), "项目：" + text(c, "ProjectInfo"),
                    "代理商：" + text(c, "Agent")));
            for (JsonElement p : c.getAsJsonArray("Products")) {
                JsonObject product = p.getAsJsonObject();
                lines.add(text(product, "ProductNo") + " " + text(product, "Name") + " × " + text(product, "Count"));
            }
            String name = "contract_" + text(c, "ContractNo") + "_" + (c.getAsJsonArray("Files").size() + 1) + ".pdf";
            store.putFile(name, Pdf.make(lines));
            c.getAsJsonArray("Files").add(MockServer.fileUrl(name));
            return MockServer.ok(c);
        });
        app.route("api/productCancel/save", req -> {
            JsonObject c = store.find("contract", req.get("guid"));
            List<String> checked = List.of(req.get("productNos").split(","));
            for (JsonElement p : c.getAsJsonArray("Products")) {
                p.getAsJsonObject().addProperty("Checked", checked.contains(text(p.getAsJsonObject(), "ProductNo")));
            }
            c.addProperty("CancelSubmitted", req.get("submit"));
            return set(c, "CancelDescription", req.get("description"));
        });

        app.route("api/contractChange/detail", req -> MockServer.ok(store.find("contract_change", req.get("guid"))));
        // Each move sets the change's state, keeps the values sent and notes it in the history.
        String[][] moves = {{"cancel", "4", "取消"}, {"submit", "1", "提交"}, {"reject", "0", "驳回"}, {"approve", "2", "同意"}};
        for (String[] move : moves) {
            app.route("api/contractChange/" + move[0], req -> {
                JsonObject change = store.find("contract_change", req.get("guid"));
                for (String key : new String[]{"ReplyDate", "Reason", "ReasonText", "Description"}) {
                    change.addProperty(key, req.get(key, text(change, key)));
                }
                change.getAsJsonArray("History").add(LocalDate.now() + " " + move[2]);
                return set(change, "Status", move[1]);
            });
        }
    }

    private static Object set(JsonObject record, String key, String value) {
        record.addProperty(key, value);
        return MockServer.ok(record);
    }

    static String text(JsonObject o, String key) {
        return o.get(key).getAsString();
    }
}
