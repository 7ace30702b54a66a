/*
 * Gson decodes states by exact constant name, so renaming a constant changes the string it
 * accepts.
 */
package com.calnono.one.pl.data.remote.selrario.dto.packages.list

import androidx.annotation.Keep

@Keep
enum class RequiredStateDTO {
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
