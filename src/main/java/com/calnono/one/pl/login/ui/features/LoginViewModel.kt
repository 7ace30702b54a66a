/*
 * Login view model that keeps the encrypted magic string and the device info in the saved state,
 * using two property delegates keyed by fixed strings. isDataLoaded is a plain field. The Store
 * passed to the constructor is exposed as the StoreHolder store.
 */
package com.calnono.one.pl.login.ui.features

import androidx.lifecycle.SavedStateHandle
import com.calnono.one.pl.login.domain.model.DeviceInfoBeforeLoginModel
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.store.Store
import app.store.StoreHolder
import app.viewmodel.BundleStateViewModel

class LoginViewModel(
    private val sharedDataInterface: Store,
    savedStateHandle: SavedStateHandle
) : BundleStateViewModel(savedStateHandle), StoreHolder {

    /**
     * Held only in memory and not in the saved state, so a new instance starts with false.
     */
    var isDataLoaded: Boolean = false

    /**
     * Each delegated property needs a distinct key, because both write into the same state.
     */
    var encryptedMagic: String? by StringState("encryptedMagic")

    var deviceInfoBeforeLogin: DeviceInfoBeforeLoginModel? by DeviceInfoBeforeLoginState(
        "deviceInfoBeforeLogin"
    )

    override val store: Store
        get() = sharedDataInterface

    fun clearSession() {
        encryptedMagic = null
        deviceInfoBeforeLogin = null
        isDataLoaded = false
    }

    // Null values are never written to the saved state.
    private class StringState(private val key: String) :
        ReadWriteProperty<BundleStateViewModel, String?> {
        override fun getValue(thisRef: BundleStateViewModel, property: KProperty<*>): String? {
            // Reads the value stored under this delegate's key; a stored value of another type
            // would fail the cast.
            return thisRef.state[key] as String?
        }

        override fun setValue(thisRef: BundleStateViewModel, property: KProperty<*>, value: String?) {
            value?.let {
                thisRef.state[key] = it
            }
        }
    }

    private class DeviceInfoBeforeLoginState(private val key: String) :
        ReadWriteProperty<BundleStateViewModel, DeviceInfoBeforeLoginModel?> {
        override fun getValue(thisRef: BundleStateViewModel, property: KProperty<*>): DeviceInfoBeforeLoginModel? {
            // Same pattern as StringState, for DeviceInfoBeforeLoginModel values under its own
            // key.
            return thisRef.state[key] as DeviceInfoBeforeLoginModel?
        }

        override fun setValue(
            thisRef: BundleStateViewModel,
            property: KProperty<*>,
            value: DeviceInfoBeforeLoginModel?
        ) {
            value?.let {
                thisRef.state[key] = it
            }
        }
    }
}
