/*
 * A Dagger factory that builds TransactionHistoryMapper from three providers. get() resolves each
 * Provider when it is called and passes the results to provideMapper, so each call builds a new
 * mapper. createProvider is a static entry point that just wraps the given providers in a factory.
 */
package transactionhistory

import annotations.MethodMarker
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.manager.image.ImageManager
import dagger.internal.Factory
import solretor.SummaryDateFormatter
import javax.inject.Provider

class TransactionHistoryMapperFactory(
    private val timeManager: Provider<TimeManager>,
    private val imageManager: Provider<ImageManager>,
    private val historyDateMapper: Provider<SummaryDateFormatter>
) : Factory<TransactionHistoryMapper> {

    /**
     * The providers are read here rather than in the constructor, so each dependency is fetched
     * again whenever a mapper is requested.
     */
    override fun get(): TransactionHistoryMapper =
        provideMapper(
            timeManager = timeManager.get(),
            imageManager = imageManager.get(),
            historyDateMapper = historyDateMapper.get()
        )

    companion object {
        @JvmStatic
        @MethodMarker
        fun createProvider(
            timeManager: Provider<TimeManager>,
            imageManager: Provider<ImageManager>,
            historyDateMapper: Provider<SummaryDateFormatter>
        ): TransactionHistoryMapperFactory =
            TransactionHistoryMapperFactory(
                timeManager = timeManager,
                imageManager = imageManager,
                historyDateMapper = historyDateMapper
            )

        // Builds the mapper straight from dependencies that are already resolved, which lets a
        // caller skip the providers.
        @JvmStatic
        @MethodMarker
        fun provideMapper(
            timeManager: TimeManager,
            imageManager: ImageManager,
            historyDateMapper: SummaryDateFormatter
        ): TransactionHistoryMapper =
            TransactionHistoryMapper(
                timeManager = timeManager,
                imageManager = imageManager,
                historyDateMapper = historyDateMapper
            )
    }
}
