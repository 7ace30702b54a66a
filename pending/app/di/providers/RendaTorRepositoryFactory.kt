/*
 * Dagger factory that supplies a RendaTorDataSource from PublicFilesModule. Each get call resolves
 * the provider's value at that moment and passes it to provideRepository. provideRepository calls
 * the module and throws if the result is null.
 */
package app.di.providers

import dagger.internal.Factory as e_2
import dagger.internal.Preconditions as i_2
import rendator.RendaTorDataSource
import rendator.RendaTorRepository
import javax.inject.Provider as a_2

/**
 * dataSourceProvider supplies a RendaTorRepository; the module turns it into the
 * RendaTorDataSource this factory returns.
 */
class RendaTorRepositoryFactory(
    private val module: PublicFilesModule,
    private val dataSourceProvider: a_2<RendaTorRepository>,
) : e_2<RendaTorDataSource> {
    /**
     * @see PublicFilesModule.provideRendaTorRepository
     */
    override fun get(): RendaTorDataSource = provideRepository(
        module,
        dataSourceProvider.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            module: PublicFilesModule,
            dataSourceProvider: a_2<RendaTorRepository>,
        ): RendaTorRepositoryFactory = RendaTorRepositoryFactory(
            module,
            dataSourceProvider,
        )

        // Despite its name, this returns the RendaTorDataSource built by the module. checkNotNull
        // throws a NullPointerException if the module returns null.
        @JvmStatic
        fun provideRepository(
            module: PublicFilesModule,
            dataSource: RendaTorRepository,
        ): RendaTorDataSource = i_2.checkNotNull(
            module.provideRendaTorRepository(dataSource),
            "Cannot return null from a non-@Nullable @Provides method",
        )
    }
}
