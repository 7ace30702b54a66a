/*
 * Supplies the AppInfoLoader from an AppInfoSource through
 * PublicFilesModule.provideAppInfoRepository. get() resolves the source provider on each call and
 * goes through the static provideAppInfoRepository. Java callers and the factory therefore share
 * one null-checked path.
 */
package app.di.providers

import javax.inject.Provider
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import app.info.AppInfoLoader
import app.info.AppInfoSource

class AppInfoRepositoryFactory(
    private val module: PublicFilesModule,
    private val appInfoDataSource: Provider<AppInfoSource>,
) : Factory<AppInfoLoader> {
    override fun get(): AppInfoLoader {
        return Creator.provideAppInfoRepository(module, appInfoDataSource.get())
    }

    public companion object Creator {
        /**
         * Only stores the arguments; the provider is not resolved until get() is called.
         */
        @JvmStatic
        public fun create(module: PublicFilesModule,
                appInfoDataSource: Provider<AppInfoSource>): AppInfoRepositoryFactory {
            return AppInfoRepositoryFactory(module, appInfoDataSource)
        }

        @JvmStatic
        public fun provideAppInfoRepository(
            module: PublicFilesModule,
            appInfoDataSource: AppInfoSource,
        ): AppInfoLoader {
            return Preconditions2.checkNotNull(module.provideAppInfoRepository(appInfoDataSource),
                    "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
