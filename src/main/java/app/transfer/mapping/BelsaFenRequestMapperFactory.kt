/*
 * Builds BelsaFenRequestMapper instances for dependency injection from a TimeManager provider.
 */
package app.transfer.mapping

import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider
import com.calnono.one.domain.common.manager.datetime.TimeManager

class BelsaFenRequestMapperFactory(
    private val timeManagerProvider: Provider<TimeManager>
) : Factory<BelsaFenRequestMapper> {

    /**
     * Resolves the TimeManager on each call and returns a new mapper.
     */
    override fun get() = createMapper(timeManagerProvider.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(timeManagerProvider: Provider<TimeManager>): BelsaFenRequestMapperFactory {
            return BelsaFenRequestMapperFactory(timeManagerProvider)
        }

        // Builds a mapper from an already resolved TimeManager.
        @MethodMarker
        fun createMapper(timeManager: TimeManager): BelsaFenRequestMapper {
            return BelsaFenRequestMapper(timeManager)
        }
    }
}
