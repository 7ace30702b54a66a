/*
 * Supplies the availability of three change-alias entries; only the card lookup takes an id, which
 * may be null.
 */
package personalarea.navigation

import com.calnono.one.domain.type.operative.AvailabilityType

interface PersonalAreaNavigationRepository {
    fun getShortcutChangeAliasAvailability(): AvailabilityType
    fun getLoanChangeAliasAvailability(): AvailabilityType
    fun getCardChangeAliasAvailability(id: String?): AvailabilityType
}
