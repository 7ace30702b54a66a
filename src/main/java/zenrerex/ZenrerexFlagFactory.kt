/*
 * Dagger factory that builds a ZenrerexFlag from a SettingsStore provider. create wraps the
 * provider in a new factory. get takes a store from the provider and passes it to
 * createZenrerexFlag, which constructs the flag directly and can also be called without a factory.
 */
package zenrerex

import dagger.internal.Factory
import app.config.SettingsStore
import annotations.MethodMarker

public class ZenrerexFlagFactory(
    private val staticAppConfig: javax.inject.Provider<SettingsStore>
) : Factory<ZenrerexFlag> {
    /**
     * Each call resolves the provider again and builds a new ZenrerexFlag.
     */
    override fun get(): ZenrerexFlag {
        return createZenrerexFlag(staticAppConfig.get())
    }

    companion object {
        @JvmStatic
        @MethodMarker
        public fun create(staticAppConfig: javax.inject.Provider<SettingsStore>): ZenrerexFlagFactory {
            return ZenrerexFlagFactory(staticAppConfig)
        }

        @MethodMarker
        public fun createZenrerexFlag(staticAppConfig: SettingsStore): ZenrerexFlag =
            ZenrerexFlag(staticAppConfig)
    }
}
