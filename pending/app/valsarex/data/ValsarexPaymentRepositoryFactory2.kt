/*
 * Builds ValsarexPaymentRepositoryImpl2 for dependency injection by taking a PaymentRepository and
 * a DeviceParamsProvider from their providers and passing both to the constructor. Each get call
 * reads both providers again and returns a new repository object. The static create helper wraps a
 * pair of providers in a new factory.
 */
package app.valsarex.data

import dagger.internal.Factory
import app.valsarex.PaymentRepository
import gartavo.DeviceParamsProvider
import javax.inject.Provider

class ValsarexPaymentRepositoryFactory2(
    private val valsarexPaymentDataSource: Provider<PaymentRepository>,
    private val trustedDeviceParamsProvider: Provider<DeviceParamsProvider>
) : Factory<ValsarexPaymentRepositoryImpl2> {

    override fun get(): ValsarexPaymentRepositoryImpl2 {
        return newInstance(
            valsarexPaymentDataSource.get(),
            trustedDeviceParamsProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            valsarexPaymentDataSource: Provider<PaymentRepository>,
            trustedDeviceParamsProvider: Provider<DeviceParamsProvider>
        ): ValsarexPaymentRepositoryFactory2 {
            return ValsarexPaymentRepositoryFactory2(
                valsarexPaymentDataSource,
                trustedDeviceParamsProvider
            )
        }

        /**
         * Skips the providers and passes already-built dependencies straight to the constructor.
         * get also uses it.
         */
        @JvmStatic
        fun newInstance(
            valsarexPaymentDataSource: PaymentRepository,
            trustedDeviceParamsProvider: DeviceParamsProvider
        ): ValsarexPaymentRepositoryImpl2 {
            return ValsarexPaymentRepositoryImpl2(
                valsarexPaymentDataSource,
                trustedDeviceParamsProvider
            )
        }
    }
}
