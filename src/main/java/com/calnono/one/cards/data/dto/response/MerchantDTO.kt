/*
 * Response model for a merchant in which every field, including the nested logo, location and
 * contact objects, is nullable, so consumers must handle any of them being missing.
 */
package com.calnono.one.cards.data.dto.response

import androidx.annotation.Keep

@Keep
data class MerchantDTO(
    val merchantId: String?,
    val typeCode: String?,
    val acquirerReference: String?,
    val name: String?,
    val categoryCode: String?,
    val categoryDescription: String?,
    val categoryGroupCode: String?,
    val categoryGroupDescription: String?,
    val logo: LogoDTO?,
    val url: String?,
    val country: CountryDTO?,
    val state: StateDTO?,
    val town: TownDTO?,
    val contactPoint: ContactPointDTO?
)
