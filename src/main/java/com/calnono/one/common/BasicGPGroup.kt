/*
 * Group with id "GPB", whose locations are every BasicGPLocation entry.
 */
package com.calnono.one.common

data object BasicGPGroup : GPGroup {
    override val id: String = "GPB"

    override val locations: List<GPLocation> get() = BasicGPLocation.entries

}
