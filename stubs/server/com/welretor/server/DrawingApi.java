// Part of the backend stand-in: the endpoints of this area.
package com.welretor.server;

class DrawingApi {

    static void register(MockServer app) {
    }
}
