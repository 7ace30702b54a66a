/*
 * Optional map settings for the branch locator, where Default overrides nothing and so leaves
 * customBounds null.
 */
package com.calnono.one.branchlocator.decorator

import com.google.android.gms.maps.model.LatLngBounds
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import javax.inject.Singleton

interface BranchLocatorConfig {
    /**
     * Null means no custom bounds.
     */
    val customBounds: LatLngBounds? get() = null

    @Singleton
    @ContributesBinding(Singleton::class)
    class Default @Inject constructor(): BranchLocatorConfig
}
