// Part of the backend stand-in: the endpoints of this area. A project's progress (its fifteen
// steps, data/project_progress.json) and the agreed delivery; the escalator price, computed from
// the price tables (data/esc_price.json), and the saved escalator schemes (data/esc_scheme.json).
package com.welretor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

class ProjectApi {

    /**
     * A project's Steps are, in order: 项目申请, 项目审批, 报价申请, 报价审批, 合同申请, 合同评审, 合同生效,
     * 投标登记, 预付款, 合同收款, 到账分配, 排产, 合同变更, 产品取消, 质量反馈. Two of them by index:
     */
    private static final int CONTRACT_EFFECTIVE = 6, SCHEDULING = 11;
    /** The escalator's parameters: step width (mm), angle (°), rise (m), quantity; the hoistway's span and pit depth (mm). */
    private static final String[] PARAMS = {"StepWidth", "Angle", "Rise", "Quantity", "Span", "PitDepth"};

    static void register(MockServer app) {
        app.route("api/project/progress", req -> {
            JsonObject project = app.store.find("project_progress", req.get("guid"));
            return project == null ? MockServer.fail("没有该项目") : MockServer.ok(project);
        });

        // The delivery can be agreed once the contract is in effect, and only once.
        app.route("api/project/delivery", req -> {
            JsonObject project = app.store.find("project_progress", req.get("guid"));
            if (project == null) {
                return MockServer.fail("没有该项目");
            }
            if (!"1".equals(req.get("status"))) {
                return MockServer.fail("未同意交付");
            }
            JsonArray steps = project.getAsJsonArray("Steps");
            if (!steps.get(CONTRACT_EFFECTIVE).getAsJsonObject().get("Done").getAsBoolean()) {
                return MockServer.fail("合同未生效，不能排产");
            }
            JsonObject step = steps.get(SCHEDULING).getAsJsonObject();
            if (step.get("Done").getAsBoolean()) {
                return MockServer.fail("已同意交付，不能重复提交");
            }
            step.addProperty("Done", true);
            step.addProperty("Date", LocalDate.now().toString());
            return MockServer.ok(project);
        });

        // Price: the table's row for the step width and angle, plus each metre of rise above the
        // base rise; times the quantity. The hoistway must give the escalator room.
        app.route("api/esc/price", req -> {
            JsonObject scheme = new JsonObject();
            for (String name : PARAMS) {
                String value = req.get(name, "");
                if (!value.matches("\\d+(\\.\\d+)?")) {
                    return MockServer.fail("参数须为数字");
                }
                scheme.addProperty(name, value);
            }
            double width = number(scheme, "StepWidth"), angle = number(scheme, "Angle"), rise = number(scheme, "Rise");
            JsonObject tables = app.store.seed("esc_price").getAsJsonObject();
            JsonObject row = null;
            for (JsonElement e : tables.getAsJsonArray("Prices")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("StepWidth").getAsDouble() == width && o.get("Angle").getAsDouble() == angle) {
                    row = o;
                }
            }
            if (row == null) {
                return MockServer.fail("没有该梯级宽度和倾斜角度的价格");
            }
            if (rise > row.get("MaxRise").getAsDouble()) {
                return MockServer.fail("提升高度超出范围，最大 " + row.get("MaxRise").getAsString() + " 米");
            }
            long span = Math.round(rise * 1000 / Math.tan(Math.toRadians(angle)) + 2 * tables.get("Landing").getAsDouble());
            if (number(scheme, "Span") < span) {
                return MockServer.fail("水平跨距不足，至少 " + span + " 毫米");
            }
            if (number(scheme, "PitDepth") < tables.get("MinPitDepth").getAsDouble()) {
                return MockServer.fail("底坑深度不足，至少 " + tables.get("MinPitDepth").getAsString() + " 毫米");
            }
            double unit = row.get("Price").getAsDouble()
                    + Math.max(0, rise - tables.get("BaseRise").getAsDouble()) * row.get("PerMeter").getAsDouble();
            scheme.addProperty("Price", Math.round(unit * number(scheme, "Quantity")));
            scheme.addProperty("Date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            return MockServer.ok(app.store.add("esc_scheme", scheme));
        });

        app.route("api/esc/collection", req -> {
            String sort = "Price".equals(req.get("sort")) ? "Price" : "Date";
            List<JsonObject> list = new ArrayList<>(app.store.list("esc_scheme"));
            Comparator<JsonObject> order = "Price".equals(sort)
                    ? Comparator.comparingDouble(o -> number(o, "Price"))
                    : Comparator.comparing(o -> o.get("Date").getAsString());
            list.sort("asc".equals(req.get("order")) ? order : order.reversed());
            return MockServer.ok(app.store.array(list));
        });

        app.route("api/esc/delete", req -> {
            List<String> guids = Arrays.asList(req.get("guids", "").split(","));
            List<JsonObject> list = app.store.list("esc_scheme");
            int before = list.size();
            list.removeIf(o -> guids.contains(o.get("guid").getAsString()));
            return before == list.size() ? MockServer.fail("没有要删除的方案") : MockServer.ok(before - list.size());
        });
    }

    private static double number(JsonObject o, String name) {
        return o.get(name).getAsDouble();
    }
}
