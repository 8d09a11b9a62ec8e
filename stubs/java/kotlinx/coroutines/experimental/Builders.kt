/*
 * Stand-in for the pre-1.0 kotlinx.coroutines.experimental API (not served here): the top-level
 * launch and async of that API, handed on to the served kotlinx-coroutines 1.7.3. They start in
 * GlobalScope, as the old builders did, so a launch from inside a finished block still runs.
 */
package kotlinx.coroutines.experimental

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.async as asyncIn
import kotlinx.coroutines.launch as launchIn

typealias Deferred<T> = kotlinx.coroutines.Deferred<T>

@OptIn(DelicateCoroutinesApi::class)
fun launch(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
    GlobalScope.launchIn(context, block = block)

@OptIn(DelicateCoroutinesApi::class)
fun <T> async(context: CoroutineContext, block: suspend CoroutineScope.() -> T): Deferred<T> =
    GlobalScope.asyncIn(context, block = block)
