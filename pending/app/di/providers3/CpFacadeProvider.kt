/*
 * A factory that exposes PaymentProvidersModule.provideCpFacade. Both get and the static
 * provideCpFacade delegate to the module.
 */
package app.di.providers3

import app.transfer.error.TransferFormatter
import dagger.internal.Factory

class CpFacadeProvider(private val module: PaymentProvidersModule) : Factory<TransferFormatter?> {
    override fun get(): TransferFormatter? {
        return provideCpFacade(module)
    }

    companion object {
        @JvmStatic
        fun create(module: PaymentProvidersModule): CpFacadeProvider {
            return CpFacadeProvider(module)
        }

        @JvmStatic
        fun provideCpFacade(module: PaymentProvidersModule): TransferFormatter? {
            // There is no checkNotNull here. The module method is nullable and returns null, so
            // get yields null.
            return module.provideCpFacade()
        }
    }
}
