package com.calnono.one.daltedor.data.feature.service.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Data Transfer Object describing an alerts package.
 *
 * The [Keep] annotation keeps this class from being removed or renamed by code shrinking.
 *
 * @property packageId The identifier of the package.
 * @property code The code of the package.
 * @property name The name of the package.
 * @property shortDescription A brief description of the package.
 * @property description A detailed description of the package.
 */
@Keep
data class AlertsPackageResponseDTO(
    @SerializedName("packageId")
    val packageId: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("shortDescription")
    val shortDescription: String,
    @SerializedName("description")
    val description: String
)
