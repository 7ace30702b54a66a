/*
 * Wraps the single contract info object found under the JSON product key.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class TorlaDexProductInfoDTO (
    @SerializedName("product")
    val product: TorlaDexContractInfoDTO
)
