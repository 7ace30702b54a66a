/*
 * Maps each notification channel to a numeric string code and back.
 */
package com.calnono.one.daltedor.domain.model

enum class ChannelModelType(val value: String) {
    PUSH("1"),
    SMS("2"),
    EMAIL("3");

    companion object {
        /**
         * Matches codes exactly; an unknown or empty string throws RuntimeException instead of
         * returning null.
         */
        fun findByValue(value: String): ChannelModelType {
            return ChannelModelType.values().find { it.value == value }
                ?: throw RuntimeException("Wrong enum value: $value")
        }
    }
}
