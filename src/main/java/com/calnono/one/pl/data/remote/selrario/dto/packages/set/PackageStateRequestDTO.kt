/*
 * Lists the two states, DONE and BLOCKED, that can be set for a package.
 */
package com.calnono.one.pl.data.remote.selrario.dto.packages.set

import androidx.annotation.Keep

@Keep
enum class PackageStateRequestDTO {
    DONE,
    BLOCKED
}
