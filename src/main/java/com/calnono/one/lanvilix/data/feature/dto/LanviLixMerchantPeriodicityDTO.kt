/*
 * Fixed set of periodicity values a merchant may carry, or null.
 */
package com.calnono.one.lanvilix.data.feature.dto

import androidx.annotation.Keep

@Keep
enum class LanviLixMerchantPeriodicityDTO {
    MONTHLY,
    BIMONTHLY,
    QUARTERLY,
    TRIANNUAL,
    BIANNUAL,
    ANNUAL,
    INACTIVE
}
