/*
 * showAnimationInAction stops any running fade and fades a view in from transparent over 200 ms.
 * hideAnimationInAction hides it at once and restores full opacity.
 */
package com.talronia.animation;

import android.view.View;

/**
 * Fades views in and out.
 */
public class NewCQAnimation {

    private static final long DURATION = 200;

    public static void showAnimationInAction(View view) {
        view.animate().cancel();
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(DURATION);
    }

    public static void hideAnimationInAction(View view) {
        view.animate().cancel();
        view.setVisibility(View.GONE);
        view.setAlpha(1f);
    }
}
