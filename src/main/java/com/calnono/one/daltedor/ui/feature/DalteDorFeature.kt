/*
 * Exposes one switch that tells callers whether DalteDor is enabled.
 */
package com.calnono.one.daltedor.ui.feature

interface DalteDorFeature {
    fun isEnabled(): Boolean
}
