/*
 * Dagger-style factory for PolandMaskingFormatter. create wraps an IbanFormatter provider, and get
 * asks that provider on every call and passes the result to newInstance, which builds a new
 * formatter each time.
 */
package app.presentation.poland

import dagger.internal.Factory
import annotations.MethodMarker
import app.format.IbanFormatter
import javax.inject.Provider

class PolandFormatterFactory(
    private val formatterProvider: Provider<IbanFormatter>
) : Factory<PolandMaskingFormatter> {
    override fun get(): PolandMaskingFormatter {
        return newInstance(formatterProvider.get())
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(formatter: Provider<IbanFormatter>) : PolandFormatterFactory {
            return PolandFormatterFactory(formatterProvider = formatter)
        }
        @JvmStatic
        @MethodMarker
        fun newInstance(formatter: IbanFormatter) : PolandMaskingFormatter {
            return PolandMaskingFormatter(formatter = formatter)
        }
    }
}
