/*
 * Holds three required text filters for a batch; none is declared nullable.
 */
package com.calnono.one.pl.data.remote.selrario.dto.packages.set

import androidx.annotation.Keep

@Keep
data class PackageBatchFiltersDTO(
    val filter1: String,
    val filter2: String,
    val filter3: String
)
