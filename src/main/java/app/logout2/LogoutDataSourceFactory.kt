/*
 * Dagger factory for LogoutDataSource. create stores five providers, and get resolves all of them
 * and passes them to createDataSource, which calls the constructor.
 */
package app.logout2

import dagger.internal.Factory
import android.content.Context
import annotations.MethodMarker
import app.cache2.CacheStore
import app.config.NodeLookup
import app.logoutreason.LogoutReasonCache
import tracking.CompositeTracker
import javax.inject.Provider

class LogoutDataSourceFactory(
    private val dataRepositoryProvider: Provider<CacheStore>,
    private val appConfigRepositoryProvider: Provider<NodeLookup>,
    private val metricsRepositoryProvider: Provider<CompositeTracker>,
    private val contextProvider: Provider<Context>,
    private val logoutReasonDataSourceProvider: Provider<LogoutReasonCache>,
) : Factory<LogoutDataSource> {
    /**
     * Each call resolves every provider again and returns a new LogoutDataSource. Arguments follow
     * the constructor order, and all five types differ, so swapped arguments would not compile.
     */
    override fun get(): LogoutDataSource =
        createDataSource(
            dataRepositoryProvider.get(),
            appConfigRepositoryProvider.get(),
            metricsRepositoryProvider.get(),
            contextProvider.get(),
            logoutReasonDataSourceProvider.get(),
        )

    companion object {
        // Only wraps the providers and calls none of them; JvmStatic makes it callable from Java
        // as a static method.
        @MethodMarker
        @JvmStatic
        fun create(
            dataRepositoryProvider: Provider<CacheStore>,
            appConfigRepositoryProvider: Provider<NodeLookup>,
            metricsRepositoryProvider: Provider<CompositeTracker>,
            contextProvider: Provider<Context>,
            logoutReasonDataSourceProvider: Provider<LogoutReasonCache>,
        ): LogoutDataSourceFactory =
            LogoutDataSourceFactory(
                dataRepositoryProvider,
                appConfigRepositoryProvider,
                metricsRepositoryProvider,
                contextProvider,
                logoutReasonDataSourceProvider,
            )

        // Lets callers that already hold all five dependencies build a LogoutDataSource directly,
        // with no providers involved.
        @MethodMarker
        @JvmStatic
        fun createDataSource(
            dataRepository: CacheStore,
            appConfigRepository: NodeLookup,
            metricsRepository: CompositeTracker,
            context: Context,
            logoutReasonDataSource: LogoutReasonCache,
        ): LogoutDataSource =
            LogoutDataSource(
                dataRepository,
                appConfigRepository,
                metricsRepository,
                context,
                logoutReasonDataSource,
            )
    }
}
