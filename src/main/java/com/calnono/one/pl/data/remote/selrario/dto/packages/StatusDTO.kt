/*
 * Lists the states a package can be in, with no SerializedName, so each constant's name is used
 * exactly as written.
 */
package com.calnono.one.pl.data.remote.selrario.dto.packages

import androidx.annotation.Keep

@Keep
enum class StatusDTO {
    UNDEFINED,
    FOR_SIGN,
    FOR_SEND,
    PROCESSED,
    POSTED,
    REJECTED,
    PART_REJECTED,
    ACCEPTED,
    NEW,
    CHALLGEN,
    CHALLGEN_DONE
}
