/*
 * Turns a SegmentsConfig into a SegmentsRepository by calling
 * PublicFilesModule.provideSegmentConfigurationRepository. get() resolves the config provider
 * first, and the static methods can be called without a factory instance.
 */
package app.di.providers

import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import javax.inject.Provider
import segments.SegmentsConfig
import segments.SegmentsRepository

class DataSourceRepositoryFactory(
    private val module: PublicFilesModule,
    private val dataSource: Provider<SegmentsConfig>
) : Factory<SegmentsRepository> {
    override fun get(): SegmentsRepository {
        // The config provider is read on every call and each read is followed by a new module
        // call.
        return provideDataSourceRepository(module, dataSource.get())
    }

    companion object {
        @JvmStatic
        fun create(
            module: PublicFilesModule,
            dataSource: Provider<SegmentsConfig>
        ): DataSourceRepositoryFactory =
            DataSourceRepositoryFactory(module, dataSource)

        @JvmStatic
        fun provideDataSourceRepository(
            module: PublicFilesModule,
            dataSource: SegmentsConfig
        ): SegmentsRepository {
            // The module method goes by a different name from this one; a null result throws
            // instead of returning.
            return Preconditions2.checkNotNull(
                module.provideSegmentConfigurationRepository(dataSource),
                "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
