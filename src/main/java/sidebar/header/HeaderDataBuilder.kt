package sidebar.header

import androidx.compose.ui.text.AnnotatedString
import avatar.AvatarDataSource
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarLabels

/**
 * Builder for [HeaderState].
 */
class HeaderDataBuilder(source: HeaderState? = null) {

    /**
     * An if rather than ?: keeps a source's explicit null instead of replacing it with the empty
     * default.
     */
    private var actionText: AnnotatedString? =
        if (source != null) source.actionLinkText else EmptyHeaderData.actionLinkText

    /**
     * Same null-keeping rule as actionText; EmptyHeaderData supplies null here anyway.
     */
    private var avatarData: AvatarDataSource? =
        if (source != null) source.avatar else EmptyHeaderData.avatar

    // Has no default; must be set before build() unless copied from a source.
    private var navigationBarData: NavigationBarLabels? = source?.navigationBar

    private var userName: AnnotatedString? =
        if (source != null) source.userName else EmptyHeaderData.userName

    /**
     * Sets the avatar data of the component.
     */
    fun setAvatar(avatarData: AvatarDataSource?) {
        this.avatarData = avatarData
    }

    /**
     * Data for navigation bar items.
     */
    fun setNavigationBar(navigationBarData: NavigationBarLabels) {
        // Without a source, this must be called before build(), which otherwise throws
        // UninitializedPropertyAccessException.
        this.navigationBarData = navigationBarData
    }

    /**
     * The user name of the component.
     */
    fun setUserName(userName: AnnotatedString?) {
        this.userName = userName
    }

    /**
     * The action link text of the component.
     */
    fun setActionLinkText(actionText: AnnotatedString?) {
        // build() reads the current values, so setters called after a build affect only later
        // builds.
        this.actionText = actionText
    }

    /**
     * Builds [HeaderState].
     */
    fun build(): HeaderState = SidebarHeaderData(
        actionLinkText = actionText,
        avatar = avatarData,
        navigationBar = navigationBarData ?: throw UninitializedPropertyAccessException(
            "/home/runner/work/android-flame/android-flame/flame-components/src/main/kotlin/com/calnono/flame/components/view/v2/header/sidebar/SidebarNavigationHeaderData.kt:25: The property 'navigationBarData' is marked as @Lateinit and must be initialized.",
        ),
        userName = userName,
    )
}
