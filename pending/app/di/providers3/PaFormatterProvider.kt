/*
 * A factory that supplies the IbanFormatter from PaymentProvidersModule.providePaFormatter. get
 * calls the static providePaFormatter with the held module.
 */
package app.di.providers3

import app.format.IbanFormatter
import dagger.internal.Factory
import dagger.internal.Preconditions

class PaFormatterProvider(private val module: PaymentProvidersModule) : Factory<IbanFormatter> {
    override fun get(): IbanFormatter {
        return providePaFormatter(module)
    }

    companion object {
        @JvmStatic
        fun create(module: PaymentProvidersModule): PaFormatterProvider {
            return PaFormatterProvider(module)
        }

        @JvmStatic
        fun providePaFormatter(module: PaymentProvidersModule): IbanFormatter {
            // A null from the module throws a NullPointerException carrying this message. The
            // module builds a new IbanFormatter on each call.
            return Preconditions.checkNotNull(module.providePaFormatter(), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
