/*
 * Factory that turns a RouteActivityType into a ready RouteActivityFragment. A static map picks
 * the fragment class, reflection creates it, and a Bundle carries the ids and immediate flag that
 * RouteActivityFragment.onCreate reads back. A type with no map entry yields null.
 */
package com.sysator.driverapp.routes.activity;

import android.os.Bundle;

import com.sysator.driverapp.routes.activity.driving.DrivingActivityFragment;
import com.sysator.driverapp.routes.activity.dynamicfields.DynamicFieldsActivityFragment;
import com.sysator.driverapp.routes.activity.scanning.simplesscc.SimpleSsccScanningActivityFragment;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.Validate;

public class RouteActivityFragmentManager
{
    /**
     * Built once when the class loads and never changed afterwards; a new activity fragment needs
     * its own entry in createAvailableRouteActivities.
     */
    private static final Map<RouteActivityType, Class<?>> ROUTE_ACTIVITIES = createAvailableRouteActivities();

    private RouteActivityFragmentManager()
    {
    }

    public static RouteActivityFragment create(RouteActivityType routeActivityType, long internalActivityId, long internalInspectionId, boolean immediate, long internalRouteId)
    {
        Validate.notNull(routeActivityType, "activityType is undefined");

        Class<?> fragmentClass = ROUTE_ACTIVITIES.get(routeActivityType);

        if (fragmentClass != null)
        {
            // This check sits outside the try, so a mapped class that is not a
            // RouteActivityFragment fails with Validate's IllegalArgumentException rather than the
            // wrapped error.
            Validate.isAssignableFrom(RouteActivityFragment.class, fragmentClass, "Invalid route activity fragment class %s", fragmentClass);

            try
            {
                // newInstance needs a public no-argument constructor; any failure from here to the
                // return is wrapped in a RuntimeException naming the class.
                RouteActivityFragment fragment = (RouteActivityFragment) fragmentClass.newInstance();
                Bundle savedfragmentArguments = new Bundle();
                savedfragmentArguments.putLong(RouteActivityFragment.ACTIVITY_ID_KEY, internalActivityId);
                savedfragmentArguments.putLong(RouteActivityFragment.INSPECTION_ID_KEY, internalInspectionId);
                savedfragmentArguments.putLong(RouteActivityFragment.ROUTE_ID_KEY, internalRouteId);
                savedfragmentArguments.putBoolean(RouteActivityFragment.IMMEDIATE_KEY, immediate);
                fragment.setArguments(savedfragmentArguments);

                return fragment;
            }
            catch (Exception e)
            {
                throw new RuntimeException(String.format("Unable to construct new instance of type %s", fragmentClass), e);
            }
        }

        // Reached for any type not in the map, so callers must handle a null fragment.
        return  null;
    }

    private static Map<RouteActivityType,Class<?>> createAvailableRouteActivities()
    {
        Map<RouteActivityType,Class<?>> result = new HashMap<>();
        result.put(RouteActivityType.DRIVING, DrivingActivityFragment.class);
        result.put(RouteActivityType.DYNAMIC_ACTIONS, DynamicFieldsActivityFragment.class);
        result.put(RouteActivityType.SIMPLE_SSCC_SCANNING, SimpleSsccScanningActivityFragment.class);

        return result;
    }
}
