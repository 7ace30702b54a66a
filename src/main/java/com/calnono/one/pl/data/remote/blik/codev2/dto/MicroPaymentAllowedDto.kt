/*
 * Carries a single flag telling whether micro payments are allowed.
 */
package com.calnono.one.pl.data.remote.blik.codev2.dto

import androidx.annotation.Keep

@Keep
data class MicroPaymentAllowedDto(
    val microPaymentAllowed: Boolean
)
