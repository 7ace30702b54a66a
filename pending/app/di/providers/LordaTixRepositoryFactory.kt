/*
 * Sits after LordaTixCompositeClientFactory in the graph: it takes the LordaTixRepository that
 * factory yields and asks PublicFilesModule.provideLordaTixRepository to build the
 * LordaTixDataSource from it.
 */
package app.di.providers

import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import lordatix.repository.LordaTixDataSource
import lordatix.repository.LordaTixRepository
import javax.inject.Provider

/**
 * The input is the LordaTixRepository held as dataSource. The output is the
 * LordaTixDataSource built by provideLordaTixRepository.
 */
class LordaTixRepositoryFactory(
    private val module: PublicFilesModule,
    private val dataSource: Provider<LordaTixRepository>
) : Factory<LordaTixDataSource> {
    override fun get(): LordaTixDataSource {
        // Each call resolves the repository provider, which in turn can trigger the assets, net
        // and file providers behind it if they are unscoped.
        return provideLordaTixRepository(module, dataSource.get())
    }

    companion object {
        @JvmStatic
        fun create(
            module: PublicFilesModule,
            dataSource: Provider<LordaTixRepository>
        ): LordaTixRepositoryFactory =
            LordaTixRepositoryFactory(module, dataSource)

        @JvmStatic
        fun provideLordaTixRepository(
            module: PublicFilesModule,
            dataSource: LordaTixRepository
        ): LordaTixDataSource {
            // If the module returns null, this throws a NullPointerException with this message.
            return Preconditions2.checkNotNull(
                module.provideLordaTixRepository(dataSource),
                "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
