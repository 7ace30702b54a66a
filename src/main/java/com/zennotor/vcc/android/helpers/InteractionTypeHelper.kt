package com.zennotor.vcc.android.helpers

import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider

/**
 * Names an interaction type for the user, with the server's text for that type (chat, audio or
 * video call), as waiting and transfer headers show it.
 */
object InteractionTypeHelper {

    fun toString(interactionType: InteractionType, textResourcesProvider: ITextResourcesProvider): String =
        textResourcesProvider.getText(
            when (interactionType) {
                InteractionType.Chat -> ApplicationTextResourcesKey.InteractionTypesChatDescription
                InteractionType.Audio -> ApplicationTextResourcesKey.InteractionTypesAudioDescription
                InteractionType.Video -> ApplicationTextResourcesKey.InteractionTypesVideoDescription
            },
        )
}
