/*
 * Holds a loan participant's correspondence settings as read by Gson: preference and sending-type
 * codes with their descriptions, the relationship address and branch, and a return-mail flag.
 */
package com.calnono.one.loans.data.feature.v2.amortization.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle absent keys, which stay null.
 */
@Keep
data class LoanParticipantCorrespondenceOmniDTO(
    @SerializedName("preferencesCode") val preferencesCode: String?,
    @SerializedName("preferencesDescription") val preferencesDescription: String?,
    @SerializedName("sendingTypeCode") val sendingTypeCode: String?,
    @SerializedName("sendingTypeDescription") val sendingTypeDescription: String?,
    @SerializedName("relationshipCorrespondenceAddress") val relationshipCorrespondenceAddress: String?,
    @SerializedName("relationshipCorrespondenceBranch") val relationshipCorrespondenceBranch: String?,
    @SerializedName("returnMailIndicator") val returnMailIndicator: Boolean?
)
