/*
 * Collects header accessibility values in mutable properties, then freezes them into an immutable
 * value with build. Each property starts from the optional source, or from the defaults object
 * when there is no source.
 */
package sidebar.header

import avatar.AvatarAccessibility
import com.calnono.flame.components.view.v2.navigationbar.Accessibility

class HeaderAccessibilityBuilder(source: HeaderAccessibility? = null) {
    var avatarAccessibility: AvatarAccessibility = source?.avatarAccessibility
        ?: DefaultHeaderAccessibility.avatarAccessibility
    /**
     * If the source returns null here, the fallback to the default still gives null, so a null
     * description survives either way.
     */
    var cameraIconContentDescription: String? = source?.cameraIconContentDescription
        ?: DefaultHeaderAccessibility.cameraIconContentDescription
    /**
     * The elvis fallback only applies when source itself is null, because a present source always
     * yields a non-null Boolean.
     */
    var fontScaling: Boolean = source?.fontScaling ?: DefaultHeaderAccessibility.fontScaling

    var navigationBarAccessibility: Accessibility =
        source?.navigationBarAccessibility ?: DefaultHeaderAccessibility.navigationBarAccessibility

    /**
     * Later changes to the builder do not affect a header value that has already been built.
     */
    fun build(): HeaderAccessibility {
        return SimpleHeaderAccessibility(
            avatarAccessibility = avatarAccessibility,
            cameraIconContentDescription = cameraIconContentDescription,
            fontScaling = fontScaling,
            navigationBarAccessibility = navigationBarAccessibility
        )
    }
}
