/*
 * Resolves a NavigationOption into an on-screen effect. Each of navigate, label and handles first
 * asks the injected feature handlers, and uses its own table keyed on navigationOption.navigation
 * only when none of them answers. navigate returns Unit for a handled option and null for an
 * unhandled one, which is the same contract this class relies on from its feature set. Some
 * branches put data into the shared Store before opening a screen: showAlert stores AlertData
 * before showing the bottom sheet, and SHORTCUT_IMPROVE stores a ZenredexModel before opening
 * detailScreen. handles is not a pure query, because for two options it shows an alert while
 * answering.
 */
package navigation.handlers

import alert.AlertBuilder
import alert.AlertData
import alert.BottomSheetFactory
import android.content.Context
import app.common.view.showGoMessage
import injection.config.AppScope
import app.events6.CancelledEvent
import app.featureflag.FeatureFlagReader
import app.intent.IntentNavigator
import app.navigation26.NavigationOptionHandler
import app.navigation.navigateToFragmentClass
import app.navigation.openScreen
import app.zenredex.ZenredexModel
import app.resources5.LocalizedStrings
import app.resources.ResourceIds
import app.store.Store
import com.calnono.one.components.view.bottomsheet.OneAlertBottomSheetFragment
import com.calnono.one.domain.common.navigation.CategoryOutput
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.DestinationData
import com.calnono.one.domain.common.navigation.ExternalNavigation
import com.calnono.one.domain.common.navigation.LegacyNavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.common.navigation.PhoneCallOutput
import com.calnono.one.domain.type.zenredex.ZenredexType
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.presentation.navigation.ActivityNavigator
import com.calnono.one.presentation.navigation.FragmentBackStackNavigator
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.calnono.one.presentation.navigation.ScreenProvider
import com.calnono.one.session.ui.feature.fullreload.FullReloadFragment
import com.calnono.one.session.ui.feature.reload.DorsaVikFragment
import com.squareup.anvil.annotations.ContributesBinding

