/*
 * Wires the AppInfoSource from two readers of AppInfoListDTO: an asset reader and a FileFetcher.
 * The factory holds both as providers. get() resolves the asset reader first, then the fetcher,
 * and hands them to provideAppInfoDataSource, which delegates to PublicFilesModule and throws if
 * the module returns null.
 */
package app.di.providers

import app.assets.AssetFileReader
import javax.inject.Provider
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import app.info.AppInfoSource
import com.calnono.one.publicfiles.app.info.model.AppInfoListDTO
import publicfiles.FileFetcher

class AppInfoDataSourceFactory(
    private val module: PublicFilesModule,
    private val assetsClient: Provider<AssetFileReader<AppInfoListDTO>>,
    private val netClient: Provider<FileFetcher<AppInfoListDTO>>,
) : Factory<AppInfoSource> {
    override fun get(): AppInfoSource {
        return Creator.provideAppInfoDataSource(module, assetsClient.get(), netClient.get())
    }

    public companion object Creator {
        @JvmStatic
        public fun create(
            module: PublicFilesModule,
            assetsClient: Provider<AssetFileReader<AppInfoListDTO>>,
            netClient: Provider<FileFetcher<AppInfoListDTO>>,
        ): AppInfoDataSourceFactory {
            return AppInfoDataSourceFactory(module, assetsClient, netClient)
        }

        @JvmStatic
        public fun provideAppInfoDataSource(
            module: PublicFilesModule,
            assetsClient: AssetFileReader<AppInfoListDTO>,
            netClient: FileFetcher<AppInfoListDTO>,
        ): AppInfoSource {
            // Dagger's checkNotNull throws a NullPointerException with the message below when the
            // module returns null, so callers never receive a null AppInfoSource.
            return Preconditions2.checkNotNull(module.provideAppInfoDataSource(assetsClient, netClient),
                    "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
