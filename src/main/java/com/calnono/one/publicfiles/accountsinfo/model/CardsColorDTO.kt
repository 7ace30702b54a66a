/*
 * Holds one card code read from the JSON key CardCode, and a missing key leaves it null.
 */
package com.calnono.one.publicfiles.accountsinfo.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CardsColorDTO(
    @SerializedName("CardCode")
    val cardCode: String? = null
) {
    /**
     * A null code prints as the text null inside quotes.
     */
    override fun toString(): String {
        return "CardsColorDTO{" +
                "cardCode='" + cardCode + '\'' +
                '}'
    }
}
