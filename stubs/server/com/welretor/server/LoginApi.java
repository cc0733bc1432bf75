// Part of the backend stand-in: sign-in, codes, registering, resetting the password and the
// user's information (data/user.json). The SMS gateway is a plain stand-in: the code is logged.
package com.welretor.server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class LoginApi {

    private static final Map<String, String> codes = new HashMap<>();
    private static final Random random = new Random();

    /** The last code the SMS stand-in sent to this phone. */
    public static synchronized String sentCode(String phone) {
        return codes.get(phone);
    }

    static void register(MockServer app) {
        app.route("api/user/login", req -> {
            JsonObject user = user(app, req.get("userName"));
            if (user == null) {
                return MockServer.fail("用户不存在");
            }
            if (!user.get("Password").getAsString().equals(req.get("password"))) {
                return MockServer.fail("密码错误");
            }
            return MockServer.ok(open(user));
        });
        app.route("api/user/code", req -> {
            String code = String.format("%06d", random.nextInt(1000000));
            synchronized (LoginApi.class) {
                codes.put(req.get("phone"), code);
            }
            System.out.println("SMS stand-in: code " + code + " sent to " + req.get("phone"));
            return MockServer.ok(null);
        });
        app.route("api/user/register", req -> {
            String phone = req.get("phone");
            if (!req.get("code", "").equals(sentCode(phone))) {
                return MockServer.fail("验证码错误");
            }
            if (user(app, phone) != null) {
                return MockServer.fail("该手机号已注册");
            }
            JsonObject user = new JsonObject();
            user.addProperty("UserName", phone);
            user.addProperty("Password", req.get("password"));
            user.addProperty("CountryCode", req.get("countryCode"));
            return MockServer.ok(open(app.store.add("user", user)));
        });
        app.route("api/user/reset", req -> {
            JsonObject user = user(app, req.get("phone"));
            if (!req.get("code", "").equals(sentCode(req.get("phone")))) {
                return MockServer.fail("验证码错误");
            }
            if (user == null) {
                return MockServer.fail("用户不存在");
            }
            user.addProperty("Password", req.get("password"));
            return MockServer.ok(null);
        });
        app.route("api/user/perfect", req -> {
            JsonObject user = user(app, req.get("userName"));
            if (user == null) {
                return MockServer.fail("用户不存在");
            }
            user.addProperty("RealName", req.get("realName"));
            user.addProperty("Email", req.get("email"));
            user.addProperty("Company", req.get("company"));
            return MockServer.ok(open(user));
        });
    }

    private static JsonObject user(MockServer app, String userName) throws IOException {
        for (JsonObject user : app.store.list("user")) {
            if (user.get("UserName").getAsString().equals(userName)) {
                return user;
            }
        }
        return null;
    }

    /** The user as the app may see it: without the password. */
    private static JsonObject open(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("Password");
        return copy;
    }
}
