/*
 * Names the two package kinds, DEFAULT and PAYROLL, and @Keep keeps them unrenamed.
 */
package com.calnono.one.pl.data.remote.selrario.dto.packages.set

import androidx.annotation.Keep

@Keep
enum class PackageTypeDTO {
    DEFAULT,
    PAYROLL
}
