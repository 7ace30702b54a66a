/*
 * Builds RecurringTransactionMapper instances under dagger's Factory contract. get() takes each of
 * the four dependencies from its Provider at call time and passes them to newMapper, so every
 * get() call constructs a new mapper. create only wraps the providers into a factory, while
 * newMapper builds a mapper directly from dependencies that are already resolved.
 */
package mapper2

import annotations.MethodMarker
import app.common.time.Timestamped
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.manager.image.ImageManager
import dagger.internal.Factory
import javax.inject.Provider
import app.resources5.LocalizedStrings

class RecurringTransactionMapperFactory(
    private val timeProvider: Provider<Timestamped>,
    private val timeManager: Provider<TimeManager>,
    private val imageManager: Provider<ImageManager>,
    private val stringLoader: Provider<LocalizedStrings>
) : Factory<RecurringTransactionMapper> {

    /**
     * Providers are read in constructor order; whether they return shared or fresh instances
     * depends on how they are bound.
     */
    override fun get(): RecurringTransactionMapper = newMapper(
        timeProvider.get(),
        timeManager.get(),
        imageManager.get(),
        stringLoader.get()
    )

    companion object {

        @JvmStatic
        @MethodMarker
        fun create(
            timeProvider: Provider<Timestamped>,
            timeManager: Provider<TimeManager>,
            imageManager: Provider<ImageManager>,
            stringLoader: Provider<LocalizedStrings>
        ): RecurringTransactionMapperFactory = RecurringTransactionMapperFactory(
            timeProvider,
            timeManager,
            imageManager,
            stringLoader
        )

        @MethodMarker
        fun newMapper(
            timeProvider: Timestamped,
            timeManager: TimeManager,
            imageManager: ImageManager,
            stringLoader: LocalizedStrings
        ): RecurringTransactionMapper = RecurringTransactionMapper(
            timeProvider,
            timeManager,
            imageManager,
            stringLoader
        )
    }
}
