/*
 * Dagger factory that supplies a MerchantsRepository from PublicFilesModule. Each get call takes a
 * MerchantsConfig from dataSourceProvider at that moment and passes it to provideRepository.
 * provideRepository calls the module and throws if the module returns null.
 */
package app.di.providers

import dagger.internal.Factory as e_2
import dagger.internal.Preconditions as i_2
import app.merchants.MerchantsConfig
import app.merchants.MerchantsRepository
import javax.inject.Provider as a_2

class MerchantsRepositoryFactory(
    private val module: PublicFilesModule,
    private val dataSourceProvider: a_2<MerchantsConfig>,
) : e_2<MerchantsRepository> {
    /**
     * @see PublicFilesModule.provideMerchantsRepository
     */
    override fun get(): MerchantsRepository = provideRepository(
        module,
        dataSourceProvider.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            module: PublicFilesModule,
            dataSourceProvider: a_2<MerchantsConfig>,
        ): MerchantsRepositoryFactory = MerchantsRepositoryFactory(
            module,
            dataSourceProvider,
        )

        // Preconditions.checkNotNull turns a null from the module into a NullPointerException, so
        // the declared non-null return holds.
        @JvmStatic
        fun provideRepository(
            module: PublicFilesModule,
            dataSource: MerchantsConfig,
        ): MerchantsRepository = i_2.checkNotNull(
            module.provideMerchantsRepository(dataSource),
            "Cannot return null from a non-@Nullable @Provides method",
        )
    }
}
