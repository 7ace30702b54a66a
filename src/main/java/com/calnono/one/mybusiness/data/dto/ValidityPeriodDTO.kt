/*
 * Wraps only an end date held as an unparsed String, null when absent.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class ValidityPeriodDTO (

    val endDate: String? = null

)
