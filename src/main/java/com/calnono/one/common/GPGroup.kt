/*
 * A set of locations, identified by the id it inherits from Identifiable.
 */
package com.calnono.one.common

import com.calnono.one.domain.common.id.Identifiable

interface GPGroup : Identifiable {
    val locations: List<GPLocation>
}
