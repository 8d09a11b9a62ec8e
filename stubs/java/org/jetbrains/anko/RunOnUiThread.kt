/*
 * Stand-in for the Anko library (not served here): Context.runOnUiThread runs the block at once
 * on the main thread, and posts it to the main looper from any other thread.
 */
package org.jetbrains.anko

import android.content.Context
import android.os.Handler
import android.os.Looper

fun Context.runOnUiThread(f: Context.() -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        f()
    } else {
        Handler(Looper.getMainLooper()).post { f() }
    }
}
