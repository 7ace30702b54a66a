/*
 * Wraps one non-null fullName string, serialized under the fullName key.
 */
package com.calnono.one.sendmoney.data.services.standingorders.dto.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class OmniPersonNameAccountDTO(
    @c_2("fullName") val fullName: String
)
