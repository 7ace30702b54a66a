/*
 * Routes the MY_BUSINESS navigation option for a set of multibound handlers. handles() intercepts
 * that option by passing a verification sheet, filled with the guest-user message strings, to the
 * navigator and then returning true. navigate() opens the business container fragment for the same
 * option. For any other option, handles() defers to the interface default and navigate() returns
 * null.
 */
package mybusiness.navigation

import accessibility.toAnnotatedString
import app.navigation26.NavigationOptionHandler
import app.navigation.navigateToFragment
import app.resources5.LocalizedStrings
import app.resources.ResourceIds
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.mybusiness.common.navigation.MyBusinessNavigation
import com.calnono.one.mybusiness.ui.feature.MyBusinessContainerFragment
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Anvil adds this class to the Singleton-scope set of NavigationOptionHandler bindings.
 */
@ContributesMultibinding(scope = Singleton::class)
internal class MyBusinessNavigationHandler @Inject constructor(
    private val stringLoader: LocalizedStrings
) : NavigationOptionHandler {
    /**
     * Each MY_BUSINESS call loads the strings again and builds a new sheet, since none is kept
     * between calls.
     */
    override fun handles(navigator: FragmentNavigator, navigation: NavigationOption): Boolean =
        if (navigation.navigation == MyBusinessNavigation.MY_BUSINESS) {
            val model = VerificationModel(
                message = stringLoader.getString(ResourceIds.guestUserModalMessage).toString(),
                subMessage = stringLoader.getString(ResourceIds.guestUserModalSubMessage)
                    .toAnnotatedString()
            )
            val sheet = VerificationSheet()
            // The model is assigned before the sheet reaches the navigator.
            sheet.model = model
            navigator.hideDialog(sheet)
            true
        } else super.handles(navigator, navigation)

    /**
     * Returns Unit when the fragment navigation ran and null when this handler did nothing.
     */
    override fun navigate(navigator: FragmentNavigator, navigation: NavigationOption): Unit? =
        if (navigation.navigation is MyBusinessNavigation && navigation.navigation == MyBusinessNavigation.MY_BUSINESS) {
            navigator.navigateToFragment(MyBusinessContainerFragment::class.java)
            Unit
        } else null
}
