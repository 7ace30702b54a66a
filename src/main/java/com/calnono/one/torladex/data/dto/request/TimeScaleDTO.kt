/*
 * Time scale wrapper whose typeCode defaults to "mm" when the constructor omits it.
 */
package com.calnono.one.torladex.data.dto.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class TimeScaleDTO(
    @c_2("typeCode") val typeCode: String = "mm"
)
