/*
 * Gson matches JSON strings to these constant names exactly; any unmatched string decodes to null.
 */
package com.calnono.one.pl.data.remote.selrario.dto.packages.list

import androidx.annotation.Keep

@Keep
enum class OperationDTO {
    NEW,
    COLLECTING,
    SET,
    RMV,
    SIGN,
    SIGN_SEND,
    SEND,
    DELETE,
    CANCEL_TRN_SIGN,
    MOVE,
    PACKING,
    GOAL_DONE,
    GOAL_UNDEFINED
}
