/*
 * Callbacks receiving the loaded switches response and the country model, either possibly null.
 */
package app.switches.listener

import transfer.model2.SwitchesSetUpCountry
import transfer.model2.SwitchesSetUpMarker

interface SwitchesSetUpCallback {

    fun onSwitchesLoaded(response: SwitchesSetUpMarker?)

    fun onSwitchesSetUpCountry(switchesSetUpCountryModel: SwitchesSetUpCountry?)

}
