/*
 * Supplies HistoryItemMapper instances to dagger, taking a TimeManager and LocalizedStrings from
 * their providers on each get call.
 */
package app.history

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import com.calnono.one.domain.common.manager.datetime.TimeManager
import dagger.internal.Factory
import javax.inject.Provider

class HistoryItemMapperFactory(
    private val timeManagerProvider: Provider<TimeManager>,
    private val stringLoaderProvider: Provider<LocalizedStrings>
) : Factory<HistoryItemMapper> {
    /**
     * Each call asks both providers again and builds a new mapper. Whether the dependencies are
     * shared between mappers depends on what the providers return.
     */
    override fun get(): HistoryItemMapper {
        return newInstance(timeManagerProvider.get(), stringLoaderProvider.get())
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            timeManager: Provider<TimeManager>,
            stringLoader: Provider<LocalizedStrings>,
        ): HistoryItemMapperFactory {
            return HistoryItemMapperFactory(timeManager, stringLoader)
        }

        @MethodMarker
        fun newInstance(
            timeManager: TimeManager,
            stringLoader: LocalizedStrings,
        ): HistoryItemMapper {
            // Builds the mapper straight from ready dependencies, without going through any
            // provider.
            return HistoryItemMapper(timeManager, stringLoader)
        }
    }
}
