/*
 * Supplies the logout entry shown at the bottom of the menu. The entry navigates to the logout
 * home destination and carries fixed event label and action strings.
 */
package app.logout.menu

import accessibility.toAnnotatedString
import injection.config.AppScope
import app.menu.MenuAction
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.one.logout.common.navigation.LogoutNavigation
import com.calnono.one.tellanex.ui.feature.menu.TellaNexLogoutPosition
import com.squareup.anvil.annotations.ContributesBinding
import compose.MenuLogoutItem
import javax.inject.Inject

/**
 * Bound as the AppScope TellaNexLogoutPosition, with one instance per scope.
 */
@ContributesBinding(AppScope::class)
@AppScope
class LogoutMenuItemProvider @Inject constructor(
    private val stringLoader: LocalizedStrings,
) : TellaNexLogoutPosition {
    /**
     * Builds a new item on every call, reading the label from localized strings each time and
     * converting it to an annotated string.
     */
    override fun getLogoutPosition(): MenuLogoutItem =
        MenuLogoutItem.BottomLogoutPositionItem(
            action = MenuAction.NavigationAction(
                destination = LogoutNavigation.LOGOUT_HOME,
                eventLabel = "begin_logout",
                eventActions = "click logout"
            ),
            item = stringLoader.getString(ResourceIds2.LOGOUT_LABEL).toAnnotatedString()
        )
}
