/*
 * An event that carries whether the network is connected, fixed when the event is created.
 */
package com.sysator.driverapp.network;

public class NetworkChangeEvent {

    private final boolean isConnected;

    public NetworkChangeEvent(boolean isConnected) {
        this.isConnected = isConnected;
    }

    public boolean isConnected() {
        return isConnected;
    }
}
