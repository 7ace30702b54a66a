/*
 * Gives each contact key a palette color the first time it is seen, stepping through
 * ProfileAvatarContactColors in order and wrapping around. The color is then kept for that key for
 * the life of the object.
 */
package avatar

import androidx.compose.ui.graphics.Color
import com.calnono.flame.components.view.image.ProfileAvatarContactColors

internal object AvatarColorCache {
    private val colorCache: MutableMap<CharSequence, ProfileAvatarContactColors> = mutableMapOf()

    private fun nextColor(): ProfileAvatarContactColors {
        val currentColor = currentColor()
        // The last entry wraps to the first, so with four colors the fifth new contact reuses the
        // first color.
        return if (currentColor == ProfileAvatarContactColors.entries.last())
            ProfileAvatarContactColors.entries.first()
        else
            ProfileAvatarContactColors.entries[currentColor.ordinal + 1]
    }

    private fun currentColor(): ProfileAvatarContactColors {
        // An empty cache counts as being at the last color, so the first contact gets the first
        // color.
        return if (colorCache.isEmpty())
            ProfileAvatarContactColors.entries.last()
        else
            colorCache[colorCache.keys.last()] ?: ProfileAvatarContactColors.entries.last()
    }

    fun colorFor(contact: CharSequence): Color {
        return colorCache.getOrPut(contact) {
            nextColor()
        }.color
    }
}
