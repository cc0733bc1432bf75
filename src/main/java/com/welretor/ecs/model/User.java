/*
 * Gson fills this from the login, register and perfect-information answers. UserManager.saveUser
 * then copies its four fields into the shared preferences.
 */
package com.welretor.ecs.model;

/**
 * The signed-in user as the server answers it.
 */
public class User {

    private String UserName;
    private String RealName;
    private String Email;
    private String HeadImg;

    public String getUserName() {
        return UserName;
    }

    public String getRealName() {
        return RealName;
    }

    public String getEmail() {
        return Email;
    }

    public String getHeadImg() {
        return HeadImg;
    }
}
