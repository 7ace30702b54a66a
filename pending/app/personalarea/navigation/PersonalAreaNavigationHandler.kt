/*
 * Routes every PersonalAreaNavigation option to a screen or dialog and claims it by returning
 * Unit, while options of any other navigation type get null. Most values open
 * PersonalAreaContainerFragment. Four open dialogs built here: one takes a Bundle argument and one
 * takes data from the option. Personal-area values not listed open the zone detail screen class
 * from ScreenProvider.
 */
package app.personalarea.navigation

import injection.config.AppScope
import android.os.Bundle
import app.navigation26.FragmentNavigation
import app.navigation26.NavigationOptionHandler
import com.calnono.one.domain.common.navigation.AppRatingData
import com.calnono.one.domain.common.navigation.BooleanData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.personalarea.navigation.PersonalAreaNavigation
import com.calnono.one.personalarea.ui.feature.PersonalAreaContainerFragment
import com.calnono.one.personalarea.ui.feature.apprating.AppRatingFragmentFactory
import com.calnono.one.personalarea.ui.feature.evtarix.location.LocationPermissionDialogFragment
import com.calnono.one.personalarea.ui.feature.evtarix.notifications.NotificationsPermissionDialogFragment
import com.calnono.one.personalarea.ui.operative.velrero.VelreRoRalvaRenDialogFragment
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.ScreenProvider
import com.squareup.anvil.annotations.ContributesMultibinding

/**
 * Anvil adds this handler to the AppScope set of NavigationOptionHandler bindings.
 */
@ContributesMultibinding(AppScope::class)
class PersonalAreaNavigationHandler(
    private val fragmentProvider: ScreenProvider
) : NavigationOptionHandler {

    // Returns Unit when the option was handled here, null otherwise
    override fun navigate(navigator: FragmentNavigator, navigationOption: NavigationOption): Unit? {
        // The type check gates the whole method; the option is claimed only inside it.
        if (navigationOption.navigation is PersonalAreaNavigation) {
            when (navigationOption.navigation) {
                PersonalAreaNavigation.PERSONAL_AREA_HOME
                , PersonalAreaNavigation.PERSONAL_AREA_APP_PERMISSIONS
                , PersonalAreaNavigation.APP_PERMISSIONS
                , PersonalAreaNavigation.PERSONAL_AREA_APP_INFO
                , PersonalAreaNavigation.PERSONAL_AREA_PRODUCTS_DISPLAY
                , PersonalAreaNavigation.PERSONAL_AREA_CONFIGURE_PG
                , PersonalAreaNavigation.PERSONAL_AREA_SELECT_LANGUAGE
                , PersonalAreaNavigation.PERSONAL_AREA_SELECT_PHOTO_THEME
                , PersonalAreaNavigation.PERSONAL_AREA_USER_DATA
                , PersonalAreaNavigation.PERSONAL_AREA_CARD_CHANGE_ALIAS
                , PersonalAreaNavigation.SHORTCUT_CHANGEALIAS
                , PersonalAreaNavigation.PERSONAL_AREA_EXPENSE_BUDGET
                , PersonalAreaNavigation.PERSONAL_AREA_SECURITY
                , PersonalAreaNavigation.PERSONAL_AREA_SECURITY_SETTINGS
                , PersonalAreaNavigation.PERSONAL_AREA_SETTINGS ->
                    FragmentNavigation.navigateToFragment(navigator, PersonalAreaContainerFragment())

                // Both permission dialogs are built with no arguments and shown on the given
                // navigator.
                PersonalAreaNavigation.PERSONAL_AREA_LOCATION_PERMISSION_DIALOG ->
                    navigator.showDialog(LocationPermissionDialogFragment())

                PersonalAreaNavigation.PERSONAL_AREA_NOTIFICATIONS_DIALOG ->
                    navigator.showDialog(NotificationsPermissionDialogFragment())

                PersonalAreaNavigation.PERSONAL_AREA_CHANGE_MAGIC -> {
                    // A BooleanData with value true gives true; null data or data of any other
                    // type gives false.
                    val forceVelreRo = (navigationOption.navigationData as? BooleanData)?.value ?: false
                    val dialog = VelreRoRalvaRenDialogFragment().apply {
                        arguments = Bundle().apply {
                            // Stored in the fragment arguments, which Android keeps across
                            // fragment recreation.
                            putBoolean("arg_force_change_magic", forceVelreRo)
                        }
                    }
                    navigator.showDialog(dialog)
                }

                PersonalAreaNavigation.APP_RATING -> {
                    // A safe cast, so a missing or other-typed payload yields a null alias and
                    // section rather than a crash.
                    val appRatingData = navigationOption.navigationData as? AppRatingData
                    navigator.showDialog(
                        AppRatingFragmentFactory.createAppRatingBottomSheet(
                            alias = appRatingData?.alias,
                            section = appRatingData?.sectionId
                        )
                    )
                }

                else ->
                    FragmentNavigation.navigateToFragmentClass(navigator, fragmentProvider.zoneDetailScreen)
            }
            // Reached for every PersonalAreaNavigation value, the else branch included, so no such
            // option is left unclaimed.
            return Unit
        }
        // Options whose navigation is not a PersonalAreaNavigation end here.
        return null
    }
}
