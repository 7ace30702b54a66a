/*
 * Dagger factory for BlikHceAliasTranslator: create stores the three dependency providers, and get
 * asks each provider for its value on every call and passes the values to newInstance, so each get
 * returns a new translator with no caching here.
 */
package blik.contactless

import app.blik.contactless4.BlikContactlessPreferences
import com.calnono.one.domain.common.manager.datetime.TimeManager
import device.contactless.PaymentDeviceInfo
import dagger.internal.Factory
import javax.inject.Provider

internal class BlikHceAliasTranslator_Factory(
    private val configurationProvider: Provider<PaymentDeviceInfo>,
    private val blikContactlessLocalDataSource: Provider<BlikContactlessPreferences>,
    private val timeManager: Provider<TimeManager>
) : Factory<BlikHceAliasTranslator> {

    /**
     * Provider order must match the constructor order: device info, preferences, then time
     * manager.
     */
    override fun get(): BlikHceAliasTranslator =
        newInstance(configurationProvider.get(), blikContactlessLocalDataSource.get(), timeManager.get())

    companion object {
        @JvmStatic
        fun create(
            configurationProvider: Provider<PaymentDeviceInfo>,
            blikContactlessLocalDataSource: Provider<BlikContactlessPreferences>,
            timeManager: Provider<TimeManager>
        ): BlikHceAliasTranslator_Factory =
            BlikHceAliasTranslator_Factory(configurationProvider, blikContactlessLocalDataSource, timeManager)

        // Builds a translator directly from ready dependencies, bypassing the providers.
        @JvmStatic
        fun newInstance(
            configurationProvider: PaymentDeviceInfo,
            blikContactlessLocalDataSource: BlikContactlessPreferences,
            timeManager: TimeManager
        ): BlikHceAliasTranslator =
            BlikHceAliasTranslator(configurationProvider, blikContactlessLocalDataSource, timeManager)
    }
}
