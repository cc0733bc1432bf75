// Part of the backend stand-in: a project's progress (its fifteen
// steps, data/project_progress.json) and the agreed delivery; the escalator price, computed from
// the price table (data/esc_price.json), and the saved escalator schemes (data/esc_scheme.json).
package com.welretor.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class ProjectApi {

    /** The index of 排产 in a project's Steps (the order of the project-tracking page's lists). */
    private static final int SCHEDULING = 11;

    static void register(MockServer app) {
        app.route("api/project/progress", req -> MockServer.ok(app.store.find("project_progress", req.get("guid"))));

        app.route("api/project/delivery", req -> {
            JsonObject project = app.store.find("project_progress", req.get("guid"));
            JsonObject step = project.getAsJsonArray("Steps").get(SCHEDULING).getAsJsonObject();
            step.addProperty("Done", true);
            step.addProperty("Date", LocalDate.now().toString());
            return MockServer.ok(project);
        });

        // Price: the table's row for the step width and angle, plus each metre of rise above the
        // base rise; times the quantity.
        app.route("api/esc/price", req -> {
            JsonObject scheme = new JsonObject();
            req.params.forEach(scheme::addProperty);
            double rise = number(scheme, "Rise");
            JsonObject tables = app.store.seed("esc_price").getAsJsonObject();
            for (JsonElement e : tables.getAsJsonArray("Prices")) {
                JsonObject row = e.getAsJsonObject();
                if (number(row, "StepWidth") == number(scheme, "StepWidth") && number(row, "Angle") == number(scheme, "Angle")) {
                    double unit = number(row, "Price") + Math.max(0, rise - number(tables, "BaseRise")) * number(row, "PerMeter");
                    scheme.addProperty("Price", Math.round(unit * number(scheme, "Quantity")));
                    scheme.addProperty("Date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                    return MockServer.ok(app.store.add("esc_scheme", scheme));
                }
            }
            return MockServer.fail("没有该梯级宽度和倾斜角度的价格");
        });

        app.route("api/esc/collection", req -> {
            List<JsonObject> list = new ArrayList<>(app.store.list("esc_scheme"));
            Comparator<JsonObject> order = "Price".equals(req.get("sort"))
                    ? Comparator.comparingDouble(o -> number(o, "Price"))
                    : Comparator.comparing(o -> o.get("Date").getAsString());
            list.sort("asc".equals(req.get("order")) ? order : order.reversed());
            return MockServer.ok(app.store.array(list));
        });
    }

    private static double number(JsonObject o, String name) {
        return o.get(name).getAsDouble();
    }
}
