/*
 * Collects header interaction handlers, seeded from an optional source or else from
 * EmptyHeaderInteraction, and packs them into a SidebarHeaderInteraction on build(). Each setter
 * overwrites one field. build() may be called repeatedly, and each call creates a new instance
 * from the current field values.
 */
package sidebar.header

import avatar.AvatarInteractionSource
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteraction
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarInteraction

/**
 * Builder for [NavigationHeaderInteraction].
 */
class HeaderInteractionBuilder(source: NavigationHeaderInteraction? = null) {

    /**
     * The elvis falls back only when source is null, because the source property is non-null. The
     * fallback runs the interface's default getter, which calls
     * AvatarInteractionBuilder().build().
     */
    private var avatarInteraction: AvatarInteractionSource =
        source?.avatarInteraction ?: EmptyHeaderInteraction.avatarInteraction

    /**
     * if/else is used instead of ?: so that a source's null handler stays null and is not replaced
     * by the default.
     */
    private var cameraIconInteraction: (() -> Unit)? =
        if (source != null) source.cameraIconInteraction else EmptyHeaderInteraction.cameraIconInteraction

    private var linkInteraction: ActionLinkInteraction? =
        if (source != null) source.linkInteraction else EmptyHeaderInteraction.linkInteraction

    /**
     * Same pattern as avatarInteraction: the default getter calls
     * NavigationBarInteractionBuilder().build() on each read, and it is read only when there is no
     * source.
     */
    private var navigationBarInteraction: NavigationBarInteraction =
        source?.navigationBarInteraction ?: EmptyHeaderInteraction.navigationBarInteraction

    /**
     * Sets the given interaction to the camera icon of the avatar.
     */
    fun setCameraIconInteraction(cameraIconInteraction: (() -> Unit)?) {
        this.cameraIconInteraction = cameraIconInteraction
    }

    /**
     * Handles the interaction of the embedded action link.
     */
    fun setLinkInteraction(linkInteraction: ActionLinkInteraction?) {
        this.linkInteraction = linkInteraction
    }

    /**
     * Handles the click interactions of the navigation bar items.
     */
    fun setNavigationBarInteraction(navigationBarInteraction: NavigationBarInteraction) {
        this.navigationBarInteraction = navigationBarInteraction
    }

    /**
     * Builds [NavigationHeaderInteraction].
     */
    fun build(): NavigationHeaderInteraction = SidebarHeaderInteraction(
        avatarInteraction,
        cameraIconInteraction,
        linkInteraction,
        navigationBarInteraction,
    )
}
