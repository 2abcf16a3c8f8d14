/*
 * Names the four sides (front, back, left, right) to photograph, each with a fixed numeric id from
 * 1 to 4. The presenter stores this id with a picture, and getById maps it back.
 */
package com.sysator.driverapp.routes.activity.fourpictures;

import com.sysator.driverapp.framework.Utils;

public enum FourPictureSequence {
    FRONT(1),
    BACK(2),
    LEFT(3),
    RIGHT(4);

    private final long id;

    FourPictureSequence(long id) {
        this.id = id;
    }

    /**
     * Linear scan over the values; a null id or one outside 1 to 4 returns null.
     */
    public static FourPictureSequence getById(Long id) {
        if(id == null) {
            return null;
        }

        final FourPictureSequence[] values = FourPictureSequence.values();
        for(FourPictureSequence value : values) {
            if(Utils.equals(Long.valueOf(value.getId()), id)) {
                return value;
            }
        }
        return null;
    }

    public long getId() {
        return id;
    }
}
