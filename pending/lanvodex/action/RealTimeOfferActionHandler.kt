/*
 * Carries out a real-time offer action: deep-link navigation, opening a URL, a web-view screen, a
 * background use case, an interstitial dialog or a user-preference screen. handleAction picks the
 * branch from the action's subtype. It then launches any operational action attached to the
 * action, so one action can both navigate and start background work. The web-view branch does not
 * pass its data as goTo arguments. Two delegated properties write it to the shared Store, under
 * keys made from class names, before navigation starts. Each key is fixed per class, so each write
 * replaces the previous value.
 */
package lanvodex.action

import injection.config.AppScope
import android.net.Uri
import androidx.fragment.app.FragmentManager
import app.common.view.showDialogSafely
import app.intent.IntentNavigator
import app.navigation.deeplink2.DeepLinkNavigationResolver
import app.navigation9.NavigationResolver
import app.offers.OfferUseCaseLauncher
import app.store.Store
import app.store.StoreHolder
import com.calnono.one.domain.common.navigation.ChangeUserPrefData
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.backstack.BackStackEntryId
import com.calnono.one.lanvodex.domain.model.RealTimeOfferActionModel
import com.calnono.one.lanvodex.domain.navigation.RtoNavigation
import com.calnono.one.lanvodex.ui.feature.interstitial.RealTimeOfferInterstitialComposeFragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

@AppScope
class RealTimeOfferActionHandler(
    private val intentManager: IntentNavigator,
    private val globalNavigator: NavigationCommands,
    private val sharedDataInterface: Store,
    private val lanvoDexNavigationProvider: NavigationResolver,
    private val backgroundActionDelegate: OfferUseCaseLauncher,
    private val deepLinkIntentParser: DeepLinkNavigationResolver,
) : StoreHolder {
    /**
     * These properties have no backing field. Every read and write goes through getStore(), so any
     * StoreHolder using the same Store sees the same two values.
     */
    var webViewAction by WebViewActionDelegate()
    var backStackIdentifer by BackStackIdentifierDelegate()

    /**
     * Resolution has two stages. The string is parsed into an InternalNavigation plus optional
     * data, then that navigation's deep link is mapped to the app's navigation target. The data is
     * returned unchanged beside the target.
     */
    private fun resolveDeepLink(destination: String): Pair<InternalNavigation, NavigationData?> {
        val pair = deepLinkIntentParser.resolveNavigationPair(Uri.parse(destination))
        val navigation = pair.first
        val params = pair.second

        return lanvoDexNavigationProvider.getNavigation(navigation.deepLink) to params
    }

    /**
     * Only the inner action and the offer id reach the launcher. The model's type field is not
     * passed on.
     */
    private fun performBackgroundAction(
        originalAction: RealTimeOfferActionModel.OperationalAction,
        offerId: String?
    ) {
        backgroundActionDelegate(originalAction.action, offerId)
    }

    /**
     * The handler is its own StoreHolder, so both property delegates read and write this injected
     * Store.
     */
    override fun getStore(): Store = sharedDataInterface

    /**
     * fragmentManager is used only by the interstitial branch. offerId may be null and is passed
     * on as it is, including into BackStackEntryId.
     */
    fun handleAction(offerId: String?, action: RealTimeOfferActionModel?, fragmentManager: FragmentManager) {
        when (action) {
            is RealTimeOfferActionModel.FeatureAction -> {
                // The resolved target and its optional data are forwarded together, and the data
                // may be null.
                val (navigation, params) = resolveDeepLink(action.destination)
                globalNavigator.goTo(navigation, params)
            }

            is RealTimeOfferActionModel.BrowserAction -> intentManager.openUrl(action.url)
            is RealTimeOfferActionModel.WebViewAction -> {
                // Both values are written before goTo, so they are already in the Store when
                // navigation begins.
                webViewAction = action
                backStackIdentifer = BackStackEntryId(offerId)
                globalNavigator.goTo(RtoNavigation.WEBVIEW_NAVIGATION)
            }

            is RealTimeOfferActionModel.MainOperationalAction ->
                performBackgroundAction(
                    originalAction = RealTimeOfferActionModel.OperationalAction(
                        action = action.action,
                        type = action.kind
                    ),
                    offerId = offerId
                )

            is RealTimeOfferActionModel.ShowInterstitialAction -> RealTimeOfferInterstitialComposeFragment.newInstance(
                action.offerId
            ).showDialogSafely(fragmentManager)

            is RealTimeOfferActionModel.UserPreferencesAction -> globalNavigator.goTo(
                absoluteRoute = RtoNavigation.CHANGE_USER_PREF,
                data = ChangeUserPrefData(
                    offerTransPanTypeCode = action.offerTransPanTypeCode,
                    offerPanColour = action.offerPanColour
                )
            )

            // These cases do nothing in this step. A non-null EmptyAction or UnknownAction still
            // goes through the operational step below.
            RealTimeOfferActionModel.EmptyAction,
            RealTimeOfferActionModel.UnknownAction,
            null -> Unit
        }

        // This runs after the subtype branch for every non-null action. A MainOperationalAction
        // that also carries an operationalAction therefore calls the launcher twice: once from its
        // branch and once here.
        action?.let {
            it.operationalAction?.let { operationalAction ->
                performBackgroundAction(
                    originalAction = operationalAction,
                    offerId = offerId
                )
            }
        }
    }

    /**
     * The key is the class's canonical name. If that is null, as it is for local or anonymous
     * classes, the binary name is used instead. So there is one slot per Store, not one per
     * handler.
     */
    private class BackStackIdentifierDelegate : ReadWriteProperty<StoreHolder, BackStackEntryId?> {
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): BackStackEntryId? {
            return thisRef.store.get(
                BackStackEntryId::class.java.canonicalName ?: BackStackEntryId::class.java.name
            )
        }

        /**
         * The value, including null, is passed to put as it is, under the same key that getValue
         * reads.
         */
        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: BackStackEntryId?) {
            thisRef.store.put(
                BackStackEntryId::class.java.canonicalName ?: BackStackEntryId::class.java.name,
                value
            )
        }
    }

    /**
     * This uses the same key scheme for the web-view action, so a second WebViewAction written to
     * the same Store replaces the first.
     */
    private class WebViewActionDelegate :
        ReadWriteProperty<StoreHolder, RealTimeOfferActionModel.WebViewAction?> {
        override fun getValue(
            thisRef: StoreHolder,
            property: KProperty<*>
        ): RealTimeOfferActionModel.WebViewAction? {
            return thisRef.getStore().get(
                RealTimeOfferActionModel.WebViewAction::class.java.canonicalName
                    ?: RealTimeOfferActionModel.WebViewAction::class.java.name
            )
        }

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: RealTimeOfferActionModel.WebViewAction?
        ) {
            thisRef.getStore().put(
                RealTimeOfferActionModel.WebViewAction::class.java.canonicalName
                    ?: RealTimeOfferActionModel.WebViewAction::class.java.name,
                value
            )
        }
    }
}
