/*
 * A singleton that returns System.currentTimeMillis, so its values follow any change the user
 * makes to the device clock.
 */
package com.syvetor.basis.utils;

/** The time the app books its records by: this device's clock, as nothing hands it the server's. */
public final class ServerTime {
    private static final ServerTime INSTANCE = new ServerTime();

    private ServerTime() {
    }

    public static ServerTime getInstance() {
        return INSTANCE;
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
