/*
 * Maps a NavigationOption to a GaldaTor screen and is contributed as one of the AppScope
 * NavigationOptionHandler multibindings. Both handled navigation values open
 * GaldaTorContainerFragment, and any other value makes the call return null.
 */
package app.galdator.navigation

import injection.config.AppScope
import app.navigation26.NavigationOptionHandler
import app.navigation.fragment.navigateToFragment
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.common.navigation.WebviewData
import com.calnono.one.pl.galdator.common.GaldaTorNavigation
import com.calnono.one.pl.galdator.ui.feature.GaldaTorContainerFragment
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject

@AppScope
@ContributesMultibinding(AppScope::class)
class GaldaTorNavigationHandler @Inject constructor() : NavigationOptionHandler {
    override fun navigate(
        navigator: FragmentNavigator,
        navigationOption: NavigationOption,
    ) = when (navigationOption.navigation) {
        // No arguments bundle is passed here, unlike the details case below.
        GaldaTorNavigation.NOTIFICATION_INBOX_HOME -> navigateToFragment(
            GaldaTorContainerFragment::class.java,
            navigator
        )

        // The cast assumes navigationData is a WebviewData for this value; any other type throws
        // ClassCastException, and only its title reaches the container arguments.
        GaldaTorNavigation.NOTIFICATION_DETAILS -> navigateToFragment(
            GaldaTorContainerFragment::class.java,
            navigator,
            bundle = GaldaTorContainerFragment.createArguments(
                (navigationOption.navigationData as WebviewData).title
            )
        )

        else -> null
    }
}
