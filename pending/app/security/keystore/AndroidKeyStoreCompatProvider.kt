/*
 * Dagger-style factory that builds an AndroidKeyStoreCompat from a provider of PaymentDeviceInfo.
 * get resolves the provider on every call and passes the value to newAndroidKeyStoreCompat, so
 * each call yields a new instance. create only wraps the provider without resolving it.
 */
package app.security.keystore

import javax.inject.Provider
import annotations.MethodMarker
import dagger.internal.Factory
import device.contactless.PaymentDeviceInfo

public class AndroidKeyStoreCompatProvider(
    private val configurationProvider: Provider<PaymentDeviceInfo>
) : Factory<AndroidKeyStoreCompat> {

    override fun get(): AndroidKeyStoreCompat {
        return newAndroidKeyStoreCompat(configurationProvider.get())
    }

    companion object {

        @MethodMarker
        @JvmStatic
        fun create(
            configurationProvider: Provider<PaymentDeviceInfo>
        ): AndroidKeyStoreCompatProvider =
            AndroidKeyStoreCompatProvider(configurationProvider)

        /**
         * Builds directly from an already resolved PaymentDeviceInfo, skipping the provider.
         */
        @MethodMarker
        fun newAndroidKeyStoreCompat(
            configurationProvider: PaymentDeviceInfo
        ): AndroidKeyStoreCompat =
            AndroidKeyStoreCompat(
                configurationProvider = configurationProvider
            )
    }
}
