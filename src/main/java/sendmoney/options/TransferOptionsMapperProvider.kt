/*
 * Dagger factory for TransferOptionsMapper: get() builds a new mapper on each call from the
 * LocalizedStrings the wrapped provider returns, while create wraps a provider and newInstance
 * constructs a mapper directly from a given LocalizedStrings.
 */
package sendmoney.options

import javax.inject.Provider as a_2
import annotations.MethodMarker as c_2
import dagger.internal.Factory as e_2
import app.resources5.LocalizedStrings

class TransferOptionsMapperProvider(
    private val stringLoaderProvider: a_2<LocalizedStrings>
) : e_2<TransferOptionsMapper> {
    override fun get(): TransferOptionsMapper =
        newInstance(stringLoaderProvider.get())

    companion object {
        @c_2
        fun create(stringLoaderProvider: a_2<LocalizedStrings>): TransferOptionsMapperProvider =
            TransferOptionsMapperProvider(stringLoaderProvider)

        @c_2
        fun newInstance(stringLoader: LocalizedStrings): TransferOptionsMapper =
            TransferOptionsMapper(stringLoader)
    }
}
