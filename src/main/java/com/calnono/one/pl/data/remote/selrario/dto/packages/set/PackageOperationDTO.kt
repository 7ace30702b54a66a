/*
 * Closed set of thirteen package operation constants; declaration order fixes each constant's
 * ordinal.
 */
package com.calnono.one.pl.data.remote.selrario.dto.packages.set

import androidx.annotation.Keep

@Keep
enum class PackageOperationDTO {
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
