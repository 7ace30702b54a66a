package com.calnono.one.common

/**
 * Not sealed: each feature declares its own locations in its own package. Each location carries
 * an id and the group it belongs to.
 */
interface GPLocation {
    val locationId: String
    val group: GPGroup
}
