/*
 * Card list with its presentation order and visibility flag; each field may be null.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class CardsViewDTO(

    val presentationOrderProducts: Int? = null,

    val cards: List<CardDTO>? = null,

    val isVisible: Boolean? = null

)
