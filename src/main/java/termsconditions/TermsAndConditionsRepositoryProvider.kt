/*
 * Dagger factory for TermsAndConditionsRepository. get pulls a TermsAndConditionsLoader from the
 * stored provider and passes it to newRepository. create wraps a provider in a new factory.
 */
package termsconditions

class TermsAndConditionsRepositoryProvider(private val dataSource: javax.inject.Provider<TermsAndConditionsLoader>) :
    dagger.internal.Factory<TermsAndConditionsRepository> {

    override fun get(): TermsAndConditionsRepository = newRepository(dataSource.get())

    companion object Factory {
        @JvmStatic
        fun create(dataSource: javax.inject.Provider<TermsAndConditionsLoader>): TermsAndConditionsRepositoryProvider =
            TermsAndConditionsRepositoryProvider(dataSource)

        @JvmStatic
        fun newRepository(dataSource: TermsAndConditionsLoader): TermsAndConditionsRepository =
            TermsAndConditionsRepository(dataSource)
    }
}
