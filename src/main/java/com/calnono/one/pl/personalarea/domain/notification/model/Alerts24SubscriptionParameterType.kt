/*
 * Four parameter kinds, plus a lookup that maps a name to its constant or to null.
 */
package com.calnono.one.pl.personalarea.domain.notification.model

enum class Alerts24SubscriptionParameterType {
    AMOUNT,
    COUNT,
    UNRESTRICTED,
    NO_PARAM;

    companion object {
        /**
         * The match is exact and case-sensitive: "AMOUNT" gives AMOUNT, while "amount" or null
         * gives null instead of throwing.
         */
        fun findByName(name: String?): Alerts24SubscriptionParameterType? =
            try {
                entries.first { it.name == name }
            } catch (e: NoSuchElementException) {
                null
            }
    }
}
