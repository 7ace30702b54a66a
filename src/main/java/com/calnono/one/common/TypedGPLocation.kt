/*
 * A location that also states which LocationType it renders as.
 */
package com.calnono.one.common

interface TypedGPLocation : GPLocation {
    val type: LocationType
}
