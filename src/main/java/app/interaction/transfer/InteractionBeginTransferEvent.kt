package app.interaction.transfer

import com.zennotor.vcc.android.rest.BeginTransferDTO
import com.zennotor.vcc.android.rest.InteractionType

/**
 * The transfer of the interaction begins; wraps the server's BeginTransferDTO.
 */
data class InteractionBeginTransferEvent(val dto: BeginTransferDTO) {
    fun getNewInteractionType(): InteractionType = dto.interactionTypeAfterTransfer

    /**
     * The subject the interaction is transferred to.
     */
    fun getTransferDetails(): String = dto.subjectId
}
