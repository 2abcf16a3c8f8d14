package com.sysator.driverapp.framework.scanning;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The SSCC rule: 20 characters starting with "00". */
public class SsccValidatorTest {

    @Test
    public void acceptsOnlyTwentyCharactersStartingWithZeroZero() {
        assertTrue(SsccValidator.isValidSscc("00123456789012345675"));

        assertFalse(SsccValidator.isValidSscc(null));
        assertFalse(SsccValidator.isValidSscc("   "));
        assertFalse(SsccValidator.isValidSscc("10123456789012345675"));
        assertFalse(SsccValidator.isValidSscc("0012345678901234567"));
        assertFalse(SsccValidator.isValidSscc("001234567890123456750"));
    }
}
