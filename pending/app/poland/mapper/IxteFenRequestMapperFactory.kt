/*
 * Dagger factory for IxteFenRequestMapper: get takes the current TimeManager from its Provider and
 * hands it to provide, which creates a new mapper on every call. The static create and provide
 * methods let callers build the factory or the mapper directly.
 */
package app.poland.mapper

import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider
import com.calnono.one.domain.common.manager.datetime.TimeManager

class IxteFenRequestMapperFactory(
    private val timeManager: Provider<TimeManager>
) : Factory<IxteFenRequestMapper> {
    override fun get(): IxteFenRequestMapper {
        val timeManager = this.timeManager.get()
        return provide(timeManager)
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            timeManager: Provider<TimeManager>
        ): IxteFenRequestMapperFactory {
            return IxteFenRequestMapperFactory(timeManager)
        }

        @JvmStatic
        @MethodMarker
        fun provide(timeManager: TimeManager): IxteFenRequestMapper {
            return IxteFenRequestMapper(timeManager)
        }
    }
}
