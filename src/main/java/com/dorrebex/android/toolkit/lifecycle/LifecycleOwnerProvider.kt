/*
 * Exposes a LifecycleOwner through a single read-only property.
 */
package com.dorrebex.android.toolkit.lifecycle

import androidx.lifecycle.LifecycleOwner

interface LifecycleOwnerProvider {
    val lifecycleOwner: LifecycleOwner
}
