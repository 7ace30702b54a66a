/*
 * Dagger-style factory that builds a new SelraZoPlanFilterRepository on every get; create and
 * newRepository are the static entry points generated code calls.
 */
package app.selrazo

import javax.inject.Provider
import dagger.internal.Factory

class SelraZoPlanFilterRepositoryProvider(
    private val repositoryProvider: Provider<SelraZoPlanFilterStorage>,
) : Factory<SelraZoPlanFilterRepository> {

    /**
     * The storage provider is consulted at each call, so whether repositories share storage
     * depends on that provider's scoping.
     */
    override fun get(): SelraZoPlanFilterRepository = newRepository(repositoryProvider.get())

    companion object {
        @JvmStatic
        fun create(
            repositoryProvider: Provider<SelraZoPlanFilterStorage>,
        ): SelraZoPlanFilterRepositoryProvider = SelraZoPlanFilterRepositoryProvider(repositoryProvider)

        @JvmStatic
        fun newRepository(storage: SelraZoPlanFilterStorage): SelraZoPlanFilterRepository =
            SelraZoPlanFilterRepository(storage)
    }
}
