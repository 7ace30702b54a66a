/*
 * Groups one person's record from JSON, nesting name, identity and tax documents, residence
 * country, segmentation and contract objects, each of which Gson builds from its own DTO class.
 */
package com.calnono.one.personalarea.data.feature.services.dto

import androidx.annotation.Keep
import com.calnono.one.data.omni.dto.DocumentOmniDTO
import com.google.gson.annotations.SerializedName as c_2

/**
 * birthDate stays a raw String, so Gson does no date parsing here.
 */
@Keep
data class PersonOmniDTO(
    @c_2("personName") val personName: PersonNameOmniDTO,
    @c_2("document") val document: DocumentOmniDTO,
    @c_2("taxDocument") val taxDocument: TaxDocumentOmniDTO,
    @c_2("birthDate") val birthDate: String,
    @c_2("countryOfResidence") val countryOfResidence: CountryOfResidenceOmniDTO,
    @c_2("residentialStatusDescription") val residentialStatusDescription: String,
    @c_2("employeeIndicator") val employeeIndicator: Boolean,
    @c_2("segmentation") val segmentation: SegmentationOmniDTO,
    @c_2("contract") val contract: ContractOmniDTO
)
