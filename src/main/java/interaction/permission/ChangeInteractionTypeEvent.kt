package interaction.permission

import com.zennotor.vcc.android.rest.ChangeInteractionTypeDTO
import com.zennotor.vcc.android.rest.InteractionType

/**
 * The consultant changed the interaction type; type is the new one.
 */
data class ChangeInteractionTypeEvent(val dto: ChangeInteractionTypeDTO) {
    val type: InteractionType
        get() = dto.newInteractionType
}
