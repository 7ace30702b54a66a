/*
 * Bundles a product's current, withheld and available amounts; the Kotlin names differ from the
 * JSON keys they map.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
class TorlaDexTotalBalancesProductDTO(
    @c_2("totalCurrent")
    val total: TorlaDexAmountDTO,
    @c_2("totalWithholding")
    val withHolding: TorlaDexAmountDTO,
    @c_2("totalAvailable")
    val available: TorlaDexAmountDTO
)