@AppScope
@ContributesBinding(scope = AppScope::class)
class CoreNavigationHandler(
    private val context: Context,
    private val stringLoader: LocalizedStrings,
    private val coreFragmentProvider: ScreenProvider,
    private val coreEventBus: CoreEventBus,
    private val intentManager: IntentNavigator,
    private val globalNavigator: GlobalNavigator,
    private val activityNavigator: ActivityNavigator,
    private val sharedDataInterface: Store,
    private val featureFlag: FeatureFlagReader,
    private val featureNavigationManager: Set<@JvmSuppressWildcards NavigationOptionHandler>
) : NavigationOptionHandler {

    /**
     * Builds AlertData from the two texts and shows it in a OneAlertBottomSheetFragment. An empty
     * text is never passed to the builder, so the call from handles, whose title is "", sets only
     * the subtitle.
     */
    private fun showAlert(
        titleAlert: CharSequence,
        subtitleAlert: CharSequence,
        navigator: FragmentNavigator
    ) {
        // The key is the class's canonical name, falling back to the binary name because
        // getCanonicalName returns null for local and anonymous classes. ZenredexModel is stored
        // under the same key rule further down.
        sharedDataInterface.put(AlertData::class.java.canonicalName ?: AlertData::class.java.name, AlertBuilder().apply {
            if (titleAlert.isNotEmpty()) {
                setTitle(titleAlert)
            }
            if (subtitleAlert.isNotEmpty()) {
                setSubtitle(subtitleAlert)
            }
        }.build())
        navigator.show(BottomSheetFactory.newInstance(OneAlertBottomSheetFragment::class.java))
    }

    /**
     * The first feature handler that returns non-null wins, and the when below is then skipped.
     * Only when every handler returns null does the option fall through to the core table.
     */
    override fun navigate(navigator: FragmentNavigator, navigationOption: NavigationOption): Unit? =
        featureNavigationManager.firstNotNullOfOrNull { it.navigate(navigator, navigationOption) }
            ?: when (navigationOption.navigation) {
                // These options are claimed with no action, so no later fallback runs for them.
                CoreNavigation.VOID_NAVIGATION, CoreNavigation.OPEN_APP -> Unit
                // Both reload kinds show the same DorsaVikFragment; nothing here treats
                // RELOAD_AND_BACK differently.
                CoreNavigation.RELOAD, CoreNavigation.RELOAD_AND_BACK -> {
                    navigator.show(DorsaVikFragment())
                }

                CoreNavigation.FULL_RELOAD -> {
                    navigator.show(FullReloadFragment())
                }

                CoreNavigation.CLOSE_MODULE -> {
                    // The pop is guarded so an empty stack is left untouched. The pop happens
                    // before the destination check, so even the null result below leaves the stack
                    // one entry shorter.
                    if (!navigator.isBackStackEmpty) {
                        navigator.popBackStack()
                    }
                    val destination = navigationOption.navigationData
                    if (destination is DestinationData) {
                        globalNavigator.goTo(destination.destination, destination.navigationData)
                        Unit
                    } else {
                        null
                    }
                }

                CoreNavigation.LOGIN -> {
                    // The screen is replaced before the global destination is opened. As with
                    // CLOSE_MODULE, data that is not a DestinationData yields null after the
                    // replace has already happened.
                    navigator.replace()
                    val destination = navigationOption.navigationData
                    if (destination is DestinationData) {
                        globalNavigator.goTo(destination.destination, destination.navigationData)
                        Unit
                    } else {
                        null
                    }
                }

                CoreNavigation.GLOBAL_POSITION -> {
                    navigator.replace()
                }

                CoreNavigation.GLOBAL_SEARCH -> {
                    if (featureFlag.isEnabled("New Global Search: true - enabled / false - disabled")) {
                        openScreen(navigator, coreFragmentProvider.zoneScreen)
                    } else {
                        openScreen(navigator, coreFragmentProvider.transfersScreen)
                    }
                }

                // Because the cast is safe, data of any other type passes a null phone to
                // dialPhone instead of failing here; the same holds for the url below.
                CoreNavigation.OPEN_PHONE_CALL ->
                    intentManager.dialPhone((navigationOption.navigationData as? PhoneCallOutput)?.phone)

                CoreNavigation.OPEN_EXTERNAL_NAVIGATOR -> {
                    val url =
                        (navigationOption.navigationData as? LegacyNavigationData.ExternalWebviewOutput)?.url
                    intentManager.openUrl(url)
                }

                CoreNavigation.SHORTCUT_BRANCH_LOCATOR, CoreNavigation.BRANCH_LOCATOR -> {
                    // The cast throws ClassCastException unless the navigator is a
                    // FragmentBackStackNavigator. This branch and SHORTCUT_FINANCIAL_DIARY
                    // therefore need that navigator type to reach its activity.
                    activityNavigator.goToOnboarding((navigator as FragmentBackStackNavigator).activity)
                }

                CoreNavigation.HELP_CENTER -> {
                    navigator.navigateToFragmentClass(coreFragmentProvider.vouchersScreen)
                }

                CoreNavigation.FINANCE_ZONE_CARD_LIST, CoreNavigation.SHORTCUT_FINANCE_ZONE,
                CoreNavigation.FINANCE_ZONE -> {
                    navigator.navigateToFragmentClass(coreFragmentProvider.paymentsScreen)
                }

                CoreNavigation.SHOW_MORE_OPTIONS -> {
                    navigator.navigateToFragmentClass(coreFragmentProvider.helpScreen)
                }

                CoreNavigation.SHORTCUT_CUSTOMER_SERVICE, CoreNavigation.CUSTOMER_SERVICE -> {
                    navigator.navigateToFragmentClass(coreFragmentProvider.vouchersScreen)
                }

                CoreNavigation.SHORTCUT_IMPROVE -> {
                    // The model is stored before navigation, using the same canonical-name key
                    // rule as showAlert. ZENREDEX below opens detailScreen without storing one.
                    sharedDataInterface.put(
                        ZenredexModel::class.java.canonicalName ?: ZenredexModel::class.java.name,
                        ZenredexModel(ZenredexType.ZENREDEX_URL_GENERAL.value)
                    )
                    navigator.navigateToFragmentClass(coreFragmentProvider.detailScreen)
                }

                CoreNavigation.ZENREDEX -> {
                    navigator.navigateToFragmentClass(coreFragmentProvider.detailScreen)
                }

                CoreNavigation.SHORTCUT_ANALYSIS -> {
                    navigator.navigateToFragmentClass(coreFragmentProvider.quickScreen)
                }

                CoreNavigation.SHORTCUT_GRAPHIC_ANALYSIS -> {
                    navigator.navigateToFragmentClass(coreFragmentProvider.quickScreen)
                }

                CoreNavigation.SHORTCUT_FINANCIAL_DIARY -> {
                    activityNavigator.goToLogin((navigator as FragmentBackStackNavigator).activity)
                }

                CoreNavigation.LISBOA_OPERATIVE_CONTAINER -> {
                    navigator.navigateToFragmentClass(coreFragmentProvider.journeyScreen)
                }

                CoreNavigation.ONE_OPERATIVE_CONTAINER -> {
                    navigator.navigateToFragmentClass(coreFragmentProvider.updatesScreen)
                }

                CoreNavigation.SHOW_TOAST -> {
                    // Nothing is shown directly; a CancelledEvent is posted on the core event bus
                    // for its subscribers.
                    coreEventBus.trigger(CancelledEvent)
                }

                // An available category opens getSydaFen(true). Otherwise handles is called only
                // for its side effect: it shows the alert with this option's label unless a
                // feature handler claims the option first, and its Boolean result is ignored. Data
                // that is not a CategoryOutput does nothing, yet Unit is still returned.
                CoreNavigation.OPEN_CATEGORY -> {
                    (navigationOption.navigationData as? CategoryOutput)?.let { categoryOutput ->
                        if (categoryOutput.isCategoryAvailable) {
                            navigator.navigateToFragmentClass(
                                coreFragmentProvider.getSydaFen(true)
                            )
                        } else {
                            handles(navigator, navigationOption)
                        }
                    }
                    Unit
                }

                CoreNavigation.CRM_WEBVIEW -> {
                    // With null navigationData the let yields null, so the option counts as
                    // unhandled.
                    navigationOption.navigationData?.let { navigationData ->
                        globalNavigator.goToExternal(
                            ExternalNavigation.RtoNavigation.WEBVIEW_NAVIGATION,
                            navigationData
                        )
                    }
                }

                else -> {
                    // Any option without a branch falls back to showGoMessage on the injected
                    // context.
                    context.showGoMessage()
                }
            }

    /**
     * Labels from feature handlers take precedence. The core supplies texts for three options and
     * null for the rest, and handles uses this text as the alert subtitle.
     */
    override fun label(navigationOption: NavigationOption) =
        featureNavigationManager.firstNotNullOfOrNull {
            it.label(navigationOption)
        } ?: when (navigationOption.navigation) {
            CoreNavigation.OPEN_CATEGORY -> {
                stringLoader.getString(ResourceIds.open_offer_text)
            }

            CoreNavigation.SHORTCUT_ANALYSIS -> {
                stringLoader.getString(ResourceIds.analysis_label)
            }

            CoreNavigation.GLOBAL_SEARCH -> {
                stringLoader.getString(ResourceIds.open_search_text)
            }

            else -> null
        }

    /**
     * any short-circuits, so once a feature handler claims the option, the core cases below,
     * including their alerts, are never evaluated.
     */
    override fun handles(navigator: FragmentNavigator, navigationOption: NavigationOption) =
        featureNavigationManager.any { it.handles(navigator, navigationOption) } || when (navigationOption.navigation) {
            // These four options are reported as handled with no side effect.
            CoreNavigation.FINANCE_ZONE_CARD_LIST, CoreNavigation.SHORTCUT_FINANCE_ZONE,
            CoreNavigation.SHORTCUT_FINANCIAL_DIARY, CoreNavigation.VOID_NAVIGATION -> {
                true
            }

            CoreNavigation.OPEN_CATEGORY, CoreNavigation.SHORTCUT_ANALYSIS -> {
                // Answering the query shows the alert, with an empty title and the label as
                // subtitle. The ?: "" matters only if label yields null, and then the alert has
                // neither text set.
                showAlert("", label(navigationOption) ?: "", navigator)
                true
            }

            else -> false
        }
}
