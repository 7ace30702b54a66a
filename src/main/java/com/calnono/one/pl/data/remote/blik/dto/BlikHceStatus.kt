/*
 * Three HCE states; Gson matches JSON strings to these constant names exactly.
 */
package com.calnono.one.pl.data.remote.blik.dto

import androidx.annotation.Keep

@Keep
enum class BlikHceStatus {
    ACTIVE, SUSPENDED, REMOVED
}
