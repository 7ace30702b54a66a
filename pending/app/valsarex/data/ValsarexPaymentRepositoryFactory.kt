/*
 * Dagger-style factory for ValsarexPaymentRepositoryImpl: get() takes a PaymentRepository from the
 * held provider and passes it to newInstance, create wraps a provider, and newInstance constructs
 * the repository directly.
 */
package app.valsarex.data

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import app.valsarex.PaymentRepository

class ValsarexPaymentRepositoryFactory(
    private val valsarexPaymentDataSourceProvider: a_2<PaymentRepository>
) : e_2<ValsarexPaymentRepositoryImpl> {
    /**
     * Builds a fresh repository on each call around whatever instance the provider returns.
     */
    override fun get(): ValsarexPaymentRepositoryImpl {
        return newInstance(valsarexPaymentDataSourceProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            valsarexPaymentDataSource: a_2<PaymentRepository>
        ): ValsarexPaymentRepositoryFactory {
            return ValsarexPaymentRepositoryFactory(valsarexPaymentDataSource)
        }

        @JvmStatic
        fun newInstance(
            valsarexPaymentDataSource: PaymentRepository
        ): ValsarexPaymentRepositoryImpl {
            return ValsarexPaymentRepositoryImpl(valsarexPaymentDataSource = valsarexPaymentDataSource)
        }
    }
}
