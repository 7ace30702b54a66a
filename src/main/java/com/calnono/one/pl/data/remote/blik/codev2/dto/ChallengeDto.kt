/*
 * Wraps a single challenge string, the only value this object carries.
 */
package com.calnono.one.pl.data.remote.blik.codev2.dto

import androidx.annotation.Keep

@Keep
data class ChallengeDto(
    val challenge: String
)
