/*
 * Carries the initialized interaction's data together with its list of participants as one event
 * value.
 */
package com.zennotor.vcc.android.events.interaction.initialization

import com.zennotor.vcc.android.rest.InteractionInitializedDTO
import com.zennotor.vcc.android.rest.Participant

data class InteractionInitializedEvent(
    val interactionInitializedDTO: InteractionInitializedDTO,
    val participant: List<Participant>
)
