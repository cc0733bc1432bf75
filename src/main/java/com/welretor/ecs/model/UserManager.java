/*
 * A single shared instance that writes the signed-in user under four preference keys and reads
 * three of them back, always through SPUtils with App's context. Until saveUser has run, the
 * getters return their empty-string default.
 */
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

    /**
     * Keeps the user's account, the name the menu shows (the real name, else the account), email
     * and head image.
     */
    public void saveUser(User user) {
        // An empty real name counts the same as a missing one. For account "u1" with real name "",
        // user_name becomes "u1".
        boolean noRealName = user.getRealName() == null || user.getRealName().isEmpty();
        SPUtils.put(App.getContext(), "login_user", user.getUserName());
        SPUtils.put(App.getContext(), "user_name", noRealName ? user.getUserName() : user.getRealName());
        // A null email or head image is stored as an empty string, so every value written here is
        // a non-null String.
        SPUtils.put(App.getContext(), "user_email", user.getEmail() == null ? "" : user.getEmail());
        SPUtils.put(App.getContext(), "headimg_url", user.getHeadImg() == null ? "" : user.getHeadImg());
    }

    /**
     * The account the user signed in or registered with.
     */
    public String getLoginUser() {
        // The cast holds because saveUser only puts strings under these keys; the default is the
        // empty string.
        return (String) SPUtils.get(App.getContext(), "login_user", "");
    }

    public String getUserName() {
        return (String) SPUtils.get(App.getContext(), "user_name", "");
    }

    public String getUserEmail() {
        return (String) SPUtils.get(App.getContext(), "user_email", "");
    }
}
