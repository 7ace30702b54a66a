/*
 * Holds an icon card's type and subtype, both nullable but required as constructor arguments, and
 * compares by identity because it is not a data class.
 */
package com.calnono.one.publicfiles.accountsinfo.model

import androidx.annotation.Keep

@Keep
class IberiaIconCardDTO (
    val type: String?,
    val subtype: String?
) {
    override fun toString(): String {
        return "IberiaIconCardDTO{" +
            "type='" + type + '\'' +
            ", subtype='" + subtype + '\'' +
            '}'
    }
}
