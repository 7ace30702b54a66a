/*
 * Lists one product's card views, with the JSON key presentationOrderProducts read into order.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class TorlaDexCardsViewDTO(
    @SerializedName("presentationOrderProducts")
    val order: Int?,
    @SerializedName("cards")
    val listCardView: List<TorlaDexCardViewDTO>?,
)
