/*
 * Supplies the TricksRepository by handing a TricksCacheSource to
 * PublicFilesModule.provideTricksRepository. TricksDataSourceFactory is a Factory of the source
 * type taken here, so it can back the provider. get() resolves the source on each call, and the
 * static method rejects a null repository with a NullPointerException.
 */
package app.di.providers

import javax.inject.Provider
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import app.tricks.TricksCacheSource
import app.tricks.TricksRepository

class TricksRepositoryFactory(
    private val module: PublicFilesModule,
    private val dataSource: Provider<TricksCacheSource>,
) : Factory<TricksRepository> {
    override fun get(): TricksRepository {
        return Creator.provideTricksRepository(module, dataSource.get())
    }

    public companion object Creator {
        @JvmStatic
        public fun create(
            module: PublicFilesModule,
            dataSource: Provider<TricksCacheSource>,
        ): TricksRepositoryFactory {
            return TricksRepositoryFactory(module, dataSource)
        }

        /**
         * Static route for callers that already hold the source; it makes the same module call and
         * null check as get().
         */
        @JvmStatic
        public fun provideTricksRepository(
            module: PublicFilesModule,
            dataSource: TricksCacheSource,
        ): TricksRepository {
            return Preconditions2.checkNotNull(module.provideTricksRepository(dataSource),
                    "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
