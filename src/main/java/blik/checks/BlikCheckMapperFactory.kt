/*
 * Builds BlikCheckMapper from providers of its time manager and localized strings. get resolves
 * both providers on each call and passes them to newInstance.
 */
package blik.checks

import annotations.MethodMarker
import com.calnono.one.domain.common.manager.datetime.TimeManager
import javax.inject.Provider
import dagger.internal.Factory
import app.resources5.LocalizedStrings

internal class BlikCheckMapperFactory(
    private val timeManager: Provider<TimeManager>,
    private val stringLoader: Provider<LocalizedStrings>
) : Factory<BlikCheckMapper> {

    override fun get(): BlikCheckMapper {
        // Every call returns a new mapper instance.
        return newInstance(timeManager.get(), stringLoader.get())
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            timeManager: Provider<TimeManager>,
            stringLoader: Provider<LocalizedStrings>
        ): BlikCheckMapperFactory {
            // Only wraps the providers; nothing is resolved until get is called.
            return BlikCheckMapperFactory(timeManager, stringLoader)
        }

        @MethodMarker
        fun newInstance(
            timeManager: TimeManager,
            stringLoader: LocalizedStrings
        ): BlikCheckMapper {
            return BlikCheckMapper(timeManager, stringLoader)
        }
    }
}
