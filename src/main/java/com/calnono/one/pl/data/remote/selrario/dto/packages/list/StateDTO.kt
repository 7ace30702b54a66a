/*
 * Package states; Gson matches each JSON string by exact constant name and leaves unknown values
 * null.
 */
package com.calnono.one.pl.data.remote.selrario.dto.packages.list

import androidx.annotation.Keep

@Keep
enum class StateDTO {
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
