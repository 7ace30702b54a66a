/*
 * Shortcut information sent with each requested product; it carries only a group reference,
 * serialized as "groupReference".
 */
package com.calnono.one.talnera.data.dto.request

import androidx.annotation.Keep
import com.calnono.one.talnera.data.dto.common.TalneraGroupReferenceDTO
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class TalneraShortcutInfoRequestDTO(
    @c_2("groupReference")
    val groupReference: TalneraGroupReferenceDTO
)
