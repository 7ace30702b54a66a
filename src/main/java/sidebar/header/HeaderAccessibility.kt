/*
 * Accessibility settings for the sidebar header. Implementers must supply the camera description
 * and the font scaling flag, while the avatar and navigation bar members have default getters.
 */
package sidebar.header

import avatar.AvatarAccessibility
import avatar.AvatarAccessibilityBuilder
import com.calnono.flame.components.view.v2.navigationbar.Accessibility
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarAccessibilityBuilder

interface HeaderAccessibility {
    /**
     * The default getter builds a new object from an empty builder on every read, so two reads
     * return separate instances.
     */
    val avatarAccessibility: AvatarAccessibility
        get() = AvatarAccessibilityBuilder().build()
    val cameraIconContentDescription: String?
    val fontScaling: Boolean
    val navigationBarAccessibility: Accessibility
        get() = NavigationBarAccessibilityBuilder().build()
}
