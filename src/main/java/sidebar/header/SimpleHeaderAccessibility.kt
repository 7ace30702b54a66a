/*
 * Immutable value holding the four header accessibility settings, returned by the builder's build.
 * It adds value equality, a matching hash and a readable string.
 */
package sidebar.header

import avatar.AvatarAccessibility
import com.calnono.flame.components.view.v2.navigationbar.Accessibility
import java.util.Objects

internal class SimpleHeaderAccessibility(avatarAccessibility: AvatarAccessibility,
                                         cameraIconContentDescription: String?,
                                         fontScaling: Boolean, navigationBarAccessibility: Accessibility): HeaderAccessibility {

    override val avatarAccessibility: AvatarAccessibility = avatarAccessibility

    override val cameraIconContentDescription: String? = cameraIconContentDescription

    override val fontScaling: Boolean = fontScaling

    override val navigationBarAccessibility: Accessibility = navigationBarAccessibility

    /**
     * Equal only to another instance of exactly this class with all four values equal. Any other
     * HeaderAccessibility implementation, or a subclass, is never equal even when its values
     * match.
     */
    override fun equals(other: Any?): Boolean {
        return if(this === other) {
            true
        } else {

            // A null argument gives a null class here, so the check below returns false.
            val c: Class<*>? = other?.javaClass
            if(SimpleHeaderAccessibility::class.java != c) {
                false
            } else {
                val g: SimpleHeaderAccessibility = other as SimpleHeaderAccessibility
                // The negated OR is true only when none of the four fields differ.
                return !(this.avatarAccessibility != g.avatarAccessibility || this.cameraIconContentDescription != g.cameraIconContentDescription || this.fontScaling != g.fontScaling || this.navigationBarAccessibility != g.navigationBarAccessibility)
            }
        }
    }

    override fun hashCode(): Int {
        // Hashes the same four fields that equals compares, so equal objects share a hash; the
        // Boolean is boxed for the vararg call.
        return Objects.hash(*arrayOf(this.avatarAccessibility, this.cameraIconContentDescription, this.fontScaling, this.navigationBarAccessibility))
    }

    override fun toString(): String {
        var s = "avatarAccessibility=" + this.avatarAccessibility + ", "
        s = s + "cameraIconContentDescription=" + this.cameraIconContentDescription + ", "
        s = s + "fontScaling=" + this.fontScaling + ", "
        s = s + "navigationBarAccessibility=" + this.navigationBarAccessibility
        // The label is fixed rather than the class name, giving for example
        // "SidebarNavigationHeaderAccessibility(avatarAccessibility=…,
        // cameraIconContentDescription=null, fontScaling=false, navigationBarAccessibility=…)".
        return "SidebarNavigationHeaderAccessibility($s)"
    }
}
