/*
 * Keeps the switches send form in the shared Store and changes it when switch callbacks arrive. A
 * delegated property reads and writes the form under its class name, so each access goes through
 * the store and no copy is held in a field. onSwitchesLoaded copies the simulation result onto
 * both switches, and onSwitchesSetUpCountry sets the form's note to a localized error message.
 */
package sendmoney.switches

import app.poland.switches.PolandSwitchesSimulateResponse
import app.resources5.LocalizedStrings
import app.resources.R
import app.store.Store
import app.store.StoreHolder
import app.switches.listener.SwitchesSetUpCallback
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.model.SwitchesOneSendForm as SwitchesOneInfoWrapper
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import transfer.model2.SwitchesSetUpCountry
import transfer.model2.SwitchesSetUpMarker

@AppScope
@ContributesBinding(AppScope::class, boundType = SwitchesSetUpCallback::class)
class SwitchesOnePresenter(
    private val stringLoader: LocalizedStrings,
    private val sharedDataInterface: Store
) : SwitchesSetUpCallback, StoreHolder {
    override val store: Store
        get() = sharedDataInterface

    /**
     * Each read or write of wrapper goes to the store, and when no form is stored both callbacks
     * do nothing.
     */
    private var wrapper by WrapperDelegate()

    override fun onSwitchesLoaded(response: SwitchesSetUpMarker) {
        // This is an unchecked cast, so a SwitchesSetUpMarker of any other type throws
        // ClassCastException here.
        val simulateResponse = response as PolandSwitchesSimulateResponse
        wrapper?.let {
            // copy keeps every other field of the switch, and a null switch stays null; both
            // switches get the same result.
            it.primarySwitch = it.primarySwitch?.copy(simulationResult = simulateResponse.simulationResult)
            it.secondarySwitch = it.secondarySwitch?.copy(simulationResult = simulateResponse.simulationResult)
        }
    }

    override fun onSwitchesSetUpCountry(switchesSetUpCountryModel: SwitchesSetUpCountry) {
            wrapper?.let {
                // The country model is never read, so every call sets the same message.
                it.note = stringLoader.getString(R.string.switches_one_only_allowed_characters_error_message).toString()
            }
    }

    // Keeps the wrapper in the shared store under its class name
    private class WrapperDelegate : ReadWriteProperty<StoreHolder, SwitchesOneInfoWrapper?> {
        /**
         * When the class has no canonical name, this falls back to its binary name, so the getter
         * and the setter use the same key.
         */
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): SwitchesOneInfoWrapper? =
            thisRef.store[SwitchesOneInfoWrapper::class.java.canonicalName ?: SwitchesOneInfoWrapper::class.java.name]

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: SwitchesOneInfoWrapper?
        ) {
            thisRef.store.put(
                SwitchesOneInfoWrapper::class.java.canonicalName ?: SwitchesOneInfoWrapper::class.java.name,
                value
            )
        }
    }
}
