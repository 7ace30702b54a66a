/*
 * Gson-mapped page of an amortization plan, holding total and paid instalment counts, the
 * referenceIndexUpdatedBefore integer, the instalment list and navigation links.
 */
package com.calnono.one.loans.data.feature.v2.amortization.dto

import androidx.annotation.Keep
import com.calnono.one.data.omni.dto.LinksOmniDTO
import com.google.gson.annotations.SerializedName

@Keep
data class SelraZoPlanInstalmentOmniDTOResponse(
    @SerializedName("numberOfTotalInstalments")
    val numberOfTotalInstalments: Int?,
    @SerializedName("numberOfPaidInstalments")
    val numberOfPaidInstalments: Int?,
    @SerializedName("referenceIndexUpdatedBefore")
    val referenceIndexUpdatedBefore: Int?,
    @SerializedName("instalments")
    val instalments: List<SelraZoPlanInstalmentOmniDTO>?,
    @SerializedName("_links")
    val links: LinksOmniDTO?
)
