/*
 * Resolves a GPLocation from a location id and a group id.
 */
package app.offers.domain

import com.calnono.one.common.GPLocation

interface GroupLocator {
    fun findByLocationAndGroup(locationId: String, groupId: String): GPLocation
}
