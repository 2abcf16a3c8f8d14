/*
 * Maps each numeric route activity type identifier to the information and saving classes used for
 * that type. getById scans the constants for a matching identifier, is compares a type against
 * that lookup, and SUPPORTED_ACTIVITY_IDS lists the identifiers of the two types the application
 * handles.
 */
package com.sysator.driverapp.routes.activity;

import com.sysator.driverapp.routes.activity.driving.DrivingActivityInformation;
import com.sysator.driverapp.routes.activity.dynamicfields.DynamicFieldsActionSaving;
import com.sysator.driverapp.routes.activity.dynamicfields.DynamicFieldsActivityInformation;
import com.sysator.driverapp.routes.activity.fourpictures.FourPicturesActivityInformation;
import com.sysator.driverapp.routes.activity.group.GroupActivityInformation;
import com.sysator.driverapp.routes.activity.scanning.simplesscc.SimpleSsccScanningActivityInformation;
import com.sysator.driverapp.routes.activity.scanning.simplesscc.SimpleSsccScanningActivitySaving;
import com.sysator.driverapp.routes.activity.takepicture.TakePictureActivityInformation;
import com.sysator.driverapp.routes.activity.task.TaskActivityInformation;

import java.util.Arrays;
import java.util.List;

/**
 * Returns mapping between Route Activity identifiers and specific Route Activity information and saving models
 */
public enum RouteActivityType {
    DYNAMIC_ACTIONS(1, DynamicFieldsActivityInformation.class, DynamicFieldsActionSaving.class),
    DRIVING(2, DrivingActivityInformation.class, RouteActivitySaving.class),
    SIMPLE_SSCC_SCANNING(3, SimpleSsccScanningActivityInformation.class, SimpleSsccScanningActivitySaving.class),
    TASK(4, TaskActivityInformation.class, RouteActivitySaving.class),
    GROUP(5, GroupActivityInformation.class, RouteActivitySaving.class),
    FOUR_PICTURES(6, FourPicturesActivityInformation.class, RouteActivitySaving.class),
    TAKE_PICTURE(7, TakePictureActivityInformation.class, RouteActivitySaving.class);

    /**
     * Numeric identifier matched by getById; the values 1 to 7 are unique across the constants, so
     * the first match is the only one.
     */
    private final long id;
    private final Class<? extends RouteActivityInformation> informationClass;
    private final Class<? extends RouteActivitySaving> savingClass;

    RouteActivityType(long id, Class<? extends RouteActivityInformation> informationClass, Class<? extends RouteActivitySaving> savingClass) {
        this.id = id;
        this.informationClass = informationClass;
        this.savingClass = savingClass;
    }

    /**
     * Linear scan of all constants; returns null for a null id or for an id that no constant
     * carries, for example 8. The comparison unboxes the Long, so numeric values are compared
     * rather than object identity.
     */
    public static RouteActivityType getById(Long id) {
        RouteActivityType result = null;

        if(id == null)
            return null;

        for(RouteActivityType routeActivityType : RouteActivityType.values()){
            if(routeActivityType.getId() == id){
                result = routeActivityType;
                break;
            }
        }

        return result;
    }

    /**
     * Because getById yields null for unknown ids, passing null as routeActivityType returns true
     * for a null or unrecognised id; for example is(4L, TASK) is true and is(9L, TASK) is false.
     */
    public static boolean is(Long id, RouteActivityType routeActivityType) {
        return getById(id) == routeActivityType;
    }

    public long getId() {
        return id;
    }

    public Class<? extends RouteActivityInformation> getInformationClass() {
        return informationClass;
    }

    public Class<? extends RouteActivitySaving> getSavingClass(){
        return savingClass;
    }

    /* Route activities that are supported by application */
    public static final List<Long> SUPPORTED_ACTIVITY_IDS = Arrays.asList(
            TASK.getId(), FOUR_PICTURES.getId()
    );
}
