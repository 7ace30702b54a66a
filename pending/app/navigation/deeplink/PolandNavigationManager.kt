/*
 * Routes a navigation option to a screen by trying handlers in a fixed order: the offer handler
 * first, then the feature handlers, then the Poland-specific cases, and finally the core handler.
 * label and handles follow the same offer, feature, core order. Some cases first put data into the
 * shared store under a class-name key and then navigate, so the store write always comes before
 * the screen change.
 */
package app.navigation.deeplink

import alert.AlertBuilder
import alert.AlertData
import alert.BottomSheetFactory
import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import injection.config.AppScope
import app.lifecycle7.ScreenFragmentProvider
import app.navigation26.FragmentNavigation
import app.navigation26.NavigationOptionHandler
import app.zenredex.ZenredexModel
import app.store.Store
import com.calnono.one.components.view.bottomsheet.OneAlertBottomSheetFragment
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.personalarea.navigation.PersonalAreaNavigation
import com.calnono.one.pl.navigation.common.PolandNavigation
import com.calnono.one.pl.navigation.domain.OfferBottomSheetData
import com.calnono.one.pl.navigation.domain.OpenZenredexData
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.ScreenProvider
import com.squareup.anvil.annotations.ContributesBinding
import navigation.handlers.GartaZaNavigationHandler

@AppScope
@ContributesBinding(AppScope::class, boundType = NavigationOptionHandler::class)
class PolandNavigationManager(
    private val context: Context,
    private val coreNavigationManager: NavigationOptionHandler,
    private val polandFragmentProvider: ScreenFragmentProvider,
    private val coreFragmentProvider: ScreenProvider,
    private val offerNavigationManager: GartaZaNavigationHandler,
    private val sharedDataInterface: Store,
    private val featureNavigationManager: Set<@JvmSuppressWildcards NavigationOptionHandler>
) : NavigationOptionHandler {

    /**
     * Dialog fragments are passed to navigator.hideDialog; every other fragment goes through
     * normal fragment navigation.
     */
    private fun showFragment(
        navigator: FragmentNavigator,
        fragment: Fragment
    ) {
        if (fragment is DialogFragment) {
            navigator.hideDialog(fragment)
        } else {
            FragmentNavigation.navigateToFragment(navigator, fragment)
        }
    }

    /**
     * Builds alert data, stores it under the AlertData class name and then opens the alert bottom
     * sheet through the navigator. An empty title or subtitle is left unset on the builder rather
     * than set to an empty value.
     */
    private fun showAlert(
        titleAlert: CharSequence,
        subtitleAlert: CharSequence,
        navigator: FragmentNavigator
    ) {
        // canonicalName is null for local or anonymous classes, so the plain class name is the
        // fallback key.
        sharedDataInterface.put(
            AlertData::class.java.canonicalName ?: AlertData::class.java.name,
            AlertBuilder()
                .apply {
                    if (titleAlert.isNotEmpty()) {
                        setTitle(titleAlert)
                    }
                    if (subtitleAlert.isNotEmpty()) {
                        setSubtitle(subtitleAlert)
                    }
                }
                .build()
        )

        navigator.hideDialog(BottomSheetFactory.newInstance(OneAlertBottomSheetFragment::class.java))
    }

    override fun navigate(navigator: FragmentNavigator, navigationOption: NavigationOption) =
        navigateInternal(navigator, navigationOption)

    /**
     * Returns the first non-null label: the offer handler's, then each feature handler's in set
     * iteration order, then the core handler's.
     */
    override fun label(navigationOption: NavigationOption): CharSequence? =
        offerNavigationManager.label(navigationOption)
            ?: featureNavigationManager.firstNotNullOfOrNull { it.label(navigationOption) }
            ?: coreNavigationManager.label(navigationOption)

    /**
     * The || chain short-circuits, so a true from the offer handler ends the check, and the core
     * handler is asked only when nothing before it returned true.
     */
    override fun handles(navigator: FragmentNavigator, navigationOption: NavigationOption): Boolean =
        offerNavigationManager.handles(navigator, navigationOption) ||
                // Only the first feature navigation manager is asked here.
                featureNavigationManager.firstOrNull()?.handles(navigator, navigationOption) == true ||
                coreNavigationManager.handles(navigator, navigationOption)

    /**
     * A non-null result from the offer handler ends routing. Otherwise the feature handlers are
     * tried until one returns non-null, and the when below runs only when all of them return null.
     * For example, if the offer handler returns null and the second feature handler returns a
     * value, the third is never called and no case below runs.
     */
    fun navigateInternal(navigator: FragmentNavigator, navigationOption: NavigationOption) {
        offerNavigationManager.navigate(navigator, navigationOption) ?: featureNavigationManager.firstNotNullOfOrNull {
            it.navigate(navigator, navigationOption)
        } ?: when (val navigation = navigationOption.navigation) {
            CoreNavigation.SHORTCUT_ANALYSIS -> FragmentNavigation.navigateToFragmentClass(
                navigator, coreFragmentProvider.quickScreen
            )
            PolandNavigation.CHANGE_CUSTOMER_CONTEXT -> navigator.hideDialog(
                polandFragmentProvider.getErrorDialog()
            )
            PolandNavigation.COOKIE_POLICY -> FragmentNavigation.navigateToFragmentClass(
                navigator, polandFragmentProvider.errorFragmentClass
            )
            // Both change targets lead to the same success fragment class.
            PersonalAreaNavigation.PERSONAL_AREA_CHANGE_MAGIC,
            PolandNavigation.AUTHORIZED_CHANGE_MAGIC -> FragmentNavigation.navigateToFragmentClass(
                navigator, polandFragmentProvider.successFragmentClass
            )
            PolandNavigation.BECOME_CLIENT -> FragmentNavigation.navigateToFragmentClass(
                navigator, polandFragmentProvider.defaultFragmentClass
            )
            PolandNavigation.EXCHANGE_RATE_TABLE -> showFragment(
                navigator,
                polandFragmentProvider.getNavigationFragment()
            )
            PolandNavigation.BIOMETRIC_SECURITY -> {
                FragmentNavigation.navigateToFragmentClass(
                    navigator, polandFragmentProvider.detailFragmentClass
                )
            }
            PolandNavigation.SEND_MONEY_WITH_CONTEXT_VERIFICATION -> showFragment(
                navigator, polandFragmentProvider.getInfoDialog()
            )
            // If the data is missing or of another type, nothing is shown.
            PolandNavigation.NEW_BBC_OFFER_BOTTOM_SHEET -> {
                val navigationData =
                    navigationOption.navigationData as? OfferBottomSheetData
                navigationData?.let {
                    showAlert(it.title, it.text, navigator)
                }
            }
            PolandNavigation.OPEN_ZENREDEX -> {
                // A missing or differently typed payload still opens the screen, with an empty
                // suffix stored in the model.
                val openZenredexData = navigationOption.navigationData as? OpenZenredexData
                sharedDataInterface.put(
                    ZenredexModel::class.java.canonicalName ?: ZenredexModel::class.java.name,
                    ZenredexModel(openZenredexData?.urlSuffix.orEmpty())
                )

                FragmentNavigation.navigateToFragmentClass(
                    navigator, coreFragmentProvider.detailScreen
                )
            }
            else -> coreNavigationManager.navigate(navigator, navigationOption)
        }
    }
}
