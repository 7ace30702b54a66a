/*
 * One entry of the request's products list, pairing a product type with its shortcut information
 * under the annotated JSON names.
 */
package com.calnono.one.talnera.data.dto.request

import androidx.annotation.Keep
import com.calnono.one.talnera.data.dto.common.TalneraProductTypeDTO
import com.google.gson.annotations.SerializedName as c_2

/**
 * Keep retains this class and its fields through code shrinking so Gson can still reflect over
 * them.
 */
@Keep
data class TalneraProductRequestDTO(
    @c_2("productType")
    val productType: TalneraProductTypeDTO,
    @c_2("shortcutInformation")
    val shortcutInformation: TalneraShortcutInfoRequestDTO,
)
