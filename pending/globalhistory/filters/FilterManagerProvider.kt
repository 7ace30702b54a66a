/*
 * Dagger factory that supplies GlobalHistoryFilterManager instances. create() stores the
 * LocalizedStrings and TimeManager providers. Each get() takes a current value from both and hands
 * them to createFilterManager, which constructs a new manager. The companion functions can also be
 * called directly, without a factory instance.
 */
package globalhistory.filters

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import app.resources5.LocalizedStrings
import com.calnono.one.domain.common.manager.datetime.TimeManager

internal class FilterManagerProvider(
    private val stringLoaderProvider: Provider<LocalizedStrings>,
    private val timeManagerProvider: Provider<TimeManager>
) : Factory<GlobalHistoryFilterManager> {

    companion object {

        @MethodMarker
        fun create(
            stringLoaderProvider: Provider<LocalizedStrings>,
            timeManagerProvider: Provider<TimeManager>
        ): FilterManagerProvider {

            return FilterManagerProvider(
                stringLoaderProvider = stringLoaderProvider,
                timeManagerProvider = timeManagerProvider
            )
        }

        /**
         * Crée la vraie implémentation
         */
        @MethodMarker
        fun createFilterManager(
            stringLoader: LocalizedStrings,
            timeManager: TimeManager
        ): GlobalHistoryFilterManager {

            return GlobalHistoryFilterManager(
                stringLoader = stringLoader,
                timeManager = timeManager
            )
        }
    }

    /**
     * A new manager, starting with empty known products and categories, is built on every call.
     */
    override fun get(): GlobalHistoryFilterManager {

        return createFilterManager(
            stringLoader = stringLoaderProvider.get(),
            timeManager = timeManagerProvider.get()
        )
    }
}
