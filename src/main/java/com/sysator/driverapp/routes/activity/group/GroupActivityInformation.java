/*
 * Marker type for group route activity information, adding nothing to its base class.
 */
package com.sysator.driverapp.routes.activity.group;

import com.sysator.driverapp.routes.activity.RouteActivityInformation;

public class GroupActivityInformation extends RouteActivityInformation {
    
}
