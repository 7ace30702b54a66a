/*
 * Stored consent answer; DISAGREED is ordinal 0 here, while AGREED is 0 in ConsentStateModel.
 */
package com.calnono.one.pl.cookiespolicy.data.model

import androidx.annotation.Keep

@Keep
enum class ConsentState {
    DISAGREED,
    AGREED
}
