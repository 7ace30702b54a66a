package com.calnono.one.pl.data.remote.personalareanotificationtypes.dto

import androidx.annotation.Keep
import h5.c_2

@Keep
data class GetAlerts24NotificationProductsResponseDTO(
    @c_2("products")
    val products: List<Alerts24NotificationProductDTO>
)
