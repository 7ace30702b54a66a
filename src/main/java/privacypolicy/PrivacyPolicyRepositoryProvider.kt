/*
 * Dagger factory for PrivacyPolicyRepository. get pulls a PrivacyPolicyLoader from the stored
 * provider and passes it to newRepository. create wraps a provider in a new factory.
 */
package privacypolicy

internal class PrivacyPolicyRepositoryProvider(private val dataSource: javax.inject.Provider<PrivacyPolicyLoader>) :
    dagger.internal.Factory<PrivacyPolicyRepository> {

    override fun get(): PrivacyPolicyRepository = newRepository(dataSource.get())

    companion object Factory {
        @JvmStatic
        fun create(dataSource: javax.inject.Provider<PrivacyPolicyLoader>): PrivacyPolicyRepositoryProvider =
            PrivacyPolicyRepositoryProvider(dataSource)

        @JvmStatic
        fun newRepository(dataSource: PrivacyPolicyLoader): PrivacyPolicyRepository =
            PrivacyPolicyRepository(dataSource)
    }
}
