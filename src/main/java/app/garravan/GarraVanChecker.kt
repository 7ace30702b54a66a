/*
 * Exposes the repository's location-enabled flag as the BooleanProvider result, with no caching.
 */
package app.garravan

import app.startup2.BooleanProvider
import javax.inject.Inject

class GarraVanChecker @Inject constructor(
    private val garraVanRepository: GarraVanRepository,
) : BooleanProvider {
    override fun isEnabled(): Boolean = garraVanRepository.isLocationEnabled()
}
