// Part of the backend stand-in: the quotes. A quote's project, regions by parent, agents by name,
// payment stages by type, the products' prices computed from their price figures, saving, and
// the quotation PDF on submit.
package com.welretor.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class QuoteApi {

    static void register(MockServer app) {
        app.route("api/quote/project", req -> MockServer.ok(project(app.store.find("quote", req.get("guid")))));
        app.route("api/quote/project/save", req -> {
            JsonObject quote = app.store.find("quote", req.get("guid"));
            req.params.forEach(quote::addProperty);
            return MockServer.ok(project(quote));
        });
        app.route("api/quote/regions", req -> options(app, "region", "Parent", req.get("parent"), false));
        app.route("api/quote/agents", req -> options(app, "agent", "Text", req.get("name", ""), true));
        app.route("api/quote/payment_stages", req -> MockServer.ok(app.store.seed("payment_stage").getAsJsonObject().get(req.get("type"))));
        app.route("api/quote/products", req -> MockServer.ok(products(app.store.find("quote", req.get("guid")))));
        app.route("api/quote/prices/save", req -> {
            JsonObject quote = app.store.find("quote", req.get("guid"));
            for (JsonElement e : quote.getAsJsonArray("Products")) {
                JsonObject p = e.getAsJsonObject();
                String price = req.get(p.get("guid").getAsString());
                if (price != null) {
                    p.addProperty("EqPrice", price.split(",")[0]);
                    p.addProperty("InstPrice", price.split(",")[1]);
                }
            }
            return MockServer.ok(products(quote));
        });
        app.route("api/quote/submit", req -> {
            JsonObject quote = app.store.find("quote", req.get("guid"));
            String guid = quote.get("guid").getAsString();
            List<String> lines = new ArrayList<>();
            lines.add("报价单 " + quote.get("ProjectName").getAsString());
            double total = 0;
            for (JsonObject p : products(quote)) {
                StringBuilder line = new StringBuilder(p.get("ElevatorNo").getAsString());
                for (JsonElement cell : p.getAsJsonArray("Info")) {
                    line.append(" ").append(cell.getAsString());
                }
                lines.add(line.toString());
                total += p.getAsJsonArray("Prices").get(15).getAsDouble();
            }
            lines.add(String.format("总计：%,.2f", total));
            app.store.putFile("quote_" + guid + ".pdf", Pdf.make(lines));
            Map<String, String> answer = new HashMap<>();
            answer.put("url", MockServer.fileUrl("quote_" + guid + ".pdf"));
            answer.put("guid", guid);
            return MockServer.ok(answer);
        });
    }

    /** The quote without its products. */
    private static JsonObject project(JsonObject quote) {
        JsonObject project = quote.deepCopy();
        project.remove("Products");
        return project;
    }

    /** The options of a list whose field is (or, with part, contains) the value. */
    private static Object options(MockServer app, String kind, String field, String value, boolean part) throws IOException {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : app.store.list(kind)) {
            String v = o.get(field).getAsString();
            if (part ? v.contains(value) : v.equals(value)) {
                o.add("Text_En", o.get("Text"));
                list.add(o);
            }
        }
        return MockServer.ok(app.store.array(list));
    }

    /**
     * Each product with its price columns: the amounts are unit prices times the count, the tax is
     * the install rate of the installation amount, the bonus is what the equipment price lies above
     * its floor price. Its Info gets the count and the total.
     */
    private static List<JsonObject> products(JsonObject quote) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : quote.getAsJsonArray("Products")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            double n = num(p, "Count"), eqStd = num(p, "EqStdPrice"), eq = num(p, "EqPrice");
            double instStd = num(p, "InstStdPrice"), inst = num(p, "InstPrice");
            double freight = num(p, "Freight") * n, inspection = num(p, "Inspection") * n, insurance = num(p, "Insurance") * n;
            double tax = inst * n * num(quote, "InstallRate") / 100;
            double eqTotal = eq * n + freight, instTotal = inst * n + inspection + insurance + tax;
            double[] prices = {n, eqStd, eq, eqStd * n, eq * n, freight, instStd, inst, instStd * n, inst * n,
                    inspection, insurance, tax, eqTotal, instTotal, eqTotal + instTotal, (eqStd - eq) * n,
                    (eq - num(p, "EqFloorPrice")) * n};
            p.add("Prices", MockServer.GSON.toJsonTree(prices));
            p.getAsJsonArray("Info").add((long) n);
            p.getAsJsonArray("Info").add(String.format("%,.2f", prices[15]));
            list.add(p);
        }
        return list;
    }

    /** A figure of the record; one it lacks, or left empty, is 0. */
    private static double num(JsonObject o, String key) {
        String value = o.has(key) ? o.get(key).getAsString() : "";
        return value.isEmpty() ? 0 : Double.parseDouble(value);
    }
}
