/*
 * Filters permission names against those the app's own manifest requests, and asks the user at run
 * time for any that are not yet granted. getUnauthorizedPermissions relies on
 * getAllUnauthorizedPermissions for the manifest list. requestPermission works on its own and
 * hands out request codes from a shared static counter.
 */
package com.talronia.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionsRequester {
    /**
     * Shared by every call to requestPermission; it advances only when a request is actually sent.
     */
    private static int REQUEST_INCREMENTOR = 0;
    private static final String TAG = "PermissionsRequester";

    /**
     * Keeps each given name that matches a manifest-requested permission, ignoring case, and
     * returns the manifest's spelling in the input's order; grant state is not checked. Null comes
     * back for null or empty input, a missing manifest list or no match, never an empty array.
     */
    public static String[] getUnauthorizedPermissions(Context context, String[] commonPermissions) {
        if (commonPermissions == null || commonPermissions.length == 0) {
            return null;
        }

        String[] packagePermissions = getAllUnauthorizedPermissions(context);

        if (packagePermissions == null || packagePermissions.length == 0) {
            return null;
        }

        List<String> permissionsArrayList = new ArrayList<>();

        for (String permission : commonPermissions) {
            for (String validationPermission : packagePermissions) {
                if (permission.equalsIgnoreCase(validationPermission)) {
                    permissionsArrayList.add(validationPermission);
                    break;
                }

            }
        }

        String[] result = null;
        if (permissionsArrayList.size() != 0) {
            result = permissionsArrayList.toArray(new String[permissionsArrayList.size()]);
        }

        return result;
    }

    /**
     * Finds this app among all installed packages by package name and returns its
     * requestedPermissions, the permissions declared in its manifest. Null is returned when the
     * package is not found or declares none.
     */
    public static String[] getAllUnauthorizedPermissions(Context context) {
        String packageName = context.getApplicationContext().getPackageName();
        PackageManager packageManager = context.getPackageManager();
        String[] permissions = null;

        List<PackageInfo> packageInfoList = packageManager
                .getInstalledPackages(PackageManager.GET_PERMISSIONS | PackageManager.GET_PROVIDERS);

        if (packageInfoList == null || packageInfoList.size() <= 0) {
            return null;
        }

        for (PackageInfo packageInfo : packageInfoList) {
            if (packageInfo.packageName.equalsIgnoreCase(packageName)) {
                permissions = packageInfo.requestedPermissions;
                break;
            }
        }
        return permissions;
    }

    public static int requestPermission(Activity activity, String[] permissions) {
        List<String> permissionList = new ArrayList<>();

        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) !=
                    PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }

        // -1 means every permission is already granted and no dialog is shown.
        if (permissionList.size() == 0) {
            Log.d(TAG, "No permissions required");
            return -1;
        }
        // Codes run 0, 1, ..., 255 over successive requests; once the counter passes 255, the code
        // is 0 from then on. The returned value is the code the permission result callback will
        // carry.
        int requestCode = REQUEST_INCREMENTOR > 255 ? 0 : REQUEST_INCREMENTOR;
        REQUEST_INCREMENTOR++;
        ActivityCompat
                .requestPermissions(activity, permissionList.toArray(new String[permissionList.size()]), requestCode);

        return requestCode;
    }
}
