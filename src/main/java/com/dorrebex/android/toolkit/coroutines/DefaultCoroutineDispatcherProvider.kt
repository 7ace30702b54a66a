/*
 * Exposes the dispatcher that implementers use as their default.
 */
package com.dorrebex.android.toolkit.coroutines

import kotlinx.coroutines.CoroutineDispatcher

interface DefaultCoroutineDispatcherProvider {

    val defaultCoroutineDispatcher: CoroutineDispatcher
}
