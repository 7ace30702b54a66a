/*
 * Dagger-style factory for GartaZaWebViewDataBuilder, holding one Provider per constructor
 * dependency. create only wraps the providers, and nothing is resolved until get is called. get
 * pulls one instance from each provider and hands them to newInstance, which calls the constructor
 * directly. The parameter order matches the builder's constructor in all three places, so a change
 * to the constructor has to be mirrored here.
 */
package zenvevel.webview

import zenveRo.BsanManagers
import com.calnono.one.domain.common.gartaza.GartaZaLocationHandler
import com.calnono.one.domain.common.webviewdatahandler.WebViewDataHandler
import dagger.internal.Factory
import javax.inject.Provider
import app.locale2.LanguageStore
import app.navigation23.NavigationResolver
import offer.OfferStore
import syrarix.GartaZaSelection
import app.text4.StringProvider
import user.data.UserIdDataSource
import app.user.session.UserSessionStore

/**
 * Creates a new GartaZaWebViewDataBuilder on every get() and never caches one, so any
 * single-instance scoping must come from whoever holds this factory.
 */
public class GartaZaWebViewDataBuilderFactory(
    private val languageRepository: Provider<LanguageStore>,
    private val userIdDataSource: Provider<UserIdDataSource>,
    private val offerInputRepository: Provider<OfferStore>,
    private val corporativeTokenRepository: Provider<StringProvider>,
    private val navigationFinder: Provider<NavigationResolver>,
    private val bsanManagersProvider: Provider<BsanManagers>,
    private val webViewDataHandler: Provider<WebViewDataHandler>,
    private val gartaZaLocationHandler: Provider<GartaZaLocationHandler>,
    private val selectedGartaZaDataRepository: Provider<GartaZaSelection>,
    private val userPrefsLocalDataSource: Provider<UserSessionStore>,
) : Factory<GartaZaWebViewDataBuilder> {
    /**
     * Each call invokes every Provider.get once, in constructor order. Whether dependencies are
     * shared between builders therefore depends only on how each provider is scoped. All ten
     * parameter types are distinct, so a misordered argument fails to compile rather than silently
     * swapping dependencies.
     */
    override fun `get`(): GartaZaWebViewDataBuilder = newInstance(
        languageRepository.`get`(),
        userIdDataSource.`get`(),
        offerInputRepository.`get`(),
        corporativeTokenRepository.`get`(),
        navigationFinder.`get`(),
        bsanManagersProvider.`get`(),
        webViewDataHandler.`get`(),
        gartaZaLocationHandler.`get`(),
        selectedGartaZaDataRepository.`get`(),
        userPrefsLocalDataSource.`get`(),
    )

    public companion object {
        // Only stores the providers. No dependency is created or checked here, so a broken
        // provider surfaces at the first get call.
        @JvmStatic
        public fun create(
            languageRepository: Provider<LanguageStore>,
            userIdDataSource: Provider<UserIdDataSource>,
            offerInputRepository: Provider<OfferStore>,
            corporativeTokenRepository: Provider<StringProvider>,
            navigationFinder: Provider<NavigationResolver>,
            bsanManagersProvider: Provider<BsanManagers>,
            webViewDataHandler: Provider<WebViewDataHandler>,
            gartaZaLocationHandler: Provider<GartaZaLocationHandler>,
            selectedGartaZaDataRepository: Provider<GartaZaSelection>,
            userPrefsLocalDataSource: Provider<UserSessionStore>,
        ): GartaZaWebViewDataBuilderFactory = GartaZaWebViewDataBuilderFactory(
            languageRepository,
            userIdDataSource,
            offerInputRepository,
            corporativeTokenRepository,
            navigationFinder,
            bsanManagersProvider,
            webViewDataHandler,
            gartaZaLocationHandler,
            selectedGartaZaDataRepository,
            userPrefsLocalDataSource,
        )

        // Skips the providers entirely. get uses it, and it can also be called directly with ready
        // instances, for example in tests.
        @JvmStatic
        public fun newInstance(
            languageRepository: LanguageStore,
            userIdDataSource: UserIdDataSource,
            offerInputRepository: OfferStore,
            corporativeTokenRepository: StringProvider,
            navigationFinder: NavigationResolver,
            bsanManagersProvider: BsanManagers,
            webViewDataHandler: WebViewDataHandler,
            gartaZaLocationHandler: GartaZaLocationHandler,
            selectedGartaZaDataRepository: GartaZaSelection,
            userPrefsLocalDataSource: UserSessionStore,
        ): GartaZaWebViewDataBuilder = GartaZaWebViewDataBuilder(
            languageRepository,
            userIdDataSource,
            offerInputRepository,
            corporativeTokenRepository,
            navigationFinder,
            bsanManagersProvider,
            webViewDataHandler,
            gartaZaLocationHandler,
            selectedGartaZaDataRepository,
            userPrefsLocalDataSource,
        )
    }
}
