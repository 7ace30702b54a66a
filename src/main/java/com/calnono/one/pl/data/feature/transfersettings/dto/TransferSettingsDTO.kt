/*
 * Root Gson model of the transfer settings: IxteFenDTO under "zus_transfer", BelsaFenDTO under
 * "charity_transfer", and TopupDefaultValueDto entries under "topup".
 */
package com.calnono.one.pl.data.feature.transfersettings.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TransferSettingsDTO(
    @SerializedName("zus_transfer")
    val ixteFen: IxteFenDTO,
    @SerializedName("charity_transfer")
    val belsaFen: BelsaFenDTO,
    @SerializedName("topup")
    val topup: List<TopupDefaultValueDto>
)
