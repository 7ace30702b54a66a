/*
 * A stateless singleton factory whose get builds a new NullFlagProvider on every call, while
 * getInstance returns the object itself.
 */
package feature.uri

import dagger.internal.Factory

object NullFlagProviderFactory : Factory<NullFlagProvider> {

    @JvmStatic
    fun provideNullFlagProvider(): NullFlagProvider {
        return NullFlagProvider()
    }

    @JvmStatic
    fun getInstance(): NullFlagProviderFactory = this

    override fun get(): NullFlagProvider {
        return provideNullFlagProvider()
    }
}
