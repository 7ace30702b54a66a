/*
 * A Dagger factory that supplies SummaryDateFormatter instances. get resolves both providers on
 * every call and returns a new formatter each time. create wraps the providers in a factory, and
 * createFormatter builds a formatter from dependencies that are already resolved.
 */
package solretor

import javax.inject.Provider
import annotations.MethodMarker
import app.resources5.LocalizedStrings
import com.calnono.one.domain.common.manager.datetime.TimeManager

class SummaryDateFormatterFactory(
    private val stringLoader: Provider<LocalizedStrings>,
    private val timeManager: Provider<TimeManager>
) : dagger.internal.Factory<SummaryDateFormatter> {
    override fun get(): SummaryDateFormatter {
        return SummaryDateFormatterFactory.createFormatter(stringLoader.get(), timeManager.get())
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(stringLoader: Provider<LocalizedStrings>, timeManager: Provider<TimeManager>): SummaryDateFormatterFactory {
            return SummaryDateFormatterFactory(stringLoader, timeManager)
        }

        @MethodMarker
        fun createFormatter(stringLoader: LocalizedStrings, timeManager: TimeManager): SummaryDateFormatter {
            return SummaryDateFormatter(stringLoader, timeManager)
        }
    }
}
