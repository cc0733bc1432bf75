// Part of the backend stand-in: sign-in, codes, registering, resetting the password and the
// user's information (data/user.json). The SMS gateway is a plain stand-in: the code is logged.
package com.welretor.server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public class LoginApi {

    private static final Map<String, String> codes = new ConcurrentHashMap<>();

    /** The last code the SMS stand-in sent to this phone. */
    public static String sentCode(String phone) {
        return codes.get(phone);
    }

    static void register(MockServer app) {
        app.route("api/user/login", req -> {
            JsonObject user = user(app, req.get("userName"));
            if (user == null || !user.get("Password").getAsString().equals(req.get("password"))) {
                return MockServer.fail("用户名或密码错误");
            }
            return MockServer.ok(user);
        });
        app.route("api/user/code", req -> {
            String code = String.valueOf(100000 + new Random().nextInt(900000));
            codes.put(req.get("phone"), code);
            System.out.println("SMS stand-in: code " + code + " sent to " + req.get("phone"));
            return MockServer.ok(null);
        });
        app.route("api/user/register", req -> {
            if (!req.get("code").equals(sentCode(req.get("phone")))) {
                return MockServer.fail("验证码错误");
            }
            if (user(app, req.get("phone")) != null) {
                return MockServer.fail("该手机号已注册");
            }
            JsonObject user = new JsonObject();
            user.addProperty("UserName", req.get("phone"));
            user.addProperty("Password", req.get("password"));
            return MockServer.ok(app.store.add("user", user));
        });
        app.route("api/user/reset", req -> {
            if (!req.get("code").equals(sentCode(req.get("phone")))) {
                return MockServer.fail("验证码错误");
            }
            JsonObject user = user(app, req.get("phone"));
            if (user == null) {
                return MockServer.fail("该手机号未注册");
            }
            user.addProperty("Password", req.get("password"));
            return MockServer.ok(null);
        });
        app.route("api/user/perfect", req -> {
            JsonObject user = user(app, req.get("userName"));
            user.addProperty("RealName", req.get("realName"));
            user.addProperty("Email", req.get("email"));
            user.addProperty("Company", req.get("company"));
            return MockServer.ok(user);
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
}
