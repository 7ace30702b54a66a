/*
 * Two indicator kinds, VALUE or URL, which Gson matches by constant name.
 */
package com.calnono.one.pl.data.remote.pg.dto

import androidx.annotation.Keep

@Keep
enum class PolandInterestRateIndicatorDTO(val value: String) {
    VALUE("VALUE"),
    URL("URL")
}
