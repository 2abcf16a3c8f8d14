package com.sysator.driverapp.routes.activity.scanning.simplesscc;

import com.sysator.driverapp.routes.activity.RouteActivityInformation;

public class SimpleSsccScanningActivityInformation extends RouteActivityInformation {

}
