/*
 * Lists the three sensor states: active, not enrolled and unavailable.
 */
package com.calnono.one.biometrics.model

enum class SensorState {
    ACTIVE, NOT_ENROLLED, UNAVAILABLE
}
