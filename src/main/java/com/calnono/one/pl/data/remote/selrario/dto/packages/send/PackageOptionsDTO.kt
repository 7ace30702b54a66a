/*
 * Values for the nullable options field of a package send request.
 */
package com.calnono.one.pl.data.remote.selrario.dto.packages.send

import androidx.annotation.Keep

@Keep
enum class PackageOptionsDTO{
    INCLUDE_TRN_HASH_DATA,
    INCLUDE_COMPRESSED_TRN_HASH_DATA,
}
