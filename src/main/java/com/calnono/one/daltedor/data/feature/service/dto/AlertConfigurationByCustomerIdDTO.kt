/*
 * Holds one customer's alert configurations, their optional selected package and links, as Gson
 * reads them from the response JSON.
 */
package com.calnono.one.daltedor.data.feature.service.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AlertConfigurationByCustomerIdDTO(
    @SerializedName("selectedPackage")
    val selectedPackage: SelectedPackageDTO?,
    @SerializedName("alertConfigurations")
    val alertConfigurations: List<AlertConfigurationDetailDTO>,
    @SerializedName("links")
    val links: LinksDTO
)
