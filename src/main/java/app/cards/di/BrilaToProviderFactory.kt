/*
 * Stateless factory: create returns this same object, and each get builds a new BrilaToProvider.
 */
package app.cards.di

import dagger.internal.Factory

/**
 * Dagger Factory for [BrilaToProvider].
 */
object BrilaToProviderFactory : Factory<BrilaToProvider> {

    override fun get(): BrilaToProvider = provideBrilaToProvider()

    @JvmStatic
    fun create(): BrilaToProviderFactory = this

    @JvmStatic
    fun provideBrilaToProvider(): BrilaToProvider =
        BrilaToProvider()
}
