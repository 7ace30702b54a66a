package sidebar.header

import androidx.compose.ui.graphics.painter.ColorPainter
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarDecoration.DecorationType as NavigationBarType
import app.ui.wrapper.FlameImage

/**
 * State class for the sidebar navigation header decoration properties.
 */
interface NavigationHeaderDecoration {

    /**
     * A parameter to define the request progress bar for the avatar.
     */
    val avatarProgressBar: Int?

    /**
     * The background image of the header; defaults to a plain color from the theme config.
     */
    val background: FlameImage?
        get() = FlameImage.Custom(ColorPainter(FlameConfigState.config.colors.backgroundColor()))

    /**
     * Indicates whether the header info is visible.
     */
    val isInfoVisible: Boolean

    /**
     * Enables or disables the labels of the navigation bar items.
     */
    val isLabelVisible: Boolean

    /**
     * Defines [NavigationBarType] for the navigation bar items.
     */
    val navigationBarType: NavigationBarType
}
