/*
 * Dagger factory for TaxFormsDictionaryMapper: provide wraps a TimeManager Provider, createMapper
 * builds from a resolved TimeManager, and get resolves the Provider and returns a new mapper on
 * each call.
 */
package app.transaction.domestic

import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider
import com.calnono.one.domain.common.manager.datetime.TimeManager

class TaxFormsDictionaryMapperProvider(
    private val timeManager: Provider<TimeManager>
) : Factory<TaxFormsDictionaryMapper> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun provide(timeManager: Provider<TimeManager>): TaxFormsDictionaryMapperProvider {
            // The Provider is kept unresolved until get is called.
            return TaxFormsDictionaryMapperProvider(timeManager)
        }

        @JvmStatic
        @MethodMarker
        fun createMapper(timeManager: TimeManager): TaxFormsDictionaryMapper {
            return TaxFormsDictionaryMapper(timeManager)
        }
    }

    override fun get(): TaxFormsDictionaryMapper {
        return createMapper(timeManager.get())
    }
}
