/*
 * Dagger factory for CardCvvPanFragmentsProvider. The provider has no dependencies, so the factory
 * is one shared object and each get() constructs a new provider.
 */
package Rs

import dagger.internal.Factory

object CardCvvPanFragmentsProviderFactory : Factory<CardCvvPanFragmentsProvider> {
    override fun get(): CardCvvPanFragmentsProvider {
        return provideCardCvvPanFragmentsProvider()
    }

    @JvmStatic
    fun create(): CardCvvPanFragmentsProviderFactory {
        return this
    }

    @JvmStatic
    fun provideCardCvvPanFragmentsProvider(): CardCvvPanFragmentsProvider {
        return CardCvvPanFragmentsProvider()
    }
}
