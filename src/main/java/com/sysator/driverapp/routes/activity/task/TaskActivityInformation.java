/*
 * Declares a subtype of RouteActivityInformation with no members of its own.
 */
package com.sysator.driverapp.routes.activity.task;

import com.sysator.driverapp.routes.activity.RouteActivityInformation;

public class TaskActivityInformation extends RouteActivityInformation {
}
