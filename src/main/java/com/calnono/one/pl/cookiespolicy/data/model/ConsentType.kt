/*
 * The three consent categories, kept by @Keep against renaming during code shrinking.
 */
package com.calnono.one.pl.cookiespolicy.data.model

import androidx.annotation.Keep

@Keep
enum class ConsentType {
    TECHNICAL,
    ANALYTICS,
    MARKETING
}
