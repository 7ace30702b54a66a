/*
 * Immutable interaction produced by HeaderInteractionBuilder.build(). It stores the avatar and
 * navigation bar handlers, so the interface's default getters that build new objects no longer run
 * on each read.
 */
package sidebar.header

import avatar.AvatarInteractionSource
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteraction
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarInteraction
import java.util.Objects

/**
 * Implementation of [NavigationHeaderInteraction].
 */
internal class SidebarHeaderInteraction(
    override val avatarInteraction: AvatarInteractionSource,
    override val cameraIconInteraction: (() -> Unit)?,
    override val linkInteraction: ActionLinkInteraction?,
    override val navigationBarInteraction: NavigationBarInteraction,
) : NavigationHeaderInteraction {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (SidebarHeaderInteraction::class.java != other?.javaClass) return false
        other as SidebarHeaderInteraction
        // Kotlin lambda expressions compare by identity. Two instances built from separately
        // created but identical camera lambdas are therefore unequal.
        return avatarInteraction == other.avatarInteraction &&
            cameraIconInteraction == other.cameraIconInteraction &&
            linkInteraction == other.linkInteraction &&
            navigationBarInteraction == other.navigationBarInteraction
    }

    /**
     * Uses the same four fields as equals, which keeps equal instances on equal hashes.
     */
    override fun hashCode(): Int =
        Objects.hash(avatarInteraction, cameraIconInteraction, linkInteraction, navigationBarInteraction)

    /**
     * A null cameraIconInteraction or linkInteraction prints as null.
     */
    override fun toString(): String = "SidebarNavigationHeaderInteraction(" +
        "avatarInteraction=$avatarInteraction, " +
        "cameraIconInteraction=$cameraIconInteraction, " +
        "linkInteraction=$linkInteraction, " +
        "navigationBarInteraction=$navigationBarInteraction" +
        ")"
}
