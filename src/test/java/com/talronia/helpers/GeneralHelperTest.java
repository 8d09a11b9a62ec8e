/*
 * Checks that GeneralHelper.getApartmentComplex returns null, rather than throwing, for an
 * apartment id the seeded server does not hold.
 */
package com.talronia.helpers;

import static org.junit.Assert.assertNull;

import com.talronia.Seeded;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GeneralHelperTest {

    @Test
    public void apartmentComplexIsNullWhenNoneMatches() {
        Seeded.logIn("resident");
        assertNull(GeneralHelper.getApartmentComplex(new String[]{"noSuchApt"}));
    }
}
