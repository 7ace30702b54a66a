/*
 * Collects amortization plan data as string-keyed maps of loan details, instalment lists, paid and
 * unpaid pagination links, and participants.
 */
package com.calnono.one.loans.data.feature.v2.amortization.dto

import androidx.annotation.Keep
import com.calnono.one.data.omni.dto.LinksOmniDTO
import com.calnono.one.loans.data.feature.v2.detail.service.dto.LoanDetailOmniV2DTO

/**
 * JSON keys equal the property names; since every parameter has a default, Kotlin adds a no-arg
 * constructor, so absent keys yield empty maps.
 */
@Keep
data class OmniSelraZoPlanInfoDTO(
    val loans: Map<String, LoanDetailOmniV2DTO> = mutableMapOf(),
    val instalments: Map<String, List<SelraZoPlanInstalmentOmniDTO>> = mutableMapOf(),
    val paidInstalmentsPagination: Map<String, LinksOmniDTO> = mutableMapOf(),
    val unpaidInstalmentsPagination: Map<String, LinksOmniDTO> = mutableMapOf(),
    val participants: Map<String, SelraZoPlanParticipantsOmniDTOResponse> =
        mutableMapOf()
)
