/*
 * Enumerates four batch access kinds: read, write, sign and send.
 */
package com.calnono.one.pl.data.remote.selrario.dto.packages.set

import androidx.annotation.Keep

@Keep
enum class PackageBatchAccessMaskDTO{
    READ,
    WRITE,
    SIGN,
    SEND
}
