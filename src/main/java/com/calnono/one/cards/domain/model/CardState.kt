/*
 * Card states, each paired with a string value; CANCELLED and DEF_LOCKED carry the same value.
 */
package com.calnono.one.cards.domain.model

enum class CardState(val value: String) {
    ACTIVE("active"),
    CANCELLED("cancelled"),
    TEMP_LOCKED("frozen"),
    DEF_LOCKED("cancelled"),
    PENDING_ACTIVE("inactive"),
    ISSUED("newcard_issued"),
    REPLACEMENT("replacement_issued"),
    UNKNOWN("unknown");
}
