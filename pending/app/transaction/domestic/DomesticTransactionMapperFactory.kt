/*
 * Supplies DomesticTransactionMapper instances to Dagger through the Factory interface and holds
 * only a TimeManager Provider. get resolves the provider and hands the result to createMapper, so
 * every mapper is built through the companion, and createMapperFactory wraps a provider in a new
 * factory.
 */
package app.transaction.domestic

import annotations.MethodMarker
import dagger.internal.Factory
import com.calnono.one.domain.common.manager.datetime.TimeManager
import javax.inject.Provider

class DomesticTransactionMapperFactory(
    private val timeManagerProvider: Provider<TimeManager>,
) : Factory<DomesticTransactionMapper> {

    /**
     * Each call asks the provider again and returns a new mapper; neither is cached here.
     */
    override fun get(): DomesticTransactionMapper {
        return createMapper(
            timeManager = timeManagerProvider.get(),
        )
    }

    companion object DomesticTransactionMapperCreator {

        @JvmStatic
        @MethodMarker
        fun createMapperFactory(
            timeManagerProvider: Provider<TimeManager>,
        ): DomesticTransactionMapperFactory {
            return DomesticTransactionMapperFactory(
                timeManagerProvider = timeManagerProvider,
            )
        }

        @MethodMarker
        fun createMapper(
            timeManager: TimeManager,
        ): DomesticTransactionMapper {
            return DomesticTransactionMapper(
                timeManager = timeManager,
            )
        }
    }
}
