/*
 * A stateless singleton factory whose get builds a new DefaultUriResolver on every call, while
 * getInstance returns the object itself.
 */
package feature.uri

import dagger.internal.Factory

object UriResolverFactory : Factory<DefaultUriResolver> {

    @JvmStatic
    fun provideUriResolver(): DefaultUriResolver {
        return DefaultUriResolver()
    }

    @JvmStatic
    fun getInstance(): UriResolverFactory = this

    override fun get(): DefaultUriResolver {
        return provideUriResolver()
    }
}
