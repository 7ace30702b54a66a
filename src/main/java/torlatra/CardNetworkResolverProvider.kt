/*
 * Singleton Dagger Factory for CardNetworkResolver; get() and create() build a new resolver on
 * each call.
 */
package torlatra

import dagger.internal.Factory as e_2

object CardNetworkResolverProvider : e_2<CardNetworkResolver> {
    @JvmStatic
    val instance: CardNetworkResolverProvider
        get() = this

    @JvmStatic
    fun create(): CardNetworkResolver = CardNetworkResolver()

    override fun get(): CardNetworkResolver = create()
}
