// Part of the backend stand-in: the quotes. A quote's project (with the texts of its picked
// values), regions by parent, agents by name, payment stages by type, the products' prices
// computed from their price figures, saving, submitting and the quotation PDF.
package com.welretor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class QuoteApi {

    /** The project's picked fields and the drop-down field code of their options. */
    private static final String[][] PICKS = {{"EqContract", "EqContract"}, {"IsBidding", "YesNo"},
            {"Transportation", "Transportation"}, {"InstallContract", "InstallContract"},
            {"InstallCompany", "InstallCompany"}, {"InstallRate", "InstallRate"}, {"HasIntroducer", "YesNo"},
            {"BidBond", "YesNo"}, {"BidBondType", "BondType"}, {"ChangePerformanceBond", "YesNo"},
            {"PerformanceBond", "YesNo"}, {"PerfPayType", "BondType"}, {"LetterFormat", "LetterFormat"},
            {"LetterTerm", "LetterTerm"}, {"PayMethod", "PayMethod"}, {"PayType", "PayType"}};
    /** The other fields the app may change. */
    private static final String[] FIELDS = {"ProjectName", "Province", "City", "Area", "Other", "BidFee",
            "FreeInsurance", "Agent", "DeliveryAddress", "Explain", "BidCost", "Payee", "PerfCost", "PerfPayee",
            "AfterPayCost", "ReturnCondition", "Remarks", "NonStandard"};

    static void register(MockServer app) {
        app.route("api/quote/project", req -> {
            JsonObject quote = app.store.find("quote", req.get("guid"));
            return quote == null ? MockServer.fail("没有该报价") : MockServer.ok(project(app, quote));
        });
        app.route("api/quote/project/save", req -> {
            JsonObject quote = app.store.find("quote", req.get("guid"));
            if (quote == null) {
                return MockServer.fail("没有该报价");
            }
            for (String[] pick : PICKS) {
                quote.addProperty(pick[0], req.get(pick[0], ""));
            }
            for (String field : FIELDS) {
                quote.addProperty(field, req.get(field, ""));
            }
            return MockServer.ok(project(app, quote));
        });
        app.route("api/quote/regions", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject region : app.store.list("region")) {
                if (region.get("Parent").getAsString().equals(req.get("parent", "0"))) {
                    list.add(option(region.get("Name").getAsString(), region.get("guid").getAsString()));
                }
            }
            return MockServer.ok(list);
        });
        app.route("api/quote/agents", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject agent : app.store.list("agent")) {
                if (agent.get("Name").getAsString().contains(req.get("name", ""))) {
                    list.add(option(agent.get("Name").getAsString(), agent.get("guid").getAsString()));
                }
            }
            return MockServer.ok(list);
        });
        app.route("api/quote/payment_stages", req -> {
            Map<String, List<Map<String, String>>> stages = new HashMap<>();
            stages.put("eq", new ArrayList<>());
            stages.put("inst", new ArrayList<>());
            for (JsonObject stage : app.store.list("payment_stage")) {
                if (stage.get("PayType").getAsString().equals(req.get("type"))) {
                    Map<String, String> row = new HashMap<>();
                    row.put("title", stage.get("Stage").getAsString());
                    row.put("content", stage.get("Percent").getAsString() + "%");
                    stages.get(stage.get("Kind").getAsString()).add(row);
                }
            }
            return MockServer.ok(stages);
        });
        app.route("api/quote/products", req -> {
            JsonObject quote = app.store.find("quote", req.get("guid"));
            return quote == null ? MockServer.fail("没有该报价") : MockServer.ok(products(quote));
        });
        app.route("api/quote/prices/save", req -> {
            JsonObject quote = app.store.find("quote", req.get("guid"));
            if (quote == null) {
                return MockServer.fail("没有该报价");
            }
            JsonObject prices = MockServer.json(req.get("prices"));
            for (Map.Entry<String, JsonElement> e : prices.entrySet()) {
                JsonArray price = e.getValue().getAsJsonArray();
                if (price.get(0).getAsDouble() < 0 || price.get(1).getAsDouble() < 0) {
                    return MockServer.fail("价格不能为负数");
                }
            }
            for (JsonElement p : quote.getAsJsonArray("Products")) {
                JsonArray price = prices.getAsJsonArray(p.getAsJsonObject().get("guid").getAsString());
                if (price != null) {
                    p.getAsJsonObject().addProperty("EqPrice", price.get(0).getAsString());
                    p.getAsJsonObject().addProperty("InstPrice", price.get(1).getAsString());
                }
            }
            return MockServer.ok(products(quote));
        });
        app.route("api/quote/submit", req -> {
            JsonObject quote = app.store.find("quote", req.get("guid"));
            if (quote == null) {
                return MockServer.fail("没有该报价");
            }
            if (str(quote, "PayMethod").isEmpty()) {
                return MockServer.fail("请先填写付款方式");
            }
            List<Map<String, Object>> products = products(quote);
            for (Map<String, Object> p : products) {
                if (((double[]) p.get("Prices"))[2] <= 0) {
                    return MockServer.fail(p.get("ElevatorNo") + " 未报价");
                }
            }
            quote.addProperty("Status", "1");
            String name = "quote_" + quote.get("guid").getAsString() + ".pdf";
            app.store.putFile(name, Pdf.make(document(app, quote, products)));
            Map<String, String> answer = new HashMap<>();
            answer.put("url", MockServer.fileUrl(name));
            answer.put("guid", quote.get("guid").getAsString());
            return MockServer.ok(answer);
        });
    }

    /** The quote without its products, with the text of each picked value, region and agent. */
    private static JsonObject project(MockServer app, JsonObject quote) throws IOException {
        JsonObject project = quote.deepCopy();
        project.remove("Products");
        for (String field : FIELDS) {
            project.addProperty(field, str(quote, field));
        }
        JsonObject lists = app.store.seed("dropdown").getAsJsonObject();
        for (String[] pick : PICKS) {
            String text = "";
            for (JsonElement option : lists.getAsJsonArray(pick[1])) {
                if (option.getAsJsonObject().get("Value").getAsString().equals(str(quote, pick[0]))) {
                    text = option.getAsJsonObject().get("Text").getAsString();
                }
            }
            project.addProperty(pick[0], str(quote, pick[0]));
            project.addProperty(pick[0] + "Text", text);
        }
        for (String key : new String[]{"Province", "City", "Area"}) {
            JsonObject region = app.store.find("region", str(quote, key));
            project.addProperty(key + "Text", region == null ? "" : region.get("Name").getAsString());
        }
        JsonObject agent = app.store.find("agent", str(quote, "Agent"));
        project.addProperty("AgentText", agent == null ? "" : agent.get("Name").getAsString());
        project.addProperty("SaleManager", agent == null ? "" : agent.get("Manager").getAsString());
        project.addProperty("SaleAgent", agent == null ? "" : agent.get("Contact").getAsString());
        return project;
    }

    /**
     * Each product with its price columns: the amounts are unit prices times the count; freight
     * counts only with transportation included, the insurance only when it is free, the tax is the
     * install rate of the installation amount; the bonus is what the equipment price lies above the
     * floor price.
     */
    private static List<Map<String, Object>> products(JsonObject quote) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : quote.getAsJsonArray("Products")) {
            JsonObject p = e.getAsJsonObject();
            double n = num(p, "Count");
            double eqStd = num(p, "EqStdPrice"), eq = num(p, "EqPrice"), instStd = num(p, "InstStdPrice"), inst = num(p, "InstPrice");
            double freight = "1".equals(str(quote, "Transportation")) ? num(p, "Freight") * n : 0;
            double inspection = num(p, "Inspection") * n;
            double insurance = "1".equals(str(quote, "FreeInsurance")) ? num(p, "Insurance") * n : 0;
            double tax = inst * n * num(quote, "InstallRate") / 100;
            double eqTotal = eq * n + freight, instTotal = inst * n + inspection + insurance + tax;
            Map<String, Object> row = new HashMap<>();
            for (String key : new String[]{"guid", "ElevatorNo", "ProductName", "Model", "Load", "Speed", "Floors"}) {
                row.put(key, str(p, key));
            }
            row.put("Prices", new double[]{n, eqStd, eq, eqStd * n, eq * n, freight, instStd, inst, instStd * n, inst * n,
                    inspection, insurance, tax, eqTotal, instTotal, eqTotal + instTotal, (eqStd - eq) * n,
                    (eq - num(p, "EqFloorPrice")) * n});
            list.add(row);
        }
        return list;
    }

    private static List<String> document(MockServer app, JsonObject quote, List<Map<String, Object>> products) throws IOException {
        JsonObject project = project(app, quote);
        List<String> lines = new ArrayList<>();
        lines.add("报价单 " + str(project, "ProjectNo"));
        lines.add("项目名称：" + project.get("ProjectName").getAsString());
        lines.add("客户：" + str(project, "Customer"));
        lines.add("地址：" + project.get("ProvinceText").getAsString() + project.get("CityText").getAsString()
                + project.get("AreaText").getAsString() + project.get("Other").getAsString());
        lines.add("付款方式：" + project.get("PayMethodText").getAsString() + " " + project.get("PayTypeText").getAsString());
        double[] sums = new double[18];
        for (Map<String, Object> p : products) {
            double[] prices = (double[]) p.get("Prices");
            lines.add(p.get("ElevatorNo") + " " + p.get("ProductName") + " " + p.get("Model") + " 载重" + p.get("Load")
                    + "kg 速度" + p.get("Speed") + "m/s 层站" + p.get("Floors"));
            lines.add("  台数 " + fmt(prices[0]) + "  设备总价 " + fmt(prices[13]) + "  安装总价 " + fmt(prices[14]));
            for (int i = 0; i < sums.length; i++) {
                sums[i] += prices[i];
            }
        }
        lines.add("设备合计：" + fmt(sums[13]));
        lines.add("安装合计：" + fmt(sums[14]));
        lines.add("总计：" + fmt(sums[15]));
        return lines;
    }

    private static JsonObject option(String text, String value) {
        JsonObject option = new JsonObject();
        option.addProperty("Text", text);
        option.addProperty("Text_En", text);
        option.addProperty("Value", value);
        return option;
    }

    /** A field's text; a field the record lacks is empty. */
    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static double num(JsonObject o, String key) {
        String value = str(o, key);
        return value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    private static String fmt(double value) {
        return String.format("%,.2f", value);
    }
}
