/*
 * Holds one scanned SSCC code as a serializable value whose equality ignores letter case, with a
 * hash that is likewise case-insensitive.
 */
package com.sysator.driverapp.routes.activity.scanning.simplesscc.adapter;

import java.io.Serializable;

public class SimpleScannedSsccItem implements Serializable {

    private String sscc;

    public SimpleScannedSsccItem(){ }

    public SimpleScannedSsccItem(String sscc) {
        this.sscc = sscc;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        SimpleScannedSsccItem other = (SimpleScannedSsccItem) o;

        // Two items with null codes are equal, and a null code never equals a non-null one.
        return (sscc != null ? sscc.equalsIgnoreCase(other.sscc) : other.sscc == null);

    }

    public String getSscc() {
        return sscc;
    }

    @Override
    public int hashCode() {
        if (sscc == null) return 0;
        int h = 0;
        for (int i = 0; i < sscc.length(); i++) {
            // Each character is folded to lower case, so "Ab" and "ab" both hash to 31*97+98 =
            // 3105.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(sscc.charAt(i)));
        }
        return h;
    }

    public void setSscc(String sscc) {
        this.sscc = sscc;
    }
}
