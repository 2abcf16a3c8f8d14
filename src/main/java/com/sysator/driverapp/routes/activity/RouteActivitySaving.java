package com.sysator.driverapp.routes.activity;

import java.io.Serializable;

/**
 * Saving model of route activity
 *
 */
public class RouteActivitySaving implements Serializable {

    /**
     * A shared instance with no fields of its own.
     */
    public static final RouteActivitySaving EMPTY = new RouteActivitySaving();
}
