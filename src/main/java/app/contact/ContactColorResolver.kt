/*
 * Gives each contact string a color resource, cycling through ContactColor values in order and
 * caching each choice so a repeated contact keeps its color.
 */
package app.contact

import android.content.Context
import androidx.core.content.ContextCompat
import com.calnono.one.presentation.manager.contact.ContactColor

object ContactColorResolver {
    private val colorByContact = mutableMapOf<String, ContactColor>()

    fun resolveColor(
        context: Context,
        contact: String,
    ): Int {
        val color = colorByContact.getOrPut(contact) { nextColor() }
        return ContextCompat.getColor(context, color.value)
    }

    private fun nextColor(): ContactColor =
        if (currentColor() == ContactColor.values().last()) ContactColor.values().first()
        else ContactColor.values()[currentColor().ordinal + 1]

    private fun currentColor(): ContactColor =
        when (colorByContact.isNotEmpty()) {
            // mutableMapOf keeps insertion order, so the last key is the newest contact; an empty
            // map reports the last value, so the first contact gets the first color.
            true -> colorByContact[colorByContact.keys.last()] ?: ContactColor.values().last()
            false -> ContactColor.values().last()
        }
}
