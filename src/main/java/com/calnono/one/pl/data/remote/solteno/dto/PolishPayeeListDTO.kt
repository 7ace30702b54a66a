/*
 * Wraps the JSON array under key payeeList as a list of PolishPayeeDTO.
 */
package com.calnono.one.pl.data.remote.solteno.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class PolishPayeeListDTO(
    @c_2("payeeList") val payeeList: List<PolishPayeeDTO>,
)
