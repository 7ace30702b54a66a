/*
 * Builds the out-of-working-hours message for the interaction's channel from an UnavailableReason.
 * Holiday prefers a configured holiday entry covering the current instant, then the channel's
 * unavailable message, then a per-type text. AllDay uses a per-type unavailable text. None and
 * WorkingHours use a per-type text, falling back to the state's per-type working-hours messages.
 * Except for a matched holiday text, every result passes through applyDateTemplate, which inserts
 * the channel's working hours.
 */
package app.interaction.unavailable

import app.config2.WorkingHoursState
import com.zennotor.vcc.android.rest.HolidayParameterItem
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.android.rest.UnavailableReason
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import com.zennotor.vcc.shared.interaction.IInteractionObject
import java.util.Date

class OutOfWorkingHoursMessageProvider(
    private val outOfWorkingHoursStateProvider: WorkingHoursState,
    private val interactionObject: IInteractionObject,
    private val textResourcesProvider: ITextResourcesProvider,
    private val clientConfigurationProvider: IClientApplicationConfigurationProvider
) {
    private fun getUnavailableMessage(): String {
        val interactionType = interactionObject.interactionType
        val key = when (interactionType) {
            InteractionType.Chat -> ApplicationTextResourcesKey.MobileOOWHUnavailableMessageForChat
            InteractionType.Audio -> ApplicationTextResourcesKey.MobileOOWHUnavailableMessageForAudio
            InteractionType.Video -> ApplicationTextResourcesKey.MobileOOWHUnavailableMessageForVideo
        }

        val unavailableMessageTemplate = textResourcesProvider.getText(key)
        return applyDateTemplate(unavailableMessageTemplate, interactionType)
    }

    private fun getHolidayMessage(): String {
        var messageText: String? = null
        val now = Date()

        val holidays: Array<HolidayParameterItem>? = clientConfigurationProvider.holidayList
        if (holidays != null) {
            // the last holiday covering the current date wins
            for (it in holidays.reversed()) {
                // Date.after and before are strict, so an instant exactly equal to from or to is
                // outside the holiday.
                if (now.after(it.from) && now.before(it.to)) {
                    messageText = it.messageText
                    break
                }
            }
        }

        // A matched holiday text is returned as is, without date substitution.
        if (messageText != null) {
            return messageText
        }

        val interactionType = interactionObject.interactionType
        val key = when (interactionType) {
            InteractionType.Chat -> ApplicationTextResourcesKey.MobileOOWHMessageForChat
            InteractionType.Audio -> ApplicationTextResourcesKey.MobileOOWHMessageForAudio
            InteractionType.Video -> ApplicationTextResourcesKey.MobileOOWHMessageForVideo
        }

        // Here the state's channel message has priority and the text resource is the fallback, the
        // reverse of getWorkingHoursMessage. A null or blank message counts as missing.
        val message = outOfWorkingHoursStateProvider.channelUnavailableMessage ?: ""
        if (message.isBlank()) {
            val workingHoursMessageTemplate = textResourcesProvider.getText(key)
            return applyDateTemplate(workingHoursMessageTemplate, interactionType)
        }

        return applyDateTemplate(message, interactionType)
    }

    private fun getWorkingHoursMessage(): String {
        val interactionType = interactionObject.interactionType
        val key = when (interactionType) {
            InteractionType.Chat -> ApplicationTextResourcesKey.MobileOOWHMessageForChat
            InteractionType.Audio -> ApplicationTextResourcesKey.MobileOOWHMessageForAudio
            InteractionType.Video -> ApplicationTextResourcesKey.MobileOOWHMessageForVideo
        }

        // The text resource comes first. If it is blank, the per-type template from
        // workingHoursMessages is used, or an empty string when the map has no entry.
        val message = textResourcesProvider.getText(key)
        if (message.isBlank()) {
            val workingHoursMessageTemplate =
                outOfWorkingHoursStateProvider.workingHoursMessages[interactionType] ?: ""
            return applyDateTemplate(workingHoursMessageTemplate, interactionType)
        }
        return applyDateTemplate(message, interactionType)
    }

    /**
     * Replaces every literal <date> token with the type's working-hours string, and leaves the
     * message unchanged when there is no entry. Example: "Back at <date>" with an entry of "9-17"
     * becomes "Back at 9-17".
     */
    private fun applyDateTemplate(message: String, interactionType: InteractionType): String {
        val date = outOfWorkingHoursStateProvider.workingHours[interactionType]
        if (date != null) {
            return message.replace("<date>", date)
        }
        return message
    }

    /**
     * None is treated like WorkingHours. The when is exhaustive, so a new reason needs a branch
     * here.
     */
    fun getMessage(unavailableReason: UnavailableReason): String {
        return when (unavailableReason) {
            UnavailableReason.Holiday -> getHolidayMessage()
            UnavailableReason.AllDay -> getUnavailableMessage()
            UnavailableReason.None,
            UnavailableReason.WorkingHours -> getWorkingHoursMessage()
        }
    }
}
