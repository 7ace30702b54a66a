/*
 * Supplies the dispatcher that withIODispatcher switches to.
 */
package com.dorrebex.android.toolkit.coroutines

import kotlinx.coroutines.CoroutineDispatcher

interface IOCoroutineDispatcherProvider {
    val ioCoroutineDispatcher: CoroutineDispatcher
}
