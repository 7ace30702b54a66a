/*
 * Holds one feature's maintenance state together with an optional message, read by Gson from the
 * state and maintenanceMessage keys.
 */
package com.calnono.one.pl.data.remote.login.dto

import com.calnono.one.pl.data.remote.productmatrix.dto.MaintenanceMessageDto as MaintenanceMessage
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MaintenanceStateDTO(
    @SerializedName("state")
     val state : MaintenanceStateTypeDTO,
    @SerializedName("maintenanceMessage")
     val maintenanceMessage: MaintenanceMessage?
    )
