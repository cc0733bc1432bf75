// Part of the backend stand-in: receipts (read, allot to a contract, rest money), the payment
// figures of a contract, and quality feedback records.
package com.welretor.server;

import static com.welretor.server.ContractApi.optionText;
import static com.welretor.server.ContractApi.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

class PaymentApi {

    static void register(MockServer app) {
        Store store = app.store;
        app.route("api/receipt/detail", req -> {
            JsonObject receipt = store.find("receipt", req.get("guid"));
            if (receipt == null) {
                return MockServer.fail("没有该收款");
            }
            JsonObject answer = receipt.deepCopy();
            JsonArray allotments = receipt.getAsJsonArray("Allotments");
            if (allotments.size() > 0) {
                for (String key : new String[]{"ContractNo", "ProjectName", "ArchivesNo", "Allot"}) {
                    answer.add(key, allotments.get(allotments.size() - 1).getAsJsonObject().get(key));
                }
            }
            answer.addProperty("RestMoney", rest(receipt, null).toPlainString());
            return MockServer.ok(answer);
        });
        // Allots part of the receipt to a contract (replacing that contract's former allotment) and
        // answers the money left to allot.
        app.route("api/receipt/save", req -> {
            JsonObject receipt = store.find("receipt", req.get("guid"));
            if (receipt == null) {
                return MockServer.fail("没有该收款");
            }
            String contractNo = req.get("contractNo", "");
            if (contractNo.isEmpty()) {
                return MockServer.fail("请填写合同号");
            }
            BigDecimal allot;
            try {
                allot = new BigDecimal(req.get("allot", ""));
            } catch (NumberFormatException e) {
                return MockServer.fail("请输入分配金额");
            }
            BigDecimal free = rest(receipt, contractNo);
            if (allot.signum() <= 0 || allot.compareTo(free) > 0) {
                return MockServer.fail("分配金额须大于 0 且不超过可分配金额 " + free.toPlainString());
            }
            JsonArray allotments = receipt.getAsJsonArray("Allotments");
            for (int i = allotments.size() - 1; i >= 0; i--) {
                if (text(allotments.get(i).getAsJsonObject(), "ContractNo").equals(contractNo)) {
                    allotments.remove(i);
                }
            }
            JsonObject allotment = new JsonObject();
            allotment.addProperty("ContractNo", contractNo);
            allotment.addProperty("ProjectName", req.get("projectName", ""));
            allotment.addProperty("ArchivesNo", req.get("archivesNo", ""));
            allotment.addProperty("Allot", allot);
            allotments.add(allotment);
            for (String key : new String[]{"InvoiceAttribution", "PaymentRemark"}) {
                String value = req.get(Character.toLowerCase(key.charAt(0)) + key.substring(1), text(receipt, key));
                receipt.addProperty(key, value);
                receipt.addProperty(key + "Text", optionText(store, key.equals("PaymentRemark") ? "PAYMENT_REMARK" : "INVOICE_ATTRIBUTION", value));
            }
            receipt.addProperty("InfoSupporter", req.get("infoSupporter", ""));
            receipt.addProperty("InvoiceUnit", req.get("invoiceUnit", ""));
            return MockServer.ok(rest(receipt, null).toPlainString());
        });

        // A contract's payment: the receipt it came from, and its figures over every receipt's
        // allotments to that contract.
        app.route("api/contractPayment/detail", req -> {
            JsonObject payment = store.find("contract_payment", req.get("guid"));
            if (payment == null) {
                return MockServer.fail("没有该合同收款");
            }
            JsonObject answer = payment.deepCopy();
            JsonObject receipt = store.find("receipt", text(payment, "ReceiptGuid"));
            for (String key : new String[]{"SerialNumber", "TermNumber", "OriginalMoney", "Branch", "ImportPlace", "PayDate", "RemittanceUnit", "Remark"}) {
                answer.add(key, receipt.get(key));
            }
            BigDecimal allotted = BigDecimal.ZERO;
            for (JsonObject r : store.list("receipt")) {
                for (JsonElement a : r.getAsJsonArray("Allotments")) {
                    if (text(a.getAsJsonObject(), "ContractNo").equals(text(payment, "ContractNo"))) {
                        allotted = allotted.add(a.getAsJsonObject().get("Allot").getAsBigDecimal());
                    }
                }
            }
            answer.addProperty("AllotTotalMoney", allotted.toPlainString());
            answer.addProperty("ToReceiveMoney", payment.get("EquiMoney").getAsBigDecimal()
                    .add(payment.get("InstMoney").getAsBigDecimal()).subtract(allotted).toPlainString());
            return MockServer.ok(answer);
        });

        app.route("api/feedback/detail", req -> {
            JsonObject feedback = store.find("feedback", req.get("guid"));
            if (feedback == null) {
                return MockServer.fail("没有该质量反馈");
            }
            JsonObject answer = feedback.deepCopy();
            JsonArray photos = new JsonArray();
            for (JsonElement name : feedback.getAsJsonArray("Photos")) {
                photos.add(MockServer.fileUrl(name.getAsString()));
            }
            answer.add("Photos", photos);
            return MockServer.ok(answer);
        });
    }

    /** The receipt's money not yet allotted, leaving out the allotment of the contract `except`. */
    private static BigDecimal rest(JsonObject receipt, String except) {
        BigDecimal rest = receipt.get("OriginalMoney").getAsBigDecimal();
        for (JsonElement a : receipt.getAsJsonArray("Allotments")) {
            if (!text(a.getAsJsonObject(), "ContractNo").equals(except)) {
                rest = rest.subtract(a.getAsJsonObject().get("Allot").getAsBigDecimal());
            }
        }
        return rest;
    }
}
