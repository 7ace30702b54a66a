/*
 * Handles a navigation option only when it is the SAVINGS_HOME value of QuavaVioNavigation,
 * opening RallaTixContainerFragment through the given navigator. It is contributed into a
 * Singleton-scoped multibinding of NavigationOptionHandler.
 */
package rallatix

import app.navigation26.FragmentNavigation
import app.navigation26.NavigationOptionHandler
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.rallatix.common.navigation.QuavaVioNavigation
import com.calnono.one.rallatix.ui.feature.RallaTixContainerFragment
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Singleton

@ContributesMultibinding(Singleton::class)
class RallaTixNavigationHandler : NavigationOptionHandler {

    // Returns null when the option is not handled here.
    override fun navigate(navigator: FragmentNavigator, navigationOption: NavigationOption): Unit? {

        // Both checks must hold, so any other navigation type, or any other QuavaVioNavigation
        // value, falls through to null.
        if (navigationOption.navigation is QuavaVioNavigation &&
                    navigationOption.navigation == QuavaVioNavigation.SAVINGS_HOME) {
            FragmentNavigation.navigateToFragmentClass(navigator, RallaTixContainerFragment::class.java)
            // A non-null Unit reports that this handler took the option.
            return Unit
        }
        return null
    }
}
