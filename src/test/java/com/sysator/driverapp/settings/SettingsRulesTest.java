/*
 * Pins the id-to-value mappings of the language and the picture upload network settings: known ids
 * map to their values, while unknown ids, zero and null fall back to a default or to null
 * depending on the method.
 */
package com.sysator.driverapp.settings;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Rules of the settings' id mappings, which the stored and the server's ids go through. */
public class SettingsRulesTest {

    @Test
    public void languageIdsMapToLanguagesOrTheDefault() {
        // Zero, an id past the known ones, and null all map to the default language. Only 1 and 2
        // map to real languages.
        assertEquals(Language.DEFAULT, Language.getByIdOrDefault(0L));
        assertEquals(Language.POLISH, Language.getByIdOrDefault(1L));
        assertEquals(Language.GERMAN, Language.getByIdOrDefault(2L));
        assertEquals(Language.DEFAULT, Language.getByIdOrDefault(3L));
        assertEquals(Language.DEFAULT, Language.getByIdOrDefault(null));
    }

    @Test
    public void transferTypeIdsMapToTypesOrNothingOrTheDefault() {
        assertEquals(MobileTransferType.Type.MOBILE_AND_WIFI, MobileTransferType.Type.getById(1L));
        assertEquals(MobileTransferType.Type.WIFI_ONLY, MobileTransferType.Type.getById(2L));
        // getById does not fall back to a default; an unknown id or a null id gives null.
        assertNull(MobileTransferType.Type.getById(3L));
        assertNull(MobileTransferType.Type.getById(null));
        assertEquals(MobileTransferType.Type.WIFI_ONLY, MobileTransferType.Type.getByIdOrDefault(2L));
        // An id of 0 falls back to the default, and the next line pins that default to mobile and
        // Wi-Fi.
        assertEquals(MobileTransferType.DEFAULT, MobileTransferType.Type.getByIdOrDefault(0L));
        assertEquals(MobileTransferType.Type.MOBILE_AND_WIFI, MobileTransferType.DEFAULT);
    }
}
