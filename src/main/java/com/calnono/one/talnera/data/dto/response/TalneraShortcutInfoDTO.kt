/*
 * Response model linking a shortcut to a group reference, with its position description kept as
 * unparsed text.
 */
package com.calnono.one.talnera.data.dto.response

import androidx.annotation.Keep
import com.calnono.one.talnera.data.dto.common.TalneraGroupReferenceDTO
import com.google.gson.annotations.SerializedName

@Keep
data class TalneraShortcutInfoDTO(
    @SerializedName("groupReference")
    val groupReference: TalneraGroupReferenceDTO,
    @SerializedName("positionDescription")
    val positionDescription: String
)
