/*
 * Five wallet states, which Gson matches to JSON strings by exact constant name.
 */
package com.calnono.one.pl.data.remote.blik.phonetransferv2.dto

import androidx.annotation.Keep

@Keep
enum class WalletStatus {
    ACTIVE,
    UNREGISTERED,
    BLOCKED,
    BLOCKED_USER,
    CLOSED,
}
