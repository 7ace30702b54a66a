/*
 * Dagger factory for TrustedDeviceInterceptor: create wraps a Provider of
 * TrustedDeviceParamsDataSource, and each get resolves that Provider and builds a new interceptor
 * through newInstance.
 */
package app.pl.trust

import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider

class TrustedDeviceInterceptorFactory(private val trustedDeviceParamsDataSource: Provider<TrustedDeviceParamsDataSource>) : Factory<TrustedDeviceInterceptor> {

    override fun get(): TrustedDeviceInterceptor {
        // The data source is taken from the Provider on each get, not held from construction.
        return newInstance(this.trustedDeviceParamsDataSource.get())
    }

    companion object {
        @MethodMarker
        fun create(trustedDeviceParamsDataSource: Provider<TrustedDeviceParamsDataSource>) = TrustedDeviceInterceptorFactory(trustedDeviceParamsDataSource)

        @MethodMarker
        fun newInstance(trustedDeviceParamsDataSource: TrustedDeviceParamsDataSource) = TrustedDeviceInterceptor(trustedDeviceParamsDataSource)
    }
}
