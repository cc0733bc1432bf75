// Part of the backend stand-in: contract reviews and price approvals (data/contract_review.json,
// data/price_approval.json).
package com.welretor.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

class ApprovalApi {

    static void register(MockServer app) {
        for (String kind : new String[]{"review", "price"}) {
            String seed = kind.equals("review") ? "contract_review" : "price_approval";
            app.route("api/approval/" + kind, req -> MockServer.ok(figures(app.store.find(seed, req.get("guid")))));
            app.route("api/approval/" + kind + "/decide", req -> decide(app.store.find(seed, req.get("guid")), req));
        }
        app.route("api/approval/price/save", req -> {
            JsonObject r = app.store.find("price_approval", req.get("guid"));
            r.addProperty("Price", req.get("price"));
            r.addProperty("AgentCommissionRate", req.get("agentCommissionRate"));
            return MockServer.ok(figures(r));
        });
    }

    /** Approves (result 1) or refuses: an approval hands the record to the report-to persons, if any. */
    private static Object decide(JsonObject r, Req req) {
        if (!"审批中".equals(r.get("Status").getAsString())) {
            return MockServer.fail("该审批已结束");
        }
        boolean pass = "1".equals(req.get("result"));
        JsonObject step = new JsonObject();
        step.addProperty("Node", r.get("Node").getAsString());
        step.addProperty("Person", req.get("approver", "审批人"));
        step.addProperty("Result", pass ? "同意" : "驳回");
        step.addProperty("Opinion", req.get("opinion", ""));
        step.addProperty("Time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        r.getAsJsonArray("Flows").add(step);
        String reportTo = req.get("reportTo", "");
        if (pass && !reportTo.isEmpty()) {
            r.addProperty("Node", reportTo + "审批");
        } else {
            r.addProperty("Status", pass ? "已通过" : "已驳回");
            r.addProperty("Node", "");
        }
        return MockServer.ok(figures(r));
    }

    /** A review's product count; a price approval's contract total and float rate. */
    private static JsonObject figures(JsonObject r) {
        if (r.has("Products")) {
            int count = 0;
            for (JsonElement p : r.getAsJsonArray("Products")) {
                count += p.getAsJsonObject().get("Count").getAsInt();
            }
            r.addProperty("ProductTotal", count);
            return r;
        }
        double price = r.get("Price").getAsDouble();
        double net = price * (1 - r.get("AgentCommissionRate").getAsDouble() / 100);
        r.add("TotalPrice", round(price + r.get("InstContractTotal").getAsDouble()));
        r.add("FloatRate", round((net / r.get("StandardPrice").getAsDouble() - 1) * 100));
        return r;
    }

    private static JsonPrimitive round(double value) {
        return new JsonPrimitive(BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP));
    }
}
