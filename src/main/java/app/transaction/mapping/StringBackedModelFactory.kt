/*
 * Dagger factory that produces TransactionFilterLabels. It creates a new instance on each get call
 * from the string loader its provider supplies.
 */
package app.transaction.mapping

import javax.inject.Provider
import dagger.internal.Factory
import annotations.MethodMarker
import app.resources5.LocalizedStrings

class StringBackedModelFactory(
    private val stringLoader: Provider<LocalizedStrings>
) : Factory<TransactionFilterLabels> {
    override fun get(): TransactionFilterLabels {
        return newModel(stringLoader.get())
    }
    companion object {
        @JvmStatic
        @MethodMarker
        fun newFactory(stringLoader: Provider<LocalizedStrings>): StringBackedModelFactory {
            return StringBackedModelFactory(stringLoader)
        }
        /**
         * get delegates here, so both routes build the labels object the same way from a resolved
         * loader.
         */
        @MethodMarker
        fun newModel(stringLoader: LocalizedStrings): TransactionFilterLabels {
            return TransactionFilterLabels(stringLoader)
        }
    }
}
