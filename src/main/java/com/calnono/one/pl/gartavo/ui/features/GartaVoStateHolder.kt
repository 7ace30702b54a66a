/*
 * Holds the GartaVo flow's shared data. Three models live in the saved state of
 * BundleStateViewModel, each under a fixed string key, through one delegate class per model type.
 * Each delegate reads by casting the stored entry and writes only non-null values. isEnabled and
 * label are plain fields kept outside that state. The holder also exposes the Store it was built
 * with, through StoreHolder.
 */
package com.calnono.one.pl.gartavo.ui.features

import app.store.Store
import app.store.StoreHolder
import androidx.lifecycle.SavedStateHandle
import app.viewmodel.BundleStateViewModel
import com.calnono.one.pl.gartavo.domain.model.RegisterDeviceModel
import com.calnono.one.pl.gartavo.domain.model.RegisterSoftwareTokenModel
import com.calnono.one.pl.domain.gartavo.model.GartaVoInfoModel
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class GartaVoStateHolder(
    private val sharedDataInterface: Store,
    savedStateHandle: SavedStateHandle
) : BundleStateViewModel(savedStateHandle), StoreHolder {

    // Backed by the saved state under the property's name; assigning null keeps the stored value.
    var gartaVoInfoModel by GartaVoInfoModelDelegate("gartaVoInfoModel")

    /**
     * Follows the same null rule as gartaVoInfoModel, under its own key.
     */
    var registerSoftwareTokenModel by RegisterSoftwareTokenModelDelegate("registerSoftwareTokenModel")

    /**
     * Uses the same null rule under the key "registerDeviceModel".
     */
    var registerDeviceModel by RegisterDeviceModelDelegate("registerDeviceModel")

    /**
     * Plain field that is not written to the saved state, unlike the three models above.
     */
    var isEnabled = false

    var label = ""

    /**
     * Returns the Store given to the constructor, unchanged, to meet StoreHolder.
     */
    override val store: Store
        get() = sharedDataInterface

    /**
     * The key is the constructor string; the property argument is ignored. Changing the string
     * makes previously saved entries unreachable, even though the property name stays the same.
     */
    class GartaVoInfoModelDelegate(val name: String) :
        ReadWriteProperty<BundleStateViewModel, GartaVoInfoModel?> {
        override operator fun getValue(thisRef: BundleStateViewModel, property: KProperty<*>): GartaVoInfoModel? {
            // A null entry reads as null. An entry of another type throws ClassCastException.
            return thisRef.state[name] as GartaVoInfoModel?
        }

        override operator fun setValue(
            thisRef: BundleStateViewModel,
            property: KProperty<*>,
            value: GartaVoInfoModel?
        ) {
            // Only non-null values are written. For example, assigning m and then null leaves m
            // stored, so the getter still returns m. This property cannot remove the entry.
            value?.let {
                thisRef.state[name] = value
            }
        }
    }

    /**
     * Same pattern as GartaVoInfoModelDelegate: the key comes from name, null writes are dropped,
     * and reads are cast.
     */
    class RegisterSoftwareTokenModelDelegate(val name: String) :
        ReadWriteProperty<BundleStateViewModel, RegisterSoftwareTokenModel?> {
        override operator fun getValue(thisRef: BundleStateViewModel, property: KProperty<*>): RegisterSoftwareTokenModel? {
            return thisRef.state[name] as RegisterSoftwareTokenModel?
        }

        override operator fun setValue(
            thisRef: BundleStateViewModel,
            property: KProperty<*>,
            value: RegisterSoftwareTokenModel?
        ) {
            value?.let {
                thisRef.state[name] = value
            }
        }
    }

    /**
     * Same pattern as GartaVoInfoModelDelegate, for RegisterDeviceModel values.
     */
    class RegisterDeviceModelDelegate(val name: String) :
        ReadWriteProperty<BundleStateViewModel, RegisterDeviceModel?> {
        override operator fun getValue(thisRef: BundleStateViewModel, property: KProperty<*>): RegisterDeviceModel? {
            return thisRef.state[name] as RegisterDeviceModel?
        }

        override operator fun setValue(
            thisRef: BundleStateViewModel,
            property: KProperty<*>,
            value: RegisterDeviceModel?
        ) {
            value?.let {
                thisRef.state[name] = value
            }
        }
    }
}
