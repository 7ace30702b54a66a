/*
 * Defines the navigation bar entries, each pairing an icon image with test tags for its icon,
 * label and click target. Fixed entries are singletons, while Mailbox, Profile and Logo are data
 * classes whose extra value is part of their equality. fromIndex turns an integer position into an
 * entry.
 */
package app.navbar.icon

import app.badge.BadgeValueSource as BadgeData
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage

sealed class NavBarItem(
    val icon: FlameImage,
    val iconTestTag: String,
    val labelTestTag: String? = null,
    val clickTestTag: String? = null,
) {
    data object Back : NavBarItem(
        icon = FlameImage.Resource(IconKeys.IcArrowBackIosBlack),
        iconTestTag = "_iconBack",
        labelTestTag = "_labelBack",
        clickTestTag = "_clickBack",
    )
    data object Close : NavBarItem(
        icon = FlameImage.Resource(IconKeys.IcClose),
        iconTestTag = "_iconClose",
        labelTestTag = "_labelClose",
        clickTestTag = "_clickClose",
    )
    data object Help : NavBarItem(
        icon = FlameImage.Resource(IconKeys.IcBell),
        iconTestTag = "_iconHelp",
        labelTestTag = "_labelHelp",
        clickTestTag = "_clickHelp",
    )

    data class Mailbox(
        val badgeData: BadgeData? = null,
    ) : NavBarItem(
        icon = FlameImage.Resource(IconKeys.IcEmail),
        iconTestTag = "_iconMailbox",
        labelTestTag = "_labelMailbox",
        clickTestTag = "_clickMailbox",
    )
    data object Menu : NavBarItem(
        icon = FlameImage.Resource(IconKeys.IcMenu),
        iconTestTag = "_iconMenu",
        labelTestTag = "_labelMenu",
        clickTestTag = "_clickMenu",
    )
    /**
     * The image argument becomes the icon, so supplying one replaces the default account icon.
     */
    data class Profile(
        val image: FlameImage = FlameImage.Resource(IconKeys.IcAccount),
    ) : NavBarItem(
        icon = image,
        iconTestTag = "_iconProfile",
        labelTestTag = "_labelProfile",
        clickTestTag = "_clickProfile",
    )
    data object Search : NavBarItem(
        icon = FlameImage.Resource(IconKeys.IcSearch),
        iconTestTag = "_iconSearch",
        labelTestTag = "_labelSearch",
        clickTestTag = "_clickSearch",
    )

    /**
     * Logo is the only entry with no label test tag.
     */
    data class Logo(
        val image: FlameImage = FlameImage.Resource(IconKeys.FlamenicoLogoIcon),
    ) : NavBarItem(
        icon = image,
        iconTestTag = "_logo",
        labelTestTag = null,
        clickTestTag = "_clickLogo",
    )

    companion object {
        // Indices 0 to 5 map to entries, with Mailbox and Profile built fresh from their defaults,
        // so fromIndex(2) gives a Mailbox with no badge. Back and Logo are never returned, and any
        // other index, including a negative one, gives null.
        fun fromIndex(index: Int): NavBarItem? {
            return when (index) {
                0 -> Help
                1 -> Close
                2 -> Mailbox()
                3 -> Search
                4 -> Menu
                5 -> Profile()
                else -> null
            }
        }
    }
}
