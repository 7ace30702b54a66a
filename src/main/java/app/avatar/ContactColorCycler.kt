/*
 * Gives avatar colors to contacts in round-robin order over ProfileAvatarContactColors. colorFor
 * returns a contact's stored color; on a miss, nextColor steps on from the color of the newest
 * contact and stores the result.
 */
package app.avatar

import androidx.compose.ui.graphics.Color
import com.calnono.flame.components.view.image.ProfileAvatarContactColors

/**
 * Gives each contact the next color of the cycle and remembers it for that contact.
 */
object ContactColorCycler {
    private fun nextColor(): ProfileAvatarContactColors {
        val currentColor = currentColor()
        return if (currentColor == ProfileAvatarContactColors.entries.last()) {
            ProfileAvatarContactColors.entries.first()
        } else {
            ProfileAvatarContactColors.entries[currentColor.ordinal + 1]
        }
    }

    /**
     * mutableMapOf keeps insertion order, so keys.last() is the newest contact. With colors A, B
     * and C, contacts one to four get A, B, C and A.
     */
    private val colorByContact = mutableMapOf<CharSequence, ProfileAvatarContactColors>()
    private fun currentColor(): ProfileAvatarContactColors {
        if (colorByContact.isEmpty()) {
            // An empty map reports the last color, so the first contact wraps to entries.first().
            return ProfileAvatarContactColors.entries.last()
        }
        return colorByContact[colorByContact.keys.last()] ?: ProfileAvatarContactColors.entries.last()
    }

    fun colorFor(
        contact: CharSequence
    ): Color {
        val color = colorByContact[contact]
        return if (color == null) {
            val nextColor = nextColor()
            colorByContact[contact] = nextColor
            nextColor
        } else {
            color
        }.color
    }
}
