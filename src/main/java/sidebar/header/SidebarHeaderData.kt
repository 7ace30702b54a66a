/*
 * Holds the four header values produced by HeaderDataBuilder.build() and gives them value
 * semantics. equals, hashCode and toString all cover the same four properties.
 */
package sidebar.header

import androidx.compose.ui.text.AnnotatedString
import avatar.AvatarDataSource
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarLabels
import java.util.Objects

/**
 * Implementation of [HeaderState].
 */
internal class SidebarHeaderData(
    override val actionLinkText: AnnotatedString?,
    override val avatar: AvatarDataSource?,
    override val navigationBar: NavigationBarLabels,
    override val userName: AnnotatedString?,
) : HeaderState {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so another HeaderState implementation holding equal
        // values is never equal to this one.
        if (SidebarHeaderData::class.java != other?.javaClass) return false
        other as SidebarHeaderData
        return actionLinkText == other.actionLinkText &&
            avatar == other.avatar &&
            navigationBar == other.navigationBar &&
            userName == other.userName
    }

    override fun hashCode(): Int = Objects.hash(actionLinkText, avatar, navigationBar, userName)

    /**
     * The label reads SidebarNavigationHeaderData, and its field names differ from the property
     * names.
     */
    override fun toString(): String = "SidebarNavigationHeaderData(" +
        "actionText=$actionLinkText, " +
        "avatarData=$avatar, " +
        "navigationBarData=$navigationBar, " +
        "userName=$userName" +
        ")"
}
