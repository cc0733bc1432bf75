// Part of the backend stand-in: contracts (read, save the remark, submit, make the contract file),
// contract changes (read, cancel, submit, reject, approve, history) and product cancellations.
package com.welretor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class ContractApi {

    /** Change states: a draft (or a rejected change) can be cancelled or submitted; a submitted one rejected or approved. */
    static final String DRAFT = "0", SUBMITTED = "1", APPROVED = "2", REJECTED = "3", CANCELLED = "4";

    static void register(MockServer app) {
        Store store = app.store;
        app.route("api/contract/detail", req -> found(store.find("contract", req.get("guid"))));
        app.route("api/contract/saveRemark", req -> {
            JsonObject c = store.find("contract", req.get("guid"));
            if (c == null || submitted(c)) {
                return MockServer.fail(c == null ? "没有该合同" : "合同已提交，不能修改");
            }
            c.addProperty("Remark", req.get("remark", ""));
            return MockServer.ok(c);
        });
        app.route("api/contract/submit", req -> {
            JsonObject c = store.find("contract", req.get("guid"));
            if (c == null || submitted(c)) {
                return MockServer.fail(c == null ? "没有该合同" : "合同已提交");
            }
            c.addProperty("Status", SUBMITTED);
            return MockServer.ok(c);
        });
        app.route("api/contract/generate", req -> {
            JsonObject c = store.find("contract", req.get("guid"));
            if (c == null) {
                return MockServer.fail("没有该合同");
            }
            List<String> lines = new ArrayList<>(Arrays.asList("电梯买卖合同 " + text(c, "ContractNo"),
                    "项目：" + text(c, "ProjectInfo"), "项目属性：" + text(c, "ProjectAttr"), "代理商：" + text(c, "Agent")));
            for (JsonElement p : c.getAsJsonArray("Products")) {
                JsonObject product = p.getAsJsonObject();
                lines.add(text(product, "ProductNo") + " " + text(product, "Name") + " × " + text(product, "Count"));
            }
            lines.add("备注：" + text(c, "Remark"));
            JsonArray files = c.getAsJsonArray("Files");
            String name = "contract_" + text(c, "ContractNo") + "_" + (files.size() + 1) + ".pdf";
            store.putFile(name, Pdf.make(lines));
            JsonObject file = new JsonObject();
            file.addProperty("Name", name);
            file.addProperty("Url", MockServer.fileUrl(name));
            files.add(file);
            return MockServer.ok(c);
        });

        app.route("api/contractChange/detail", req -> found(store.find("contract_change", req.get("guid"))));
        app.route("api/contractChange/history", req -> {
            JsonObject change = store.find("contract_change", req.get("guid"));
            return change == null ? MockServer.fail("没有该变更") : MockServer.ok(change.get("History"));
        });
        app.route("api/contractChange/cancel", req -> move(store, req, "取消", CANCELLED, DRAFT, REJECTED));
        app.route("api/contractChange/reject", req -> move(store, req, "驳回", REJECTED, SUBMITTED));
        app.route("api/contractChange/approve", req -> move(store, req, "同意", APPROVED, SUBMITTED));
        app.route("api/contractChange/submit", req -> {
            if (req.get("reason", "").isEmpty()) {
                return MockServer.fail("请选择变更原因");
            }
            Object answer = move(store, req, "提交", SUBMITTED, DRAFT, REJECTED);
            JsonObject change = store.find("contract_change", req.get("guid"));
            if (change != null && SUBMITTED.equals(text(change, "Status"))) {
                change.addProperty("ReplyDate", req.get("replyDate", ""));
                change.addProperty("Reason", req.get("reason"));
                change.addProperty("ReasonText", optionText(store, "CHANGE_REASON", req.get("reason")));
                change.addProperty("Description", req.get("description", ""));
            }
            return answer;
        });

        app.route("api/productCancel/detail", req -> {
            JsonObject c = store.find("contract", req.get("guid"));
            return c == null ? MockServer.fail("没有该合同") : MockServer.ok(cancellation(store, c));
        });
        app.route("api/productCancel/save", req -> saveCancellation(store, req, false));
        app.route("api/productCancel/submit", req -> saveCancellation(store, req, true));
    }

    /** Moves a change from one of the states `from` to `to`, noting it in its history. */
    private static Object move(Store store, Req req, String action, String to, String... from) throws Exception {
        JsonObject change = store.find("contract_change", req.get("guid"));
        if (change == null) {
            return MockServer.fail("没有该变更");
        }
        if (!Arrays.asList(from).contains(text(change, "Status"))) {
            return MockServer.fail("该变更当前不能" + action);
        }
        change.addProperty("Status", to);
        change.getAsJsonArray("History").add(LocalDate.now() + " " + action);
        return MockServer.ok(change);
    }

    /** The contract's products, each checked when the contract's cancellation holds it. */
    private static JsonObject cancellation(Store store, JsonObject contract) throws Exception {
        JsonObject saved = saved(store, contract);
        List<String> checked = saved == null ? new ArrayList<>() : Arrays.asList(text(saved, "ProductNos").split(","));
        JsonArray products = new JsonArray();
        for (JsonElement p : contract.getAsJsonArray("Products")) {
            JsonObject product = p.getAsJsonObject().deepCopy();
            product.addProperty("Checked", checked.contains(text(product, "ProductNo")));
            products.add(product);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("ContractGuid", text(contract, "guid"));
        answer.addProperty("ContractNo", text(contract, "ContractNo"));
        answer.addProperty("Description", saved == null ? "" : text(saved, "Description"));
        answer.addProperty("Status", saved == null ? DRAFT : text(saved, "Status"));
        answer.add("Products", products);
        return answer;
    }

    private static Object saveCancellation(Store store, Req req, boolean submit) throws Exception {
        JsonObject contract = store.find("contract", req.get("guid"));
        if (contract == null) {
            return MockServer.fail("没有该合同");
        }
        String productNos = req.get("productNos", "");
        if (productNos.isEmpty()) {
            return MockServer.fail("请选择要取消的产品");
        }
        List<String> known = new ArrayList<>();
        for (JsonElement p : contract.getAsJsonArray("Products")) {
            known.add(text(p.getAsJsonObject(), "ProductNo"));
        }
        for (String no : productNos.split(",")) {
            if (!known.contains(no)) {
                return MockServer.fail("合同中没有产品 " + no);
            }
        }
        JsonObject saved = saved(store, contract);
        if (saved == null) {
            saved = new JsonObject();
            saved.addProperty("ContractGuid", text(contract, "guid"));
            store.add("product_cancel", saved);
        } else if (SUBMITTED.equals(text(saved, "Status"))) {
            return MockServer.fail("产品取消已提交，不能修改");
        }
        saved.addProperty("ProductNos", productNos);
        saved.addProperty("Description", req.get("description", ""));
        saved.addProperty("Status", submit ? SUBMITTED : DRAFT);
        return MockServer.ok(cancellation(store, contract));
    }

    /** The contract's product cancellation, null before the first save. */
    private static JsonObject saved(Store store, JsonObject contract) throws Exception {
        for (JsonObject o : store.list("product_cancel")) {
            if (text(o, "ContractGuid").equals(text(contract, "guid"))) {
                return o;
            }
        }
        return null;
    }

    private static Object found(JsonObject record) {
        return record == null ? MockServer.fail("没有该记录") : MockServer.ok(record);
    }

    private static boolean submitted(JsonObject contract) {
        return SUBMITTED.equals(text(contract, "Status"));
    }

    /** The text of a drop-down option, by its field code and value. */
    static String optionText(Store store, String fieldCode, String value) throws Exception {
        for (JsonElement option : store.seed("dropdown").getAsJsonObject().getAsJsonArray(fieldCode)) {
            if (text(option.getAsJsonObject(), "Value").equals(value)) {
                return text(option.getAsJsonObject(), "Text");
            }
        }
        return "";
    }

    static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
