/*
 * App-scoped facade that reads, saves and clears the selected GartaZaLocation and
 * OpenWebViewActionDTO. Each call goes straight to one of two stores, and this class keeps no
 * state of its own.
 */
package syrarix

import injection.config.AppScope
import app.zenvevel.state.SelectedGartaZaLocationStore
import app.zenvevel.state.SelectedGartaZaWebViewActionStore

import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.publicfiles.zenvevel.offer.model.action.OpenWebViewActionDTO

@AppScope
class GartaZaSelection(
    private val selectedGartaZaWebViewActionDataSource: SelectedGartaZaWebViewActionStore,
    private val selectedGartaZaLocationDataSource: SelectedGartaZaLocationStore
) {
    fun getLocation(): GartaZaLocation? = selectedGartaZaLocationDataSource.getLocation()

    fun getWebViewAction(): OpenWebViewActionDTO? = selectedGartaZaWebViewActionDataSource.getAction()

    /**
     * Clears only the location store, and the saved web view action stays.
     */
    fun clearLocation() = selectedGartaZaLocationDataSource.clear()

    /**
     * Accepts null; getLocation then gives null.
     */
    fun setLocation(location: GartaZaLocation?) = selectedGartaZaLocationDataSource.saveLocation(location)

    /**
     * Accepts null and passes it to saveAction unchanged.
     */
    fun setWebViewAction(openWebViewActionDTO: OpenWebViewActionDTO?) =
        selectedGartaZaWebViewActionDataSource.saveAction(openWebViewActionDTO)
}
