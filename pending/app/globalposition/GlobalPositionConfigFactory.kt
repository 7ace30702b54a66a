/*
 * Dagger factory for GlobalPositionConfig2. get resolves the settings store from its provider on
 * each call and passes it to createConfig, so every call returns a new config object.
 */
package app.globalposition

import app.config.SettingsStore
import javax.inject.Provider
import dagger.internal.Factory

class GlobalPositionConfigFactory(private val staticAppConfig: Provider<SettingsStore>) :
    Factory<GlobalPositionConfig2> {

    override fun get(): GlobalPositionConfig2 = createConfig(staticAppConfig.get())

    companion object {
        // The static helpers let generated code build the factory or a config without holding an
        // instance.
        @JvmStatic
        fun createProvider(staticAppConfig: Provider<SettingsStore>): GlobalPositionConfigFactory {
            return GlobalPositionConfigFactory(staticAppConfig)
        }

        @JvmStatic
        fun createConfig(staticAppConfig: SettingsStore): GlobalPositionConfig2 {
            return GlobalPositionConfig2(staticAppConfig)
        }
    }
}
