/*
 * Same fields as the card view, but its list holds CardUserPrefDTO items; all nullable.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class CardsViewUserPrefDTO(

    val cards: List<CardUserPrefDTO>? = null,

    val isVisible: Boolean? = null,

    val presentationOrderProducts: Int? = null

)
