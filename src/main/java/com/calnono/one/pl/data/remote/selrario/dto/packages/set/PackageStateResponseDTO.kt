/*
 * Lists every package state a response can report, with @Keep keeping the constant names intact
 * after shrinking.
 */
package com.calnono.one.pl.data.remote.selrario.dto.packages.set

import androidx.annotation.Keep

@Keep
enum class PackageStateResponseDTO {
    DELETED,
    OPEN,
    IMPORT,
    PROCESS,
    DONE,
    ERROR_CHECK_SUM,
    CHALLGEN,
    PAYROLL,
    BLOCKED,
    BEFORE_PROCESS,
    AFTER_PROCESS,
    SYNC_PROCESS
}
