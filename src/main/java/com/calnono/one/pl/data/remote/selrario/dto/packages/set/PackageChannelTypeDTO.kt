/*
 * Fixed set of two package channel types, INTERNET and B2B.
 */
package com.calnono.one.pl.data.remote.selrario.dto.packages.set

import androidx.annotation.Keep

@Keep
enum class PackageChannelTypeDTO {
    INTERNET,
    B2B
}
