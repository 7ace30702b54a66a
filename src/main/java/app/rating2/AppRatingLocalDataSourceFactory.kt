/*
 * Dagger Factory that builds an AppRatingLocalDataSource on each get call, using the TimeManager
 * and CacheStore its providers supply. create only wraps the two providers, and newInstance builds
 * the data source from concrete dependencies.
 */
package app.rating2

import annotations.MethodMarker
import dagger.internal.Factory
import app.cache2.CacheStore
import com.calnono.one.domain.common.manager.datetime.TimeManager
import javax.inject.Provider

class AppRatingLocalDataSourceFactory(
    private val timeManagerProvider: Provider<TimeManager>,
    private val dataRepositoryProvider: Provider<CacheStore>
) : Factory<AppRatingLocalDataSource> {

    /**
     * Both providers are queried on every call, so each get returns a new data source.
     */
    override fun get(): AppRatingLocalDataSource {
        return newInstance(timeManagerProvider.get(), dataRepositoryProvider.get())
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            timeManagerProvider: Provider<TimeManager>,
            dataRepositoryProvider: Provider<CacheStore>
        ): AppRatingLocalDataSourceFactory {
            return AppRatingLocalDataSourceFactory(timeManagerProvider, dataRepositoryProvider)
        }

        @MethodMarker
        fun newInstance(timeManager: TimeManager, dataRepository: CacheStore): AppRatingLocalDataSource {
            return AppRatingLocalDataSource(timeManager, dataRepository)
        }
    }
}
