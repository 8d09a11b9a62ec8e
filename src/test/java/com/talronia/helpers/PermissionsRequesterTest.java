package com.talronia.helpers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionsRequesterTest {

    @Test
    public void onlyPermissionsTheManifestRequestsAreKept() {
        assertArrayEquals(new String[]{Manifest.permission.INTERNET},
                PermissionsRequester.getUnauthorizedPermissions(RuntimeEnvironment.getApplication(),
                        new String[]{"android.permission.internet", Manifest.permission.READ_SMS}));
        assertNull(PermissionsRequester.getUnauthorizedPermissions(RuntimeEnvironment.getApplication(),
                new String[]{Manifest.permission.READ_SMS}));
    }

    @Test
    public void grantedPermissionsAreNotRequested() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // normal permissions are granted at install
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        assertEquals(-1, PermissionsRequester.requestPermission(activity, new String[]{Manifest.permission.INTERNET}));
        assertEquals(0, PermissionsRequester.requestPermission(activity, new String[]{Manifest.permission.CAMERA}));
    }
}
