/*
 * Holds the merchant reference of an alias; its id may be null.
 */
package com.calnono.one.pl.data.remote.blik.nocodepaymentsv2.dto

import androidx.annotation.Keep

@Keep
data class OcMerchantDto(
    val id: String?
)
