/*
 * A Dagger factory that builds a BlikContactlessManager from two providers. Its get() resolves
 * both providers and calls createManager, so each call makes a new manager. provideManagerFactory
 * delegates to createFactory, which only wraps the providers.
 */
package blik.contactless2

import annotations.MethodMarker
import device.contactless.PaymentDeviceInfo
import javax.inject.Provider
import app.blik.contactless4.BlikContactlessPreferences
import dagger.internal.Factory

class BlikContactlessManagerFactory(
    private val configurationProviderLazy: Provider<PaymentDeviceInfo>,
    private val localDataSourceLazy: Provider<BlikContactlessPreferences>
) : Factory<BlikContactlessManager> {

    /**
     * Providers are resolved again on every get() rather than held as instances, so any sharing
     * depends on how they are bound.
     */
    override fun get(): BlikContactlessManager =
        createManager(
            configurationProviderLazy.get(),
            localDataSourceLazy.get()
        )

    companion object {
        @MethodMarker
        fun provideManagerFactory(
            configurationProviderLazy: Provider<PaymentDeviceInfo>,
            localDataSourceLazy: Provider<BlikContactlessPreferences>
        ): BlikContactlessManagerFactory =
            createFactory(configurationProviderLazy, localDataSourceLazy)

        @MethodMarker
        fun createManager(
            configurationProvider: PaymentDeviceInfo,
            blikContactlessLocalDataSource: BlikContactlessPreferences
        ): BlikContactlessManager =
            BlikContactlessManager(configurationProvider, blikContactlessLocalDataSource)

        @MethodMarker
        fun createFactory(
            configurationProviderLazy: Provider<PaymentDeviceInfo>,
            localDataSourceLazy: Provider<BlikContactlessPreferences>
        ): BlikContactlessManagerFactory =
            BlikContactlessManagerFactory(configurationProviderLazy, localDataSourceLazy)
    }
}
