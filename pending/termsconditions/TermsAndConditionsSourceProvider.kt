package termsconditions

/**
 * Dagger factory. Each get() resolves the repository and builds a new source.
 */
class TermsAndConditionsSourceProvider(private val repository: L20.a_2<TermsAndConditionsRepository>) :
    dagger.internal.Factory<TermsAndConditionsSource> {
    override fun get(): TermsAndConditionsSource = newSource(repository.get())

    companion object Factory {
        // Keeps the provider unresolved until get() is called.
        @JvmStatic
        fun create(repository: L20.a_2<TermsAndConditionsRepository>): TermsAndConditionsSourceProvider =
            TermsAndConditionsSourceProvider(repository)

        @JvmStatic
        fun newSource(repository: TermsAndConditionsRepository): TermsAndConditionsSource =
            TermsAndConditionsSource(repository)
    }
}
