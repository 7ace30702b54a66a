package sidebar.header

import avatar.AvatarInteractionBuilder
import avatar.AvatarInteractionSource
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteraction
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarInteraction
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarInteractionBuilder

/**
 * State class for the sidebar navigation header interaction properties.
 */
interface NavigationHeaderInteraction {

    /**
     * Handles the interactions of the avatar; defaults to a freshly built avatar interaction.
     */
    val avatarInteraction: AvatarInteractionSource
        get() = AvatarInteractionBuilder().build()

    /**
     * Sets the given interaction to the camera icon of the avatar.
     */
    val cameraIconInteraction: (() -> Unit)?

    /**
     * Handles the interaction of the embedded action link.
     */
    val linkInteraction: ActionLinkInteraction?

    /**
     * Handles the click interactions of the navigation bar items.
     */
    val navigationBarInteraction: NavigationBarInteraction
        get() = NavigationBarInteractionBuilder().build()
}
