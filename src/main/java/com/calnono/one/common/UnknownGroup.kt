/*
 * Fallback group with id "???", holding only the UnknownRTOLocation entries.
 */
package com.calnono.one.common

data object UnknownGroup : GPGroup {
    override val id: String = "???"

    override val locations: List<GPLocation> get() = UnknownRTOLocation.entries

}
