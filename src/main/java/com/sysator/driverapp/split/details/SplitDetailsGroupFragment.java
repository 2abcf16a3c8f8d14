/*
 * Subclass of the split-details fragment that adds no behaviour of its own.
 */
package com.sysator.driverapp.split.details;

public class SplitDetailsGroupFragment extends SplitDetailsFragment {

}
