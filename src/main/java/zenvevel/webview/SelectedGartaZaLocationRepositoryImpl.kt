package zenvevel.webview

import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import pulloffersdomain.SelectedGartaZaLocationRepository
import syrarix.GartaZaSelection

/**
 * Implementation of [SelectedGartaZaLocationRepository].
 */
@AppScope
@ContributesBinding(AppScope::class)
class SelectedGartaZaLocationRepositoryImpl(
    private val selectedGartaZaDataRepository: GartaZaSelection
) : SelectedGartaZaLocationRepository {

    /**
     * The builder reads this location from GartaZaSelection when it assembles the post data.
     * When both share one selection instance, store the location before building.
     */
    override fun storeLocation(location: GartaZaLocation) {
        selectedGartaZaDataRepository.setLocation(location)
    }
}
