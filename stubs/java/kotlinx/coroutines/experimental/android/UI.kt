/*
 * Stand-in for the pre-1.0 kotlinx.coroutines.experimental.android API (not served here): UI is
 * the served main-looper dispatcher. It is not the immediate one, so a block launched on UI
 * always runs after the current main-thread work, as the old UI did.
 */
package kotlinx.coroutines.experimental.android

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

val UI: MainCoroutineDispatcher
    get() = Dispatchers.Main
