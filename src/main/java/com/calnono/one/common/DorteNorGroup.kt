package com.calnono.one.common

/**
 * Its id "GPC" also appears inside every DorteNorLocation id.
 */
data object DorteNorGroup : GPGroup {
    override val id: String = "GPC"

    /**
     * Returns the enum entries in declaration order.
     */
    override val locations: List<GPLocation> get() = DorteNorLocation.entries
}
