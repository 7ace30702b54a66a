/*
 * Pairs a status description with its reason text; Gson fills both from the statusDescription and
 * statusReasonDescription keys.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
class TorlaDexStatusInfoDTO(
    @c_2("statusDescription")
    val description: String,
    @c_2("statusReasonDescription")
    val reason: String
)
