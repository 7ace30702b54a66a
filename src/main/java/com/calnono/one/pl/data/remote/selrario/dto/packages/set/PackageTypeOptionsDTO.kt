/*
 * Holds the single type option, PAYROLL, which @Keep keeps unrenamed when code is shrunk.
 */
package com.calnono.one.pl.data.remote.selrario.dto.packages.set

import androidx.annotation.Keep

@Keep
enum class PackageTypeOptionsDTO {
    PAYROLL
}
