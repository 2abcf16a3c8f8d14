/*
 * Ordering key for sorting by sequence; sorting requires it non-null.
 */
package com.sysator.driverapp.framework;

public interface Sequential {
    Integer getSequence();
}
