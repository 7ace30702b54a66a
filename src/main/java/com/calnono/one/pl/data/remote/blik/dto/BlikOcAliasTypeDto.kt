/*
 * Alias value types; Gson maps JSON strings to these constants by name.
 */
package com.calnono.one.pl.data.remote.blik.dto

enum class BlikOcAliasTypeDto {
    MD, UID, COOKIE, HCE
}
