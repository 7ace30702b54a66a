/*
 * Dagger factory that builds SendMoneyConfig: get() takes the SettingsStore from its Provider and
 * passes it to newInstance, which calls the constructor.
 */
package sendmoney.config

import annotations.MethodMarker
import app.config.SettingsStore
import dagger.internal.Factory
import javax.inject.Provider

class SendMoneyConfigProvider(
    private val staticAppConfig: Provider<SettingsStore>
) : Factory<SendMoneyConfig> {

    /**
     * Resolves the provider and builds a new SendMoneyConfig on every call; any reuse of one
     * instance depends on the surrounding scope.
     */
    override fun get(): SendMoneyConfig {
        return newInstance(
            staticAppConfig.get()
        )
    }

    companion object {

        @MethodMarker
        fun create(
            staticAppConfig: Provider<SettingsStore>
        ): SendMoneyConfigProvider {
            return SendMoneyConfigProvider(
                staticAppConfig
            )
        }

        @MethodMarker
        fun newInstance(staticAppConfig: SettingsStore): SendMoneyConfig {
            return SendMoneyConfig(
                staticAppConfig
            )
        }
    }
}
