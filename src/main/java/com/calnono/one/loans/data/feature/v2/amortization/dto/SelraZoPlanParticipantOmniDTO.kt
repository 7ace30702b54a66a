/*
 * Carries one plan participant as Gson maps it from JSON: codes with paired descriptions, flags,
 * dates, and nested language, correspondence, person and organization objects. Every field is
 * nullable, so a missing key leaves that field null instead of failing the whole parse.
 */
package com.calnono.one.loans.data.feature.v2.amortization.dto

import androidx.annotation.Keep
import com.calnono.one.data.omni.dto.OrganizationOmniDTO
import com.google.gson.annotations.SerializedName

@Keep
data class SelraZoPlanParticipantOmniDTO(
    @SerializedName("participantId")
    val participantId: String?,
    @SerializedName("policyInterventionCode")
    val policyInterventionCode: String?,
    @SerializedName("policyInterventionDescription")
    val policyInterventionDescription: String?,
    @SerializedName("participationTypeCode")
    val participationTypeCode: String?,
    @SerializedName("participationTypeDescription")
    val participationTypeDescription: String?,
    @SerializedName("interventionTypeOrder")
    val interventionTypeOrder: String?,
    @SerializedName("signatureTypeCode")
    val signatureTypeCode: String?,
    @SerializedName("signatureTypeDescription")
    val signatureTypeDescription: String?,
    @SerializedName("relationshipStatusCode")
    val relationshipStatusCode: String?,
    @SerializedName("relationshipStatusDescription")
    val relationshipStatusDescription: String?,
    @SerializedName("isTaxReporter")
    val isTaxReporter: Boolean?,
    @SerializedName("confidentialityLevel")
    val confidentialityLevel: String?,
    @SerializedName("mandatorySignature")
    val mandatorySignature: Boolean?,
    @SerializedName("percentageResponsibility")
    val percentageResponsibility: String?,
    @SerializedName("creationDate")
    val creationDate: String?,
    @SerializedName("cancellationDate")
    val cancellationDate: String?,
    @SerializedName("preferredLanguage")
    val preferredLanguage: LoanPreferredLanguageOmniDTO?,
    @SerializedName("participantCorrespondence")
    val participantCorrespondence: LoanParticipantCorrespondenceOmniDTO?,
    @SerializedName("person")
    val person: PersonLoanOmniDTO?,
    @SerializedName("organization")
    val organization: OrganizationOmniDTO?
)
