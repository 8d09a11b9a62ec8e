package com.talronia.helpers;

import android.os.Build;

public class AndroidVersionHelper {

    /**
     * Lollipop or later; inclusive says whether Lollipop itself counts.
     */
    public static boolean isPostLollipop(boolean inclusive) {
        return inclusive ? Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                : Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP;
    }
}
