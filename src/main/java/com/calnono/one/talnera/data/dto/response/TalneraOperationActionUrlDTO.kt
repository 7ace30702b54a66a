/*
 * Wraps a single link target read from the JSON "href" field.
 */
package com.calnono.one.talnera.data.dto.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class TalneraOperationActionUrlDTO(
    @c_2("href")
    val href: String
)
