// Part of the backend stand-in: contract reviews and project price approvals, each with its
// approval flow (data/contract_review.json, data/price_approval.json).
package com.welretor.server;

import com.google.gson.JsonArray;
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
            step(r, req, "调整价格", "价格 " + req.get("price") + "，代理佣金率 " + req.get("agentCommissionRate") + "%");
            return MockServer.ok(figures(r));
        });
    }

    /**
     * Approves (result 1) or refuses. An approval with report-to persons hands the record to them;
     * otherwise the decision ends it.
     */
    private static Object decide(JsonObject r, Req req) {
        if (!"审批中".equals(r.get("Status").getAsString())) {
            return MockServer.fail("该审批已结束");
        }
        boolean pass = "1".equals(req.get("result"));
        step(r, req, pass ? "同意" : "驳回", req.get("opinion", ""));
        String reportTo = req.get("reportTo", "");
        if (pass && !reportTo.isEmpty()) {
            r.addProperty("Node", reportTo + "审批");
        } else {
            r.addProperty("Status", pass ? "已通过" : "已驳回");
            r.addProperty("Node", "");
        }
        return MockServer.ok(figures(r));
    }

    private static void step(JsonObject r, Req req, String result, String opinion) {
        JsonObject step = new JsonObject();
        step.addProperty("Node", r.get("Node").getAsString());
        step.addProperty("Person", req.get("approver", "审批人"));
        step.addProperty("Result", result);
        step.addProperty("Opinion", opinion);
        step.addProperty("Time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        r.getAsJsonArray("Flows").add(step);
    }

    /**
     * The figures computed from the record: a review's product count; a price approval's totals,
     * float rates and contribution margins (CM2) from the price, the agent commission rate, the
     * standard price, the costs, the fees and the promises.
     */
    private static JsonObject figures(JsonObject r) {
        if (r.has("Products")) {
            r.addProperty("ProductTotal", (int) sum(r.getAsJsonArray("Products"), "Count"));
            return r;
        }
        double price = num(r, "Price");
        double standard = num(r, "StandardPrice");
        double inst = num(r, "InstContractTotal");
        double net = price * (1 - num(r, "AgentCommissionRate") / 100);
        double fees = sum(r.getAsJsonArray("FrontServiceFees"), "Amount");
        double promises = sum(r.getAsJsonArray("Promises"), "Amount");
        double eqCm2 = net - num(r, "EqCost");
        double projectEqCm2 = eqCm2 - num(r, "EquiObligatePriceForSale");
        double projectInstCm2 = inst - num(r, "InstCost") - num(r, "InstOtherPriceForSale");
        double projectCm2 = projectEqCm2 + projectInstCm2 - num(r, "BidPoundage") - fees;
        r.add("TotalPrice", round(price + inst));
        r.add("FloatRate", round((net / standard - 1) * 100));
        r.add("FLCM2Price", round(eqCm2));
        r.add("FLCM2Rate", round(eqCm2 / net * 100));
        r.add("FCCM2Rate", round(projectInstCm2 / inst * 100));
        r.add("ProjectRealRate", round(((net - num(r, "EquiObligatePriceForSale") - fees) / standard - 1) * 100));
        r.add("ProjectFlEqCM2", round(projectEqCm2));
        r.add("ProjectFlInstCM2", round(projectInstCm2));
        r.add("ProjectFlCM2", round(projectCm2));
        r.add("FCCMIIRateEqui", round((projectEqCm2 - promises) / net * 100));
        r.add("FCCMII", round(projectCm2 - promises));
        r.add("FCCMIIRate", round((projectCm2 - promises) / (net + inst) * 100));
        r.addProperty("PromisesCount", r.getAsJsonArray("Promises").size());
        return r;
    }

    private static double num(JsonObject r, String name) {
        return r.get(name).getAsDouble();
    }

    private static double sum(JsonArray items, String name) {
        double sum = 0;
        for (JsonElement item : items) {
            sum += num(item.getAsJsonObject(), name);
        }
        return sum;
    }

    private static JsonPrimitive round(double value) {
        return new JsonPrimitive(BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP));
    }
}
