/*
 * Gson maps a response's "products" JSON array into this wrapper's list of product objects.
 */
package com.calnono.one.pl.data.remote.personalareanotificationtypes.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class GetAlerts24NotificationProductsResponseDTO(
    @c_2("products")
    val products: List<Alerts24NotificationProductDTO>
)
