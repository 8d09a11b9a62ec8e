/*
 * Stand-in for Anko's coroutines module (not served here): bg runs the block on the served
 * kotlinx-coroutines IO pool and hands back its Deferred result.
 */
package org.jetbrains.anko.coroutines.experimental

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

@OptIn(DelicateCoroutinesApi::class)
fun <T> bg(block: () -> T): Deferred<T> = GlobalScope.async(Dispatchers.IO) { block() }
