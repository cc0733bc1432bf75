package com.welretor.ecs.model;

import com.welretor.ecs.App;
import com.welretor.ecs.util.SPUtils;

/**
 * The signed-in user, kept in the shared preferences (user_name and headimg_url as the menu reads
 * them).
 */
public class UserManager {

    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public void saveUser(String name, String email, String headImage) {
        SPUtils.put(App.getContext(), "user_name", name);
        SPUtils.put(App.getContext(), "user_email", email);
        SPUtils.put(App.getContext(), "headimg_url", headImage);
    }

    public String getUserName() {
        return (String) SPUtils.get(App.getContext(), "user_name", "");
    }

    public String getUserEmail() {
        return (String) SPUtils.get(App.getContext(), "user_email", "");
    }
}
