/*
 * Wraps the merchantList array of a JSON document of merchants.
 */
package com.calnono.one.publicfiles.merchants.model

import androidx.annotation.Keep

@Keep
data class MerchantsWrapperDTO(val merchantList: List<MerchantDTO>)
