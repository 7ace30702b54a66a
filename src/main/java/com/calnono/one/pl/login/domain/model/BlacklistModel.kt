/*
 * Pairs a name with a certificate string; @Keep shields it from code shrinking.
 */
package com.calnono.one.pl.login.domain.model

import androidx.annotation.Keep

@Keep
data class BlacklistModel(
    val name: String,
    val certificate: String
)
