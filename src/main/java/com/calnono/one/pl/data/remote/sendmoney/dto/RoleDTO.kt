/*
 * Enumerates four roles, and each string value is identical to its constant name.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep

@Keep
enum class RoleDTO(val value: String) {
    OWNER("OWNER"),
    CO_OWNER("CO_OWNER"),
    WARRANTOR("WARRANTOR"),
    PLENIPOTENTIARY("PLENIPOTENTIARY");

    companion object
}
