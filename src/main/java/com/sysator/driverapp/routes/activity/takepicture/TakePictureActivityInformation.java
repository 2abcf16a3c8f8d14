/*
 * Declares a subtype of RouteActivityInformation with no members of its own.
 */
package com.sysator.driverapp.routes.activity.takepicture;

import com.sysator.driverapp.routes.activity.RouteActivityInformation;

public class TakePictureActivityInformation extends RouteActivityInformation {
}
