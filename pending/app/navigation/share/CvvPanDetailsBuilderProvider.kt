/*
 * Supplies CvvPanDetailsBuilder instances to a Dagger graph. The factory keeps providers for the
 * string loader and time manager. Each get() call resolves both providers and passes the results
 * to newBuilder. The create method only wraps the providers and does not resolve them.
 */
package app.navigation.share

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import com.calnono.one.domain.common.manager.datetime.TimeManager

class CvvPanDetailsBuilderProvider(
    private val stringLoader: javax.inject.Provider<LocalizedStrings>,
    private val timeManager: javax.inject.Provider<TimeManager>,
) : dagger.internal.Factory<CvvPanDetailsFactory.CvvPanDetailsBuilder> {
    override fun get(): CvvPanDetailsFactory.CvvPanDetailsBuilder {
        // A new builder is constructed on every call, even if the providers return the same
        // dependencies.
        return newBuilder(stringLoader.get(), timeManager.get())
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            stringLoader: javax.inject.Provider<LocalizedStrings>,
            timeManager: javax.inject.Provider<TimeManager>
        ): CvvPanDetailsBuilderProvider {
            return CvvPanDetailsBuilderProvider(stringLoader, timeManager)
        }

        @MethodMarker
        fun newBuilder(
            stringLoader: LocalizedStrings,
            timeManager: TimeManager
        ): CvvPanDetailsFactory.CvvPanDetailsBuilder =
            CvvPanDetailsFactory.CvvPanDetailsBuilder(
                stringLoader,
                timeManager
            )
    }
}
