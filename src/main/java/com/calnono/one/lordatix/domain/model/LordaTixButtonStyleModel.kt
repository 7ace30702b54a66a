/*
 * Two button styles, each paired with a fixed integer value, 0 or 1.
 */
package com.calnono.one.lordatix.domain.model

enum class LordaTixButtonStyleModel(val value: Int) {
    Primary(0),
    Secondary(1)
}
