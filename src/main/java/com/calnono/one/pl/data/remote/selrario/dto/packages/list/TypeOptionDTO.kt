/*
 * Option kinds with the same constant names as TypeDTO.
 */
package com.calnono.one.pl.data.remote.selrario.dto.packages.list

import androidx.annotation.Keep

@Keep
enum class TypeOptionDTO {
    DEFAULT,
    PAYROLL
}
