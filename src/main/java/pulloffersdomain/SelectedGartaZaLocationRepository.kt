package pulloffersdomain

import com.calnono.one.domain.common.gartaza.GartaZaLocation

/**
 * Keeps the GartaZa location the web view is opened for (SelectedGartaZaLocationRepositoryImpl).
 */
interface SelectedGartaZaLocationRepository {
    fun storeLocation(location: GartaZaLocation)
}
