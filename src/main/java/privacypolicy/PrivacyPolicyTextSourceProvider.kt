/*
 * Dagger factory for PrivacyPolicyTextSource. get asks the stored provider for the repository and
 * passes it to newSource. create wraps a provider in a new factory.
 */
package privacypolicy

internal class PrivacyPolicyTextSourceProvider(private val configRepository: javax.inject.Provider<PrivacyPolicyRepository>) :
    dagger.internal.Factory<PrivacyPolicyTextSource> {

    /**
     * Each call builds a new text source from a fresh provider lookup.
     */
    override fun get(): PrivacyPolicyTextSource = newSource(configRepository.get())

    companion object Factory {
        @JvmStatic
        fun create(configRepository: javax.inject.Provider<PrivacyPolicyRepository>): PrivacyPolicyTextSourceProvider =
            PrivacyPolicyTextSourceProvider(configRepository)

        @JvmStatic
        fun newSource(configRepository: PrivacyPolicyRepository): PrivacyPolicyTextSource =
            PrivacyPolicyTextSource(configRepository)
    }
}
