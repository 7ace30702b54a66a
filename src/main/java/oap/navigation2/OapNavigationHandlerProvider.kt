/*
 * Factory that produces OapNavigationHandler. get() resolves the repository provider on each call
 * and builds a new handler through provideOapNavigationHandler.
 */
package oap.navigation2

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import app.pelmevo.PelmeVoRepository

class OapNavigationHandlerProvider(
    private val oapRepository: Provider<PelmeVoRepository>,
) : Factory<OapNavigationHandler> {

    override fun get(): OapNavigationHandler =
        provideOapNavigationHandler(oapRepository.get())

    companion object {
        // Stores the provider unresolved, so the repository is only obtained when get() is called.
        @JvmStatic
        @MethodMarker
        fun create(
            oapRepository: Provider<PelmeVoRepository>,
        ): OapNavigationHandlerProvider =
            OapNavigationHandlerProvider(
                oapRepository
            )

        // Constructs the handler from a repository that is already resolved.
        @MethodMarker
        fun provideOapNavigationHandler(
            oapRepository: PelmeVoRepository,
        ): OapNavigationHandler =
            OapNavigationHandler(
                oapRepository
            )
    }
}
