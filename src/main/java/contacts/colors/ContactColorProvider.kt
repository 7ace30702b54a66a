/*
 * Gives each contact string a stable color resource, handing out ContactColor values in enum order
 * and wrapping around. The map remembers each assignment, and the next color is worked out from
 * the color of the most recently added contact.
 */
package contacts.colors

import android.content.Context
import androidx.core.content.ContextCompat
import com.calnono.one.components.manager.contact.ContactColor

object ContactColorProvider {

    /**
     * mutableMapOf keeps insertion order, so keys.last() is the contact added most recently.
     */
    private val colorsByContact: MutableMap<String, ContactColor> = mutableMapOf()

    private val nextColor: ContactColor
        get() {
            // This wraps around. When the last enum value was handed out, the next one is the
            // first value again.
            return if (currentColor == ContactColor.values().last()) {
                ContactColor.values().first()
            } else {
                ContactColor.values()[currentColor.ordinal + 1]
            }
        }

    private val currentColor: ContactColor
        get() {
            // With no contacts yet, the current color counts as the last value, so the first
            // contact gets the first value.
            if (colorsByContact.isEmpty()) {
                return ContactColor.values().last()
            }
            return colorsByContact[colorsByContact.keys.last()] ?: ContactColor.values().last()
        }

    fun getColor(context: Context, contact: String): Int {
        // A known contact keeps its color. A new one takes nextColor and is stored, so a first,
        // second, third contact get values 0, 1, 2.
        val color = colorsByContact[contact] ?: nextColor.also {
            colorsByContact[contact] = it
        }

        return ContextCompat.getColor(context, color.value)
    }
}
