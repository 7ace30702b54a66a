package com.calnono.one.common

/**
 * Sealed. Each location carries an id and the group it belongs to.
 */
sealed interface GPLocation {
    val locationId: String
    val group: GPGroup
}
