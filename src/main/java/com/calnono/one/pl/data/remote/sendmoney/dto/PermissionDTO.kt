/*
 * Enumerates permissions, and each constant's string value matches its name exactly.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep

@Keep
enum class PermissionDTO(val value: String) {
    READ("READ"),
    WRITE("WRITE"),
    SIGN("SIGN"),
    SEND("SEND");

    companion object
}
