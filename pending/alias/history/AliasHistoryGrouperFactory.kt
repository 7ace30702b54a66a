/*
 * A dependency-injection factory that builds an AliasHistoryGrouper. On every call, get() asks
 * each provider for its dependency and passes both to newInstance, so each call returns a new
 * grouper.
 */
package alias.history

import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider
import solretor.SummaryDateFormatter
import com.calnono.one.presentation.manager.image.ImageManager

class AliasHistoryGrouperFactory(
    private val imageManagerProvider: Provider<ImageManager>,
    private val historyDateMapperProvider: Provider<SummaryDateFormatter>,
) : Factory<AliasHistoryGrouper> {

    override fun get(): alias.history.AliasHistoryGrouper =
        alias.history.AliasHistoryGrouperFactory.newInstance(
            imageManager = imageManagerProvider.get(),
            historyDateMapper = historyDateMapperProvider.get()
        )

    companion object {
        // A static entry point that only wraps the two providers. Nothing is resolved until get()
        // runs.
        @MethodMarker
        @JvmStatic
        fun create(
            imageManagerProvider: Provider<ImageManager>,
            historyDateMapperProvider: Provider<SummaryDateFormatter>,
        ): alias.history.AliasHistoryGrouperFactory {
            return alias.history.AliasHistoryGrouperFactory(imageManagerProvider, historyDateMapperProvider)
        }

        // Builds a grouper straight from dependencies that are already resolved, without going
        // through the providers.
        @MethodMarker
        fun newInstance(
            imageManager: ImageManager,
            historyDateMapper: SummaryDateFormatter,
        ): alias.history.AliasHistoryGrouper {
            return AliasHistoryGrouper(
                imageManager = imageManager,
                historyDateMapper = historyDateMapper,
            )
        }
    }
}
