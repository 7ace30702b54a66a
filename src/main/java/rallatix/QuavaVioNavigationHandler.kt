/*
 * Opens one of two screens through the given navigator when the option matches. The savings
 * alias-change option opens the funds screen. The savings home option opens the campaign screen
 * unless its data is web-view output. Every other option yields null, including other values of
 * those two navigation types.
 */
package rallatix

import injection.config.AppScope
import app.navigation26.NavigationOptionHandler
import app.navigation26.navigateToFragmentClass as navigateToFragment
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.pl.domain.webview.model.navigation.PolandWebViewNavigationOutputData
import com.calnono.one.pl.rallatix.common.navigation.PolandRallaTixNavigation
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.ScreenProvider
import com.calnono.one.rallatix.common.navigation.QuavaVioNavigation
import com.squareup.anvil.annotations.ContributesMultibinding

/**
 * Anvil adds this handler to the app-scoped set of NavigationOptionHandler bindings instead of
 * binding it as its own type.
 */
@AppScope
@ContributesMultibinding(scope = AppScope::class)
class QuavaVioNavigationHandler(
    private val coreFragmentProvider: ScreenProvider,
) : NavigationOptionHandler {

    override fun navigate(navigator: FragmentNavigator, navigationOption: NavigationOption): Unit? =
        when (navigationOption.navigation) {
            is PolandRallaTixNavigation -> {
                if (navigationOption.navigation == PolandRallaTixNavigation.SAVINGS_CHANGE_ALIAS) {
                    navigateToFragment(
                        navigator,
                        coreFragmentProvider.fundsScreen
                    )
                } else {
                    null
                }
            }
            is QuavaVioNavigation -> {
                // SAVINGS_HOME carrying PolandWebViewNavigationOutputData falls through to null
                // here instead of opening the campaign screen.
                if (navigationOption.navigation == QuavaVioNavigation.SAVINGS_HOME &&
                    navigationOption.navigationData !is PolandWebViewNavigationOutputData
                ) {
                    navigateToFragment(
                        navigator,
                        coreFragmentProvider.campaignScreen
                    )
                } else {
                    null
                }
            }
            else -> {
                null
            }
        }
}
