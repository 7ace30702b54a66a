/*
 * Four states, each carrying a string value equal to its constant name.
 */
package com.calnono.one.pl.login.domain.model

enum class StateEnum(val value: String) {
    NOT_ALLOWED("NOT_ALLOWED"),
    ALLOWED("ALLOWED"),
    TRUSTED("TRUSTED"),
    NONE("NONE")
}
