/*
 * Enumerates three batch operations; @Keep stops shrinkers from removing or renaming the
 * constants.
 */
package com.calnono.one.pl.data.remote.selrario.dto.packages.signinfo

import androidx.annotation.Keep

@Keep
enum class PackageBatchOperationsDTO {
    SIGN,
    SIGN_SEND,
    SEND
}
