package com.talronia.adapters

import android.animation.ValueAnimator
import android.view.View

/**
 * Moves the view's left edge to each value the animator gives, so the view slides along the row.
 */
class HideAnimationUpdateListener(private val mView: View) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        mView.x = animation.animatedValue as Float
    }
}
