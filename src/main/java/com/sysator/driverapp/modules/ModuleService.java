package com.sysator.driverapp.modules;

/**
 * ModuleService provides information about enabled/disabled mobile app modules.
 */
public class ModuleService {

    /**
     * Every module is reported enabled; the argument is never read.
     */
    public static boolean isEnabled(Module module) {
        return true;
    }
}
