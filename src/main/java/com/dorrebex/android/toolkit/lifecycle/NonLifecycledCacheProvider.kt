/*
 * Exposes a NonLifecycledCache through a single read-only property.
 */
package com.dorrebex.android.toolkit.lifecycle

interface NonLifecycledCacheProvider {
    val nonLifecycledObjects: NonLifecycledCache
}
