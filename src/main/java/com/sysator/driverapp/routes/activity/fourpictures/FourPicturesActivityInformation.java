/*
 * Route activity information type for the four-pictures activity; it adds no members.
 */
package com.sysator.driverapp.routes.activity.fourpictures;

import com.sysator.driverapp.routes.activity.RouteActivityInformation;

public class FourPicturesActivityInformation extends RouteActivityInformation {
}
