/*
 * Supplies one LifecycleCoroutineScope through viewLifecycleCoroutineScope, independent of
 * CoroutineScopeProvider.
 */
package com.dorrebex.android.toolkit.coroutines

import androidx.lifecycle.LifecycleCoroutineScope

interface ViewLifecycleCoroutineScopeProvider {
    val viewLifecycleCoroutineScope: LifecycleCoroutineScope
}
