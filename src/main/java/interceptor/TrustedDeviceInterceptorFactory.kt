/*
 * Builds TrustedDeviceInterceptor from a provider of TrustedDeviceParamsDataSource. create() wraps
 * the provider, and get() resolves it and calls newInstance(), which calls the constructor
 * directly.
 */
package interceptor

import javax.inject.Provider
import dagger.internal.Factory
import app.pl.trust.TrustedDeviceParamsDataSource

class TrustedDeviceInterceptorFactory(

    private val trustedDeviceParamsDataSourceProvider: Provider<TrustedDeviceParamsDataSource>

) : Factory<TrustedDeviceInterceptor> {

    /**
     * Each call resolves the provider and returns a new interceptor.
     */
    override fun get(): TrustedDeviceInterceptor =

        newInstance(trustedDeviceParamsDataSourceProvider.get())

    companion object {

        // Keeps the provider without calling it.
        @JvmStatic
        fun create(
            trustedDeviceParamsDataSourceProvider: Provider<TrustedDeviceParamsDataSource>
        ): TrustedDeviceInterceptorFactory =

            TrustedDeviceInterceptorFactory(trustedDeviceParamsDataSourceProvider)

        @JvmStatic
        fun newInstance(
            trustedDeviceParamsDataSource: TrustedDeviceParamsDataSource
        ): TrustedDeviceInterceptor =

            TrustedDeviceInterceptor(trustedDeviceParamsDataSource)
    }
}
