/*
 * Enumerates seven periodicity values; ordinals follow declaration order, with MONTHLY at zero.
 */
package com.calnono.one.garvovan.data.dto

import androidx.annotation.Keep

@Keep
enum class BillsAndSubscriptionMerchantPeriodicityDTO {

    MONTHLY,
    BIMONTHLY,
    QUARTERLY,
    TRIANNUAL,
    BIANNUAL,
    ANNUAL,
    INACTIVE
}
