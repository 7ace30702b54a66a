/*
 * Handles two RtoNavigation options. It returns Unit when it handled one and null for every other
 * option. CHANGE_USER_PREF hides a FullReloadFragment dialog. WEBVIEW_NAVIGATION first stores the
 * web view action from the navigation data in the shared Store, then opens the investments screen.
 * The action is written through a property delegate keyed by the WebViewAction class name. Any
 * StoreHolder on the same Store can read it back under that key.
 */
package lanvodex.action

import app.navigation26.NavigationOptionHandler
import app.navigation.navigateToFragmentClass
import app.store.Store
import app.store.StoreHolder
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.ScreenProvider
import com.calnono.one.lanvodex.domain.model.RealTimeOfferActionModel.WebViewAction
import com.calnono.one.lanvodex.domain.navigation.RtoNavigation
import com.calnono.one.lanvodex.domain.navigation.RtoWebViewNavigationData
import com.calnono.one.session.ui.feature.fullreload.FullReloadFragment
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import injection.config.AppScope
@ContributesMultibinding(
    scope = AppScope::class,
    boundType = NavigationOptionHandler::class
)
class RtoNavigationHandler(
    private val coreFragmentProvider: ScreenProvider,
    private val sharedDataInterface: Store
) : NavigationOptionHandler, StoreHolder {

    /**
     * The delegate reads and writes through this.store, which is why the class implements
     * StoreHolder. The property type comes from the delegate as WebViewAction?.
     */
    private var webViewAction
            by SharedDataDelegate()

    override val store: Store
        get() = sharedDataInterface

    override fun navigate(
        navigator: FragmentNavigator,
        navigationOption: NavigationOption
    ): Unit? {
        return when {
            navigationOption.navigation is RtoNavigation &&
                    navigationOption.navigation == RtoNavigation.CHANGE_USER_PREF -> {
                navigator.hideDialog(FullReloadFragment())
                Unit
            }
            navigationOption.navigation is RtoNavigation &&
                    navigationOption.navigation == RtoNavigation.WEBVIEW_NAVIGATION -> {
                val rtoWebViewNavigationData = navigationOption.navigationData as? RtoWebViewNavigationData
                // If the data is missing or of another type, the safe cast gives null. The stored
                // action is then left unchanged, and navigation still goes to the investments
                // screen.
                rtoWebViewNavigationData?.let { webViewAction = it.webViewAction }
                navigator.navigateToFragmentClass(coreFragmentProvider.investmentsScreen)
                Unit
            }
            else -> null
        }
    }

    // Keeps the value in the holder's shared store, keyed by the class name of WebViewAction.
    private class SharedDataDelegate : ReadWriteProperty<StoreHolder, WebViewAction?> {
        override operator fun getValue(thisRef: StoreHolder, property: KProperty<*>): WebViewAction? =
            thisRef.store.get(WebViewAction::class.java.canonicalName ?: WebViewAction::class.java.name)

        override operator fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: WebViewAction?
        ) {
            thisRef.store.put(WebViewAction::class.java.canonicalName ?: WebViewAction::class.java.name, value)
        }
    }
}
