/*
 * A fixed set of five app feature identifiers with no extra data.
 */
package com.sysator.driverapp.modules;

/**
 * Module identification class.
 */
public enum Module {

    PHONE_CALL, TAKE_ACTIVITY_PICTURE, DOCUMENT_SCAN, INSPECTION, OPEN_GALLERY;


}
