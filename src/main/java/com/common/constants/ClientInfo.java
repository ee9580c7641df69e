/*
 * Keeps a single ClientInfo, created on the first getInstance call; the synchronized method stops
 * two first calls from creating two instances.
 */
package com.common.constants;

/**
 * Client information, created once at start-up.
 */
public class ClientInfo {

    private static ClientInfo instance;

    private ClientInfo() {
    }

    public static synchronized ClientInfo getInstance() {
        if (instance == null) {
            instance = new ClientInfo();
        }
        return instance;
    }
}
