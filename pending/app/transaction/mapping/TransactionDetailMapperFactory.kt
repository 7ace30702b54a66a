/*
 * Dagger factory that produces TransactionMapper instances from a string loader and a TimeManager.
 * Each get call resolves both providers in that order and constructs a new mapper, so no instance
 * is kept between calls.
 */
package app.transaction.mapping

import javax.inject.Provider
import dagger.internal.Factory
import annotations.MethodMarker
import app.resources5.LocalizedStrings
import com.calnono.one.domain.common.manager.datetime.TimeManager

class TransactionDetailMapperFactory(
    private val stringLoader: Provider<LocalizedStrings>,
    private val timeManager: Provider<TimeManager>
) : Factory<TransactionMapper> {
    override fun get(): TransactionMapper {
        return newMapper(stringLoader.get(), timeManager.get())
    }
    companion object {
        @JvmStatic
        @MethodMarker
        fun newFactory(stringLoader: Provider<LocalizedStrings>, timeManager: Provider<TimeManager>): TransactionDetailMapperFactory {
            return TransactionDetailMapperFactory(stringLoader, timeManager)
        }
        @MethodMarker
        fun newMapper(stringLoader: LocalizedStrings, timeManager: TimeManager): TransactionMapper {
            return TransactionMapper(stringLoader, timeManager)
        }
    }
}
