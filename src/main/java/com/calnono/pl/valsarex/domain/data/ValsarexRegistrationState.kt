/*
 * Lists the five registration states that ValsarexRegisterData can carry, including UNKNOWN.
 */
package com.calnono.pl.valsarex.domain.data

enum class ValsarexRegistrationState {
    AUTHORISED,
    NEW_USER,
    BLOCKED,
    CLOSED,
    UNKNOWN
}
