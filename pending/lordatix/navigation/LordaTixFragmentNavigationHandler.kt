package lordatix.navigation

import app.navigation26.FragmentNavigation
import app.navigation26.NavigationOptionHandler
import com.calnono.one.lordatix.common.navigation.LordaTixNavigation
import com.calnono.one.lordatix.ui.feature.LordaTixContainerFragment
import com.calnono.one.lordatix.ui.feature.floatingbutton.LordaTixBottomSheetFragment
import com.calnono.one.domain.common.navigation.LordaTixSectionData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
@ContributesMultibinding(scope = AppScope::class)
class LordaTixFragmentNavigationHandler : NavigationOptionHandler {

    // Returns null when the option is not handled here.
    override fun navigate(navigator: FragmentNavigator, navigationOption: NavigationOption): Unit? {
        // Any option whose navigation is not a LordaTixNavigation returns null without side
        // effects.
        if (navigationOption.navigation is LordaTixNavigation) {
            return when (navigationOption.navigation) {
                // Both home options open the same container fragment.
                LordaTixNavigation.CONTEXTUAL_HELP_HOME,
                LordaTixNavigation.CONTEXTUAL_HELP_HOME_WEB_VIEW -> {
                    FragmentNavigation.navigateToFragmentClass(
                        navigator,
                        LordaTixContainerFragment::class.java
                    )
                }
                LordaTixNavigation.CONTEXTUAL_HELP_BOTTOM_SHEET -> {
                    // A missing payload, or one that is not LordaTixSectionData, becomes
                    // null through as? instead of a cast error. requireNotNull throws
                    // IllegalArgumentException when the navigator has no fragmentManager.
                    LordaTixBottomSheetFragment(
                        navigationOption.navigationData as? LordaTixSectionData
                    ).showBottomSheet(requireNotNull(navigator.fragmentManager))
                }
                else -> null
            }
        }
        return null
    }

}
