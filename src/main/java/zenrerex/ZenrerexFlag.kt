package zenrerex

import app.config.SettingsStore
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import features.SanflixFeatureConfig

@ContributesBinding(AppScope::class)
@AppScope
class ZenrerexFlag(private val staticAppConfig: SettingsStore) : SanflixFeatureConfig {
    /**
     * Reads the enableApplyByZenrerex key from the settings store on every call.
     */
    override fun isApplyByZenrerexEnabled(): Boolean {
        return staticAppConfig.getBoolean(key = "enableApplyByZenrerex")
    }
}
