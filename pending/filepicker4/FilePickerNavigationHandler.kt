/*
 * Routes navigation options to the file picker screen: the handler is contributed to the app-scope
 * multibinding set of NavigationOptionHandler, and navigate first checks that the option's
 * navigation is a FilePickerNavigation before picking a fragment.
 */
package filepicker4

import app.navigation26.NavigationOptionHandler
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.filepicker.domain.navigation.FilePickerNavigation
import com.calnono.one.filepicker.ui.feature.landing.FilePickerFragment
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
@AppScope
@ContributesMultibinding(AppScope::class)
class FilePickerNavigationHandler : NavigationOptionHandler {

    // Returns null when the option is not handled here
    override fun navigate(navigator: FragmentNavigator, navigationOption: NavigationOption) =
        if (navigationOption.navigation is FilePickerNavigation) {
            when (navigationOption.navigation) {
                // Only FILE_PICKER_DIALOG adds FilePickerFragment through the navigator; any other
                // FilePickerNavigation value also gives null.
                FilePickerNavigation.FILE_PICKER_DIALOG -> navigator.add(FilePickerFragment::class.java)
                else -> null
            }
        } else {
            null
        }


}
