// Part of the backend stand-in: the endpoints of this area.
package com.welretor.server;

class LoginApi {

    static void register(MockServer app) {
    }
}
