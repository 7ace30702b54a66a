/*
 * Narrows the inherited coroutineScope to an AndroidX LifecycleCoroutineScope, which is cancelled
 * along with its lifecycle.
 */
package com.dorrebex.android.toolkit.coroutines

import androidx.lifecycle.LifecycleCoroutineScope

interface LifecycleCoroutineScopeProvider : CoroutineScopeProvider {
    override val coroutineScope: LifecycleCoroutineScope
}
