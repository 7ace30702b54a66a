/*
 * Supplies the global position feature flags from the settings store, and Anvil binds it in app
 * scope in place of the default flags implementation. Each property reads the store on every
 * access, so the values follow the store rather than being fixed when the object is built.
 */
package app.globalposition

import app.config.SettingsStore
import com.calnono.one.gp.domain.common.model.GpTypeModel
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import gp.model.GpFeatureFlags

@AppScope
@ContributesBinding(scope = AppScope::class, replaces = [GpFeatureFlags.GpFeatureFlagsImpl::class])
class GlobalPositionConfig2(private val staticAppConfig: SettingsStore) : GpFeatureFlags {

    override val isEnabled: Boolean
        get() = staticAppConfig.getBoolean("enableDiscreetModeEye", false)

    override val refreshInterval: Long
        get() {
            // The stored value is in seconds and is turned into milliseconds, so "30" gives 30000.
            // A missing key falls back to 10000, and a non-numeric string throws from toLong.
            return staticAppConfig.getString("globalPositionRefreshTime")?.let { refreshTime ->
                refreshTime.toLong() * 1000
            } ?: 10000
        }

    override val supportedTypes: Set<GpTypeModel>
        get() = setOf(GpTypeModel.CLASSIC, GpTypeModel.SIMPLE)

    companion object
}
