/*
 * Dagger factory that constructs a new TransactionListMapper on each get call. It resolves the
 * string loader from its provider at that moment.
 */
package app.transaction.mapping

import javax.inject.Provider
import dagger.internal.Factory
import annotations.MethodMarker
import app.resources5.LocalizedStrings

class TransactionListMapperFactory(
    private val stringLoader: Provider<LocalizedStrings>
) : Factory<TransactionListMapper> {
    override fun get(): TransactionListMapper {
        return newMapper(stringLoader.get())
    }
    companion object {
        @JvmStatic
        @MethodMarker
        fun newFactory(stringLoader: Provider<LocalizedStrings>): TransactionListMapperFactory {
            return TransactionListMapperFactory(stringLoader)
        }
        /**
         * get uses this construction path as well, passing in an already resolved loader.
         */
        @MethodMarker
        fun newMapper(stringLoader: LocalizedStrings): TransactionListMapper {
            return TransactionListMapper(stringLoader)
        }
    }
}
