/*
 * Assembles the SegmentsConfig from three sources of SegmentConfigurationDTO: an asset reader, a
 * network FileFetcher and a FileClient. The factory holds each as a provider. get() resolves them
 * in that order and passes them to provideSegmentConfigDataSource, which delegates to
 * PublicFilesModule and null-checks the result. SegmentConfigurationAssetsClientFactory is a
 * Factory of the asset reader type used here, so it can back the first provider.
 */
package app.di.providers

import app.assets.AssetFileReader
import javax.inject.Provider
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import app.storage3.FileClient
import com.calnono.one.publicfiles.usersegments.model.SegmentConfigurationDTO
import publicfiles.FileFetcher
import segments.SegmentsConfig

class SegmentConfigurationDataSourceFactory(
    private val module: PublicFilesModule,
    private val assetsClient: Provider<AssetFileReader<SegmentConfigurationDTO>>,
    private val netClient: Provider<FileFetcher<SegmentConfigurationDTO>>,
    private val fileClient: Provider<FileClient<SegmentConfigurationDTO>>,
) : Factory<SegmentsConfig> {
    /**
     * All three providers are resolved on each call, so every dependency is obtained even if the
     * module ignores one. A failure in any of them makes get() throw.
     */
    override fun get(): SegmentsConfig {
        return Creator.provideSegmentConfigDataSource(module, assetsClient.get(), netClient.get(),
                fileClient.get())
    }

    public companion object Creator {
        @JvmStatic
        public fun create(
            module: PublicFilesModule,
            assetsClient: Provider<AssetFileReader<SegmentConfigurationDTO>>,
            netClient: Provider<FileFetcher<SegmentConfigurationDTO>>,
            fileClient: Provider<FileClient<SegmentConfigurationDTO>>,
        ): SegmentConfigurationDataSourceFactory {
            return SegmentConfigurationDataSourceFactory(module, assetsClient, netClient, fileClient)
        }

        @JvmStatic
        public fun provideSegmentConfigDataSource(
            module: PublicFilesModule,
            assetsClient: AssetFileReader<SegmentConfigurationDTO>,
            netClient: FileFetcher<SegmentConfigurationDTO>,
            fileClient: FileClient<SegmentConfigurationDTO>,
        ): SegmentsConfig {
            return Preconditions2.checkNotNull(module.provideSegmentConfigDataSource(assetsClient, netClient, fileClient),
                    "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
