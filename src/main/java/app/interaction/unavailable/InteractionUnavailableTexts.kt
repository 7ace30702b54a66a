/*
 * Picks the out-of-working-hours title text for an interaction, varying by interaction type and by
 * the reason it is unavailable. getTitleForReason maps the reason to one of two private lookups,
 * and each lookup switches on the interaction object's type to choose a text resource key that the
 * provider then resolves.
 */
package app.interaction.unavailable

import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.android.rest.UnavailableReason
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import com.zennotor.vcc.shared.interaction.IInteractionObject

class InteractionUnavailableTexts(
        private val interactionObject: IInteractionObject,
        private val textResourcesProvider: ITextResourcesProvider
) {

    private fun getDefaultTitle(): String {
        // The !! throws NullPointerException if the interaction type is unset.
        val titleKey = when (interactionObject.interactionType!!) {
            InteractionType.Chat -> ApplicationTextResourcesKey.MobileOOWHTitleForChat
            InteractionType.Audio -> ApplicationTextResourcesKey.MobileOOWHTitleForAudio
            InteractionType.Video -> ApplicationTextResourcesKey.MobileOOWHTitleForVideo
        }
        return textResourcesProvider.getText(titleKey)
    }

    private fun getUnavailableTitle(): String {
        val titleKey = when (interactionObject.interactionType!!) {
            InteractionType.Chat -> ApplicationTextResourcesKey.MobileOOWHUnavailableTitleForChat
            InteractionType.Audio -> ApplicationTextResourcesKey.MobileOOWHUnavailableTitleForAudio
            InteractionType.Video -> ApplicationTextResourcesKey.MobileOOWHUnavailableTitleForVideo
        }
        return textResourcesProvider.getText(titleKey)
    }

    fun getTitleForReason(unavailableReason: UnavailableReason): String {
        return when (unavailableReason) {
            // Working-hours, holiday and None reasons share the default title; only AllDay gets
            // the unavailable wording.
            UnavailableReason.WorkingHours, UnavailableReason.Holiday, UnavailableReason.None -> {
                getDefaultTitle()
            }
            UnavailableReason.AllDay -> {
                getUnavailableTitle()
            }
        }
    }

}
