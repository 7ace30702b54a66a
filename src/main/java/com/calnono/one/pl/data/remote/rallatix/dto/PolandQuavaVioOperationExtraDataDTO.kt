/*
 * Carries the extended details of an operation, declared as one class with named fields rather
 * than a map.
 */
package com.calnono.one.pl.data.remote.rallatix.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Debit side is declared non-null and credit side nullable, though both use the same side DTO;
 * currency and sub-code are required strings.
 */
@Keep
data class PolandQuavaVioOperationExtraDataDTO(
    @field:c_2("extendedTitle") val extendedTitle: String,
    @field:c_2("branchId") val branchId: String?,
    @field:c_2("sideDebit") val sideDebit: PolandQuavaVioOperationSideDataDTO,
    @field:c_2("sideCredit") val sideCredit: PolandQuavaVioOperationSideDataDTO?,
    @field:c_2("operationSubCode") val operationSubCode: String,
    @field:c_2("sepaData") val sepaData: String?,
    @field:c_2("operationType") val operationType: String?,
    @field:c_2("operationCurrency") val operationCurrency: String
)
