/*
 * Dagger factory whose product is TransactionListMapper2, built from a string loader and a
 * TimeManager. Each get call resolves both providers and constructs a new mapper, so the factory
 * itself caches nothing. The factory's name does not match the type it produces.
 */
package app.transaction.mapping

import javax.inject.Provider
import dagger.internal.Factory
import annotations.MethodMarker
import app.resources5.LocalizedStrings
import com.calnono.one.domain.common.manager.datetime.TimeManager

class TimedStringMapperFactory(
    private val stringLoader: Provider<LocalizedStrings>,
    private val timeManager: Provider<TimeManager>
) : Factory<TransactionListMapper2> {
    override fun get(): TransactionListMapper2 {
        return newMapper(stringLoader.get(), timeManager.get())
    }
    companion object {
        @JvmStatic
        @MethodMarker
        fun newFactory(stringLoader: Provider<LocalizedStrings>, timeManager: Provider<TimeManager>): TimedStringMapperFactory {
            return TimedStringMapperFactory(stringLoader, timeManager)
        }
        @MethodMarker
        fun newMapper(stringLoader: LocalizedStrings, timeManager: TimeManager): TransactionListMapper2 {
            return TransactionListMapper2(stringLoader, timeManager)
        }
    }
}
