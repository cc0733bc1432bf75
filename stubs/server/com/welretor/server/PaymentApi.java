// Part of the backend stand-in: receipts (read, allot to a contract, rest money), the payment
// figures of a contract, and quality feedback records.
package com.welretor.server;

import static com.welretor.server.ContractApi.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Map;

class PaymentApi {

    static void register(MockServer app) {
        Store store = app.store;
        app.route("api/receipt/detail", req -> receipt(store.find("receipt", req.get("guid"))));
        app.route("api/receipt/save", req -> {
            JsonObject receipt = store.find("receipt", req.get("guid"));
            JsonObject allotment = new JsonObject();
            for (String key : new String[]{"ContractNo", "ProjectName", "ArchivesNo", "Allot"}) {
                allotment.addProperty(key, req.get(key));
            }
            receipt.getAsJsonArray("Allotments").add(allotment);
            for (String key : new String[]{"InfoSupporter", "InvoiceUnit", "InvoiceAttribution", "PaymentRemark"}) {
                receipt.addProperty(key, req.get(key));
                receipt.addProperty(key + "Text", req.get(key + "Text"));
            }
            return receipt(receipt);
        });

        // A contract's payment: the receipt it came from, and its figures over every receipt's
        // allotments to that contract.
        app.route("api/contractPayment/detail", req -> {
            JsonObject payment = store.find("contract_payment", req.get("guid"));
            JsonObject answer = store.find("receipt", text(payment, "ReceiptGuid")).deepCopy();
            answer.remove("Allotments");
            BigDecimal allotted = BigDecimal.ZERO;
            for (JsonObject r : store.list("receipt")) {
                for (JsonElement a : r.getAsJsonArray("Allotments")) {
                    if (text(a.getAsJsonObject(), "ContractNo").equals(text(payment, "ContractNo"))) {
                        allotted = allotted.add(a.getAsJsonObject().get("Allot").getAsBigDecimal());
                    }
                }
            }
            answer.addProperty("AllotTotalMoney", allotted);
            answer.addProperty("ToReceiveMoney", payment.get("EquiMoney").getAsBigDecimal()
                    .add(payment.get("InstMoney").getAsBigDecimal()).subtract(allotted));
            return MockServer.ok(merge(answer, payment));
        });

        app.route("api/feedback/detail", req -> {
            JsonObject answer = store.find("feedback", req.get("guid")).deepCopy();
            JsonArray photos = new JsonArray();
            for (JsonElement name : answer.getAsJsonArray("Photos")) {
                photos.add(MockServer.fileUrl(name.getAsString()));
            }
            answer.add("Photos", photos);
            return MockServer.ok(answer);
        });
    }

    /** The receipt with its latest allotment and the money not yet allotted. */
    private static Object receipt(JsonObject receipt) {
        JsonObject answer = receipt.deepCopy();
        BigDecimal rest = answer.get("OriginalMoney").getAsBigDecimal();
        for (JsonElement a : (JsonArray) answer.remove("Allotments")) {
            rest = rest.subtract(a.getAsJsonObject().get("Allot").getAsBigDecimal());
            merge(answer, a.getAsJsonObject());
        }
        answer.addProperty("RestMoney", rest);
        return MockServer.ok(answer);
    }

    private static JsonObject merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            into.add(e.getKey(), e.getValue());
        }
        return into;
    }
}
