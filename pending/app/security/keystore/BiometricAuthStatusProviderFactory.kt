/*
 * Dagger-style factory that builds a BiometricAuthStatusProvider from six providers: the root and
 * screen-lock checkers, the keystore helper, device payment settings, contactless preferences and
 * a time source. get resolves every provider on each call and hands the values to newProvider, so
 * each call returns a new provider object. create only stores the providers and resolves nothing.
 * newProvider builds from values that are already resolved, without any provider lookup.
 */
package app.security.keystore

import javax.inject.Provider
import annotations.MethodMarker
import app.common.time.Timestamped
import dagger.internal.Factory
import app.blik.contactless4.BlikContactlessPreferences
import device.contactless.PaymentDeviceInfo

public class BiometricAuthStatusProviderFactory(
    private val rootChecker: Provider<RootChecker>,
    private val screenLockChecker: Provider<ScreenLockChecker>,
    private val androidKeyStoreCompat: Provider<AndroidKeyStoreCompat>,
    private val configurationProvider: Provider<PaymentDeviceInfo>,
    private val blikContactlessLocalDataSource: Provider<BlikContactlessPreferences>,
    private val timeProvider: Provider<Timestamped>
) : Factory<BiometricAuthStatusProvider> {

    /**
     * The values are passed by position. All six have distinct types, so a wrong order fails to
     * compile instead of mixing up dependencies.
     */
    override fun get(): BiometricAuthStatusProvider {
        return newProvider(
            rootChecker.get(),
            screenLockChecker.get(),
            androidKeyStoreCompat.get(),
            configurationProvider.get(),
            blikContactlessLocalDataSource.get(),
            timeProvider.get()
        )
    }

    companion object {

        /**
         * None of the providers is called here, so nothing is built until get runs.
         */
        @MethodMarker
        @JvmStatic
        fun create(
            rootChecker: Provider<RootChecker>,
            screenLockChecker: Provider<ScreenLockChecker>,
            androidKeyStoreCompat: Provider<AndroidKeyStoreCompat>,
            configurationProvider: Provider<PaymentDeviceInfo>,
            blikContactlessLocalDataSource: Provider<BlikContactlessPreferences>,
            timeProvider: Provider<Timestamped>
        ): BiometricAuthStatusProviderFactory =
            BiometricAuthStatusProviderFactory(
                rootChecker,
                screenLockChecker,
                androidKeyStoreCompat,
                configurationProvider,
                blikContactlessLocalDataSource,
                timeProvider
            )

        /**
         * Takes plain instances, so callers that already hold the dependencies can build the
         * provider without wrapping them.
         */
        @MethodMarker
        fun newProvider(
            rootChecker: RootChecker,
            screenLockChecker: ScreenLockChecker,
            androidKeyStoreCompat: AndroidKeyStoreCompat,
            configurationProvider: PaymentDeviceInfo,
            blikContactlessLocalDataSource: BlikContactlessPreferences,
            timeProvider: Timestamped
        ): BiometricAuthStatusProvider =
            BiometricAuthStatusProvider(
                rootChecker,
                screenLockChecker,
                androidKeyStoreCompat,
                configurationProvider,
                blikContactlessLocalDataSource,
                timeProvider
            )
    }
}
