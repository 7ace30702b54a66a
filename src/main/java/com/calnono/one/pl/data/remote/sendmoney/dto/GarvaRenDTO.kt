package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The property is named garvaRenData, but its annotation key reads recentRecipientsData.
 */
@Keep
data class GarvaRenDTO(
    @c_2("recentRecipientsData")
    val garvaRenData: List<TransferDataDTO>
)
