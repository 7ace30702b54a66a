package sidebar.header

import com.calnono.flame.components.view.v2.navigationbar.NavigationBarDecoration.DecorationType as NavigationBarType
import app.ui.wrapper.FlameImage

/**
 * Builder for [NavigationHeaderDecoration].
 */
class HeaderDecorationBuilder(source: NavigationHeaderDecoration? = null) {

    private var avatarProgressBar: Int? =
        if (source != null) source.avatarProgressBar else EmptyHeaderDecoration.avatarProgressBar

    /**
     * Unlike the other fields, ?: replaces a null source background with the default, so a null
     * survives only through setBackground(null). The default reads the theme config when the
     * builder is created.
     */
    private var background: FlameImage? = source?.background ?: EmptyHeaderDecoration.background

    /**
     * No setter exists; this value comes only from the source or defaults to false.
     */
    private var isInfoVisible: Boolean =
        if (source != null) source.isInfoVisible else EmptyHeaderDecoration.isInfoVisible

    private var isLabelVisible: Boolean =
        if (source != null) source.isLabelVisible else EmptyHeaderDecoration.isLabelVisible

    // Has no default; must be set before build() unless copied from a source.
    private var navigationBarType: NavigationBarType? = source?.navigationBarType

    /**
     * Sets the given [background] as the background image[FlameImage] of the header.
     */
    fun setBackground(background: FlameImage?) {
        this.background = background
    }

    /**
     * Enables or disables the labels of the navigation bar items.
     */
    fun setLabelVisible(isLabelVisible: Boolean) {
        this.isLabelVisible = isLabelVisible
    }

    /**
     * Sets the given [navigationBarType] as the [NavigationBarType] for the navigation bar items.
     */
    fun setNavigationBarType(navigationBarType: NavigationBarType) {
        // Required before build() when no source was given; otherwise build() throws
        // UninitializedPropertyAccessException.
        this.navigationBarType = navigationBarType
    }

    /**
     * Builds [NavigationHeaderDecoration].
     */
    fun build(): NavigationHeaderDecoration = SidebarHeaderDecoration(
        avatarProgressBar = avatarProgressBar,
        background = background,
        isInfoVisible = isInfoVisible,
        isLabelVisible = isLabelVisible,
        navigationBarType = navigationBarType ?: throw UninitializedPropertyAccessException(
            "/home/runner/work/android-flame/android-flame/flame-components/src/main/kotlin/com/calnono/flame/components/view/v2/header/sidebar/SidebarNavigationHeaderDecoration.kt:15: The property 'navigationBarType' is marked as @Lateinit and must be initialized.",
        ),
    )
}
