/*
 * Logs in seeded users and checks what ParseHelper reports for the current user: the role name,
 * whether that role counts as admin, and the active apartment, which must be the seeded one and
 * the same object when read again. Logging out after each test leaves no user behind for the next.
 */
package com.talronia.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.parse.ParseUser;
import com.talronia.Seeded;
import com.talronia.models.CMQApartment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParseHelperTest {

    @After
    public void logOut() {
        ParseUser.logOut();
    }

    @Test
    public void rolesComeFromTheUserAndOnlyResidentsAndInterestedPartiesAreNotAdmins() {
        // Each row is a login name, the expected role name and the expected isAdmin value as text,
        // read with Boolean.parseBoolean.
        String[][] expected = {
                {"resident", "RESIDENT", "false"}, {"interested", "INTERESTED_PARTY", "false"},
                {"regionalstaff", "REGIONAL_STAFF", "true"}};
        for (String[] user : expected) {
            Seeded.logIn(user[0]);
            assertEquals(user[0], user[1], ParseHelper.getRole().toString());
            assertEquals(user[0], Boolean.parseBoolean(user[2]), ParseHelper.isAdmin());
        }
    }

    @Test
    public void activeApartmentIsTheUsersAndIsReadOnce() {
        Seeded.logIn("resident");
        CMQApartment apartment = ParseHelper.getActiveApartment();
        assertEquals(Seeded.APARTMENT_ID, apartment.objectID);
        assertEquals("Talronia Heights", apartment.name);
        assertTrue(apartment.hasPackageServiceEnabled);
        // assertSame checks identity, so a second read that builds a new object fails.
        assertSame(apartment, ParseHelper.getActiveApartment());
    }
}
