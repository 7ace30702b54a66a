/*
 * Supplies a coroutine scope that the inCoroutine extension launches blocks into.
 */
package com.dorrebex.android.toolkit.coroutines

import kotlinx.coroutines.CoroutineScope

interface CoroutineScopeProvider {
    val coroutineScope: CoroutineScope
}
