/*
 * Wraps a list of merchants in one object, under the field name list.
 */
package com.calnono.one.lanvilix.data.feature.dto

import androidx.annotation.Keep

@Keep
data class LanviLixSubscriptionListDTO(
    val list: List<LanviLixMerchantDTO>
)
