/*
 * Dagger factory for TermsAndConditionsSource. get asks the stored provider for the repository and
 * passes it to newSource. create wraps a provider in a new factory.
 */
package termsconditions

class TermsAndConditionsSourceProvider(private val repository: javax.inject.Provider<TermsAndConditionsRepository>) :
    dagger.internal.Factory<TermsAndConditionsSource> {
    override fun get(): TermsAndConditionsSource = newSource(repository.get())

    companion object Factory {
        @JvmStatic
        fun create(repository: javax.inject.Provider<TermsAndConditionsRepository>): TermsAndConditionsSourceProvider =
            TermsAndConditionsSourceProvider(repository)

        @JvmStatic
        fun newSource(repository: TermsAndConditionsRepository): TermsAndConditionsSource =
            TermsAndConditionsSource(repository)
    }
}
