/*
 * A Dagger Factory for ValsarexNavigationOptionResolver that pulls OperativeAvailabilityProvider
 * from an injected Provider.
 */
package brivivan

import dagger.internal.Factory
import javax.inject.Provider
import valsarex.repository.OperativeAvailabilityProvider

public class ValsarexNavigationOptionResolverFactory(
    private val valsarexRepository: Provider<
        OperativeAvailabilityProvider
        >,
) : Factory<ValsarexNavigationOptionResolver> {
    /**
     * Each call reads the Provider again and constructs a new resolver; the factory itself keeps
     * no instance.
     */
    override fun `get`(): ValsarexNavigationOptionResolver = createOptionResolver(valsarexRepository.`get`())

    public companion object {
        @JvmStatic
        public fun create(valsarexRepository: Provider<
            OperativeAvailabilityProvider
            >,
        ): ValsarexNavigationOptionResolverFactory = ValsarexNavigationOptionResolverFactory(valsarexRepository)

        // Builds the resolver directly from an already obtained repository, bypassing the
        // Provider.
        @JvmStatic
        public fun createOptionResolver(valsarexRepository: OperativeAvailabilityProvider): ValsarexNavigationOptionResolver
            = ValsarexNavigationOptionResolver(valsarexRepository)
    }
}
