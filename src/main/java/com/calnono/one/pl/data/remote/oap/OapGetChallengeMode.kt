/*
 * Two challenge modes, each paired with a fixed string in value.
 */
package com.calnono.one.pl.data.remote.oap

enum class OapGetChallengeMode(val value: String) {
    DEFAULT("CHALLENGE"),
    FORCE_CHALLENGE("CHALLENGE_REQUIRED")
}
