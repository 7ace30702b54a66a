/*
 * Declares switches for this feature area and binds a default implementation into AppScope through
 * Anvil that reports the feature and alerts as off, supports no types and uses a zero refresh
 * interval.
 */
package gp.model

import com.calnono.one.gp.domain.common.model.GpTypeModel
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import javax.inject.Inject

interface GpFeatureFlags {
    val isEnabled: Boolean
        get() = false
    val supportedTypes: Set<GpTypeModel>
    val refreshInterval : Long
    val isAlertEnabled : Boolean

    @AppScope
    @ContributesBinding(AppScope::class)
    class GpFeatureFlagsImpl @Inject constructor() : GpFeatureFlags {

        override val isEnabled get() = false

        override val isAlertEnabled get() = false

        override val supportedTypes = emptySet<GpTypeModel>()

        override val refreshInterval: Long
            get() = 0L
    }
}
