/*
 * Package kinds, which Gson matches to the type string by name.
 */
package com.calnono.one.pl.data.remote.selrario.dto.packages.list

import androidx.annotation.Keep

@Keep
enum class TypeDTO {
    DEFAULT,
    PAYROLL
}
