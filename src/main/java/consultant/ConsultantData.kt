package consultant

import com.zennotor.vcc.shared.interaction.avatars.AvatarData

/**
 * Only fullname is fixed; role and avatar are var and may be reassigned.
 */
data class ConsultantData(
    /**
     * The full name of the Consultant
     */
    val fullname: String,

    /**
     * An optional role of the Consultant
     */
    var role: String?,

    /**
     * An optional avatar data for the Consultant
     */
    var avatar: AvatarData?,
)
