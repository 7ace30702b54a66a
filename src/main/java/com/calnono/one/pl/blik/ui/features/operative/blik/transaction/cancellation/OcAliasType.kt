/*
 * Maps the two alias kinds to their button label ids and to the strings "uid" and "cookie";
 * apiValue and fromValue use those strings in opposite directions.
 */
package com.calnono.one.pl.blik.ui.features.operative.blik.transaction.cancellation

import resources.ResourceIds

sealed class OcAliasType(
    val buttonTextId: Int
) {
    object UidType : OcAliasType(ResourceIds.uidAliasButtonText)
    object CookieType : OcAliasType(ResourceIds.cookieAliasButtonText)

    /**
     * No else branch is needed because the sealed class has exactly two objects; adding a subtype
     * makes this when fail to compile until it is extended.
     */
    val apiValue: String
        get() = when (this) {
            is UidType ->
                "uid"

            is CookieType ->
                "cookie"
        }

    companion object {

        /**
         * Matching ignores case, so "UID" also gives UidType; null or any other text returns null.
         */
        fun fromValue(value: String?): OcAliasType? {
            return when (value?.lowercase()) {
                "uid" -> UidType
                "cookie" -> CookieType
                else -> null
            }
        }
    }
}
