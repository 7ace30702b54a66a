/*
 * Provides PrefixPhoneRepositoryImpl. It takes a Provider of the PrefixPhoneFileSource type that
 * PrefixPhoneDataSourceFactory yields, resolves it on each get, and hands it to the module's
 * providePrefixPhoneRepository.
 */
package app.di.providers

import app.prefixphone.PrefixPhoneFileSource
import app.prefixphone.PrefixPhoneRepositoryImpl
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import javax.inject.Provider

class PrefixPhoneRepositoryFactory(
    private val module: PublicFilesModule,
    private val dataSource: Provider<PrefixPhoneFileSource>,
) : Factory<PrefixPhoneRepositoryImpl> {

    /**
     * Each get makes one source lookup and one module call.
     */
    override fun get(): PrefixPhoneRepositoryImpl =
        providePrefixPhoneRepository(module, dataSource.get())

    companion object {
        @JvmStatic
        fun create(
            module: PublicFilesModule,
            dataSource: Provider<PrefixPhoneFileSource>,
        ) = PrefixPhoneRepositoryFactory(module, dataSource)

        // Returns the implementation type rather than an interface. A null from the module throws.
        @JvmStatic
        fun providePrefixPhoneRepository(
            module: PublicFilesModule,
            dataSource: PrefixPhoneFileSource,
        ): PrefixPhoneRepositoryImpl =
            Preconditions2.checkNotNull(
                module.providePrefixPhoneRepository(dataSource),
                "Cannot return null from a non-@Nullable @Provides method",
            )
    }
}
