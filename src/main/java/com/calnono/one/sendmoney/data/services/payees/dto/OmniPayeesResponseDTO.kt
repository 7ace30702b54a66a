/*
 * Wraps a payee list response: the "_links" block and the "payeeData" array, which Gson turns into
 * a List of OmniPayeeData.
 */
package com.calnono.one.sendmoney.data.services.payees.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.calnono.one.data.omni.dto.LinksOmniDTO

@Keep
data class OmniPayeesResponseDTO(
    @SerializedName("_links")
    val links: LinksOmniDTO,
    @SerializedName("payeeData")
    val omniPayeeData: List<OmniPayeeData>
)
