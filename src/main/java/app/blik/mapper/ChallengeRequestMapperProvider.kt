/*
 * Dagger factory for ChallengeRequestMapper that holds a Provider<TimeManager> rather than a
 * TimeManager. Each get() asks the provider for a TimeManager and builds a new mapper through
 * createMapper, so nothing is cached here.
 */
package app.blik.mapper

import annotations.MethodMarker
import com.calnono.one.domain.common.manager.datetime.TimeManager
import dagger.internal.Factory
import javax.inject.Provider

class ChallengeRequestMapperProvider(
    private val timeManagerProvider: Provider<TimeManager>,
) : Factory<ChallengeRequestMapper> {

    override fun get() =
        ChallengeRequestMapperProviderFactory.createMapper(timeManagerProvider.get())

    companion object ChallengeRequestMapperProviderFactory {

        // Only create is @JvmStatic; from Java, createProvider and createMapper are reached
        // through the ChallengeRequestMapperProviderFactory companion.
        @MethodMarker
        @JvmStatic
        fun create(timeManagerProvider: Provider<TimeManager>): ChallengeRequestMapperProvider =
            createProvider(timeManagerProvider)

        @MethodMarker
        fun createProvider(timeManagerProvider: Provider<TimeManager>) =
            ChallengeRequestMapperProvider(timeManagerProvider)

        @MethodMarker
        fun createMapper(timeManager: TimeManager) =
            ChallengeRequestMapper(timeManager)
    }
}
