/*
 * Chooses the close-button caption shown when an interaction channel is unavailable, based on the
 * unavailable reason and the interaction type. Holiday uses the plain close caption; every other
 * reason goes through a type-specific key with a blank-text fallback.
 */
package app.interaction.unavailable

import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.android.rest.UnavailableReason
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import com.zennotor.vcc.shared.interaction.IInteractionObject

class CloseButtonTextProvider(
    private val interactionObject: IInteractionObject,
    private val textResourcesProvider: ITextResourcesProvider
) {
    private fun getDefaultCloseText(): String {
        // The when is exhaustive over InteractionType, so a new type needs its own key here.
        val key = when (interactionObject.interactionType) {
            InteractionType.Chat -> ApplicationTextResourcesKey.CloseButtonCaption
            InteractionType.Audio -> ApplicationTextResourcesKey.MobileOOWHCloseButtonForAudio
            InteractionType.Video -> ApplicationTextResourcesKey.MobileOOWHCloseButtonForVideo
        }

        val text = textResourcesProvider.getText(key)
        // Empty or whitespace-only text falls back to the out-of-working-hours disclaimer key.
        // That fallback is returned even if it is blank as well.
        return if (text.isBlank()) {
            textResourcesProvider.getText(ApplicationTextResourcesKey.CloseOutOfWorkingHoursDisclaimer)
        } else {
            text
        }
    }

    fun getCloseText(unavailableReason: UnavailableReason): String {
        return when (unavailableReason) {
            UnavailableReason.Holiday -> textResourcesProvider.getText(ApplicationTextResourcesKey.CloseButtonCaption)
            UnavailableReason.AllDay,
            UnavailableReason.None,
            UnavailableReason.WorkingHours -> getDefaultCloseText()
        }
    }
}
