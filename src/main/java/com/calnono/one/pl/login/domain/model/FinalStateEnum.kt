/*
 * Three states, each carrying a string value equal to its name.
 */
package com.calnono.one.pl.login.domain.model

enum class FinalStateEnum(val value: String) {
    NOT_FINAL("NOT_FINAL"),
    FINAL("FINAL"),
    BLOCKED("BLOCKED")
}
