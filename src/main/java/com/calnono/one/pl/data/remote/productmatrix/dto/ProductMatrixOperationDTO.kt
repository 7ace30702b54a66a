/*
 * Ties an operation id to its state and an optional maintenance message; an id string that no
 * constant matches parses as null.
 */
package com.calnono.one.pl.data.remote.productmatrix.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProductMatrixOperationDTO(
    @SerializedName("id")
    val id: ProductMatrixIdDTO?,
    @SerializedName("state")
    val state: ProductMatrixStateDTO,
    @SerializedName("maintenanceMessage")
    val maintenanceMessage: MaintenanceMessageDto?
)
