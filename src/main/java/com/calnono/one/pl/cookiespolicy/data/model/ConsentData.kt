/*
 * Pairs one consent type with its state; @Keep holds it through code shrinking.
 */
package com.calnono.one.pl.cookiespolicy.data.model

import androidx.annotation.Keep

@Keep
data class ConsentData(
    val consentType: ConsentType,
    val consentState: ConsentState
)
