/*
 * One URL entry of an action, with a use code and description plus a nullable link that is null
 * when the reply omits it.
 */
package com.calnono.one.talnera.data.dto.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class TalneraOperationActionUrlDataDTO(
    @c_2("useCode")
    val useCode: String,
    @c_2("useDescription")
    val useDescription: String,
    @c_2("url")
    val url: TalneraOperationActionUrlDTO?
)
