/*
 * A factory that hands out the ErrorDialogFactory built by
 * PaymentProvidersModule.provideCpRepository. get delegates to the static provideCpRepository.
 */
package app.di.providers3

import app.transfer.error.ErrorDialogFactory
import dagger.internal.Factory
import dagger.internal.Preconditions

class CpRepositoryProvider(private val module: PaymentProvidersModule) : Factory<ErrorDialogFactory> {
    override fun get(): ErrorDialogFactory {
        return provideCpRepository(module)
    }

    companion object {
        @JvmStatic
        fun create(module: PaymentProvidersModule): CpRepositoryProvider {
            return CpRepositoryProvider(module)
        }

        @JvmStatic
        fun provideCpRepository(module: PaymentProvidersModule): ErrorDialogFactory {
            // If the module returns null, checkNotNull throws a NullPointerException with this
            // message, which keeps the non-null return type honest.
            return Preconditions.checkNotNull(module.provideCpRepository(), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
