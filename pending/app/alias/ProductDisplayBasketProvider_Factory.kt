/*
 * Supplies ProductDisplayBasketProvider instances for dependency injection from three providers,
 * one for each constructor argument. create wraps the providers in a factory. get resolves each
 * provider when it is called and passes the results to newInstance, which calls the constructor in
 * its parameter order.
 */
package app.alias

import dagger.internal.Factory
import javax.inject.Provider
import app.images.CardImageProvider
import app.poland.session.PolandSessionState
import app.user.session.UserSessionStore
import annotations.MethodMarker

class ProductDisplayBasketProvider_Factory(
    private val userPrefsLocalDataSourceProvider: Provider<UserSessionStore>,
    private val sessionLocalDataSourceProvider: Provider<PolandSessionState>,
    private val productLogoProviderProvider: Provider<CardImageProvider>
) : Factory<ProductDisplayBasketProvider> {
    /**
     * Each call asks every provider again, so whether a dependency is shared depends on how that
     * provider is scoped.
     */
    override fun `get`(): ProductDisplayBasketProvider =
        newInstance(userPrefsLocalDataSourceProvider.`get`(),
                sessionLocalDataSourceProvider.`get`(), productLogoProviderProvider.`get`())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(userPrefsLocalDataSourceProvider: Provider<UserSessionStore>,
                   sessionLocalDataSourceProvider: Provider<PolandSessionState>,
                   productLogoProviderProvider: Provider<CardImageProvider>):
                ProductDisplayBasketProvider_Factory =
                ProductDisplayBasketProvider_Factory(userPrefsLocalDataSourceProvider,
                sessionLocalDataSourceProvider, productLogoProviderProvider)

        // The arguments must follow the constructor's order: user session store, Poland session
        // state, then card image provider.
        @MethodMarker
        fun newInstance(userPrefsLocalDataSource: UserSessionStore, sessionLocalDataSource:
                PolandSessionState, productLogoProvider: CardImageProvider):
                ProductDisplayBasketProvider =
                ProductDisplayBasketProvider(userPrefsLocalDataSource, sessionLocalDataSource,
                productLogoProvider)
    }
}
