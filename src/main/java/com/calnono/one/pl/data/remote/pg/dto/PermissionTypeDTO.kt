/*
 * Permission kinds from remote JSON. Gson matches constants by their name, not by value.
 */
package com.calnono.one.pl.data.remote.pg.dto

import androidx.annotation.Keep

@Keep
enum class PermissionTypeDTO(val value: String) {
    TRANSACT("TRANSACT"),
    STATEMENT("STATEMENT")
}
