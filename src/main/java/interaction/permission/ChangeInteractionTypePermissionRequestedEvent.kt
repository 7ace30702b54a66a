package interaction.permission

import com.zennotor.vcc.android.rest.ChangeInteractionTypeDTO
import com.zennotor.vcc.android.rest.InteractionType

/**
 * The consultant asks the customer to allow a change of the interaction type to type.
 */
data class ChangeInteractionTypePermissionRequestedEvent(val dto: ChangeInteractionTypeDTO) {
    val type: InteractionType
        get() = dto.newInteractionType
}
