/*
 * Immutable decoration produced by HeaderDecorationBuilder.build(). It overrides the interface's
 * background getter with the stored value, so a null passed in stays null instead of falling back
 * to the theme color. Equality, hashing and the string form all use the five stored properties.
 */
package sidebar.header

import com.calnono.flame.components.view.v2.navigationbar.NavigationBarDecoration.DecorationType as NavigationBarType
import app.ui.wrapper.FlameImage
import java.util.Objects

/**
 * Implementation of [NavigationHeaderDecoration].
 */
internal class SidebarHeaderDecoration(
    override val avatarProgressBar: Int?,
    override val background: FlameImage?,
    override val isInfoVisible: Boolean,
    override val isLabelVisible: Boolean,
    override val navigationBarType: NavigationBarType,
) : NavigationHeaderDecoration {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact runtime class, so any other NavigationHeaderDecoration implementation
        // compares unequal even with matching values.
        if (SidebarHeaderDecoration::class.java != other?.javaClass) return false
        other as SidebarHeaderDecoration
        return avatarProgressBar == other.avatarProgressBar &&
            background == other.background &&
            isInfoVisible == other.isInfoVisible &&
            isLabelVisible == other.isLabelVisible &&
            navigationBarType == other.navigationBarType
    }

    /**
     * Hashes the same five fields that equals compares, so equal instances get equal hashes.
     */
    override fun hashCode(): Int =
        Objects.hash(avatarProgressBar, background, isInfoVisible, isLabelVisible, navigationBarType)

    override fun toString(): String = "SidebarNavigationHeaderDecoration(" +
        "avatarProgressBar=$avatarProgressBar, " +
        "background=$background, " +
        "isInfoVisible=$isInfoVisible, " +
        "isLabelVisible=$isLabelVisible, " +
        "navigationBarType=$navigationBarType" +
        ")"
}
