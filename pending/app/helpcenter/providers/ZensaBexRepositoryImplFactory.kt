/*
 * Builds ZensaBexRepositoryImpl from eight Providers. create stores the providers, get resolves
 * each one and passes the results to createInstance, and createInstance calls the constructor
 * directly. Every get call resolves all eight providers afresh and returns a new repository, so
 * sharing one instance relies on whatever scoping wraps this factory. Each dependency type appears
 * once in the parameter lists. A wrong argument order therefore fails to compile instead of wiring
 * the wrong dependency.
 */
package app.helpcenter.providers

import javax.inject.Provider
import dagger.internal.Factory
import annotations.MethodMarker
import app.advisor.AdvisorLocalDataSource
import app.locale2.LanguageStore
import app.zensabex.ZensaBexRepository
import app.poland.PolandSessionMarker
import app.poland.session.PolandSessionState
import app.session6.SessionStateHolder
import zensabex.ZensaBexConfigRepository
import publicfiles2.PublicFilesLocalDataSource

/**
 * Holds providers rather than instances, so no dependency is resolved until get is called.
 */
class ZensaBexRepositoryImplFactory(
    private val contextDataSourceProvider: Provider<ZensaBexRepository>,
    private val sessionDataSourceProvider: Provider<PolandSessionState>,
    private val loginStateRepositoryProvider: Provider<SessionStateHolder>,
    private val languageRepositoryProvider: Provider<LanguageStore>,
    private val publicFilesLocalDataSourceProvider: Provider<PublicFilesLocalDataSource>,
    private val zensaBexConfigRepositoryProvider: Provider<ZensaBexConfigRepository>,
    private val urlsProvider: Provider<PolandSessionMarker>,
    private val zensaBexLocalDataSourceProvider: Provider<AdvisorLocalDataSource>
) : Factory<ZensaBexRepositoryImpl> {

    /**
     * Resolves providers in constructor order. If a provider throws, construction stops before any
     * repository is created.
     */
    override fun get(): ZensaBexRepositoryImpl {
        return createInstance(
            contextDataSourceProvider.get(),
            sessionDataSourceProvider.get(),
            loginStateRepositoryProvider.get(),
            languageRepositoryProvider.get(),
            publicFilesLocalDataSourceProvider.get(),
            zensaBexConfigRepositoryProvider.get(),
            urlsProvider.get(),
            zensaBexLocalDataSourceProvider.get()
        )
    }

    companion object ZensaBexRepositoryFactoryCompanion {

        /**
         * Static entry point for Java callers; it only wraps the providers and resolves none of
         * them.
         */
        @JvmStatic
        @MethodMarker
        fun create(
            contextDataSourceProvider: Provider<ZensaBexRepository>,
            sessionDataSourceProvider: Provider<PolandSessionState>,
            loginStateRepositoryProvider: Provider<SessionStateHolder>,
            languageRepositoryProvider: Provider<LanguageStore>,
            publicFilesLocalDataSourceProvider: Provider<PublicFilesLocalDataSource>,
            zensaBexConfigRepositoryProvider: Provider<ZensaBexConfigRepository>,
            urlsProvider: Provider<PolandSessionMarker>,
            zensaBexLocalDataSourceProvider: Provider<AdvisorLocalDataSource>
        ): ZensaBexRepositoryImplFactory {
            return ZensaBexRepositoryImplFactory(
                contextDataSourceProvider,
                sessionDataSourceProvider,
                loginStateRepositoryProvider,
                languageRepositoryProvider,
                publicFilesLocalDataSourceProvider,
                zensaBexConfigRepositoryProvider,
                urlsProvider,
                zensaBexLocalDataSourceProvider
            )
        }

        /**
         * Skips the providers, for callers that already hold all eight dependencies.
         */
        @MethodMarker
        fun createInstance(
            contextDataSource: ZensaBexRepository,
            sessionDataSource: PolandSessionState,
            loginStateRepository: SessionStateHolder,
            languageRepository: LanguageStore,
            publicFilesLocalDataSource: PublicFilesLocalDataSource,
            zensaBexConfigRepository: ZensaBexConfigRepository,
            urls: PolandSessionMarker,
            zensaBexLocalDataSource: AdvisorLocalDataSource
        ): ZensaBexRepositoryImpl {
            return ZensaBexRepositoryImpl(
                contextDataSource,
                sessionDataSource,
                loginStateRepository,
                languageRepository,
                publicFilesLocalDataSource,
                zensaBexConfigRepository,
                urls,
                zensaBexLocalDataSource
            )
        }
    }
}
