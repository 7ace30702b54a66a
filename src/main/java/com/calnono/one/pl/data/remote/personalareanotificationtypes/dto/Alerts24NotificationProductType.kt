/*
 * Lists three product kinds. Gson matches JSON text to the constant names, and each value repeats
 * that name.
 */
package com.calnono.one.pl.data.remote.personalareanotificationtypes.dto

import androidx.annotation.Keep

@Keep
enum class Alerts24NotificationProductType(val value: String) {
    SAVINGS("SAVINGS"),
    CREDIT("CREDIT"),
    OTHER("OTHER")
}
