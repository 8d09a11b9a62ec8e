package com.talronia.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talronia.MainApplication;
import com.talronia.RoomDB.DirectMessage.Chat;
import com.talronia.Seeded;

import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class GeneralHelperTest {

    @Test
    public void validatorsAcceptOnlyTheirForms() {
        assertTrue(GeneralHelper.isAlphaValue("Talronia"));
        assertFalse(GeneralHelper.isAlphaValue(""));
        assertFalse(GeneralHelper.isAlphaValue("Unit 4"));
        assertTrue(GeneralHelper.isPhoneNumberValid("1234567890"));
        assertTrue(GeneralHelper.isPhoneNumberValid("+1 555 123 4567"));
        assertFalse(GeneralHelper.isPhoneNumberValid("555-1234"));
        assertTrue(GeneralHelper.isEmailValid("office@talronia.com"));
        assertFalse(GeneralHelper.isEmailValid("office@talronia"));
    }

    @Test
    public void apartmentComplexIsReadByIdAndNullWhenNoneMatches() {
        Seeded.logIn("resident");
        assertEquals("Talronia Heights", GeneralHelper.getApartmentComplex(new String[]{Seeded.APARTMENT_ID}).name);
        assertNull(GeneralHelper.getApartmentComplex(new String[]{"noSuchApt"}));
    }

    @Test
    public void roomTablesAreEmptiedOnLogout() {
        Chat chat = new Chat("1", "m1", null, "hello", null, null, null, null, false, null, null, null, "r1", Seeded.APARTMENT_ID);
        MainApplication.chatAppDatabase.chatDao().insertAllChat(Collections.singletonList(chat)).subscribeOn(Schedulers.io()).blockingAwait();
        GeneralHelper.deleteAllDataOfAllTableFromRoomDB();
        AtomicReference<List<Chat>> chats = new AtomicReference<>();
        Seeded.waitUntil(() -> {
            chats.set(MainApplication.chatAppDatabase.chatDao().getAllChat(Seeded.APARTMENT_ID, "r1").subscribeOn(Schedulers.io()).blockingFirst());
            return chats.get().isEmpty();
        });
    }
}
