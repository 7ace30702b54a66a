/*
 * Holds the state of an additional-address form and copies each edit into the route info of a
 * transfer model kept in a shared store. On creation it reads that model through a delegated
 * property, takes the selected country from its destination country, and replaces its route info
 * with a new address object. Each setter writes its field to the route info, then copies the value
 * into the state flow the UI observes. Navigation and dialog requests go out as AddressInfoEvent
 * values through a shared flow, emitted in viewModelScope coroutines. If no model is stored, the
 * route info writes are skipped and only the state changes.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.additionaladdressinformation.viewmodel

import app.transfer.model.TransferAdditionalAddressModel as TransferAdditionalAddress
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel as TransferOneInfoWrapper
import com.squareup.anvil.annotations.ContributesMultibinding
import sendmoney.model.CountryInfoModel
import injection.config.AppScope
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.store.Store
import app.store.StoreHolder

@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class TransferAdditionalAddressInformationViewModel(
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    override val store: Store,
) : ViewModel(), StoreHolder, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    companion object {
        val allowedCharsRegex =
            Regex("[0-9a-zA-Z/\\-\\?:\\(\\)\\.,'\\+ !#$%&\\*=^_`\\{\\|\\}~\";<>@\\[\\\\\\]]+")
    }

    /**
     * The getter runs on each access, so every read fetches the model from the store again instead
     * of keeping a copy.
     */
    private val infoWrapper: TransferOneInfoWrapper? by SharedDataProperty()

    /**
     * It has no replay or buffer, so an event emitted while nothing collects is dropped, and emit
     * waits until all current collectors receive it.
     */
    private val mutableEvents = MutableSharedFlow<AddressInfoEvent>()
    val events = mutableEvents.asSharedFlow()

    private val mutableState = MutableStateFlow(AddressInformationState())
    val state = mutableState.asStateFlow()

    /**
     * Any route info already on the model is replaced here, so the screen starts with empty
     * address fields and only the country set.
     */
    init {
        infoWrapper?.let { infoWrapper ->
            mutableState.update {
                it.copy(
                    selectedCountry = infoWrapper.destinationCountry
                )
            }

            infoWrapper.routeInfo = TransferAdditionalAddress()
            infoWrapper.routeInfo?.country = infoWrapper.destinationCountry
        }
    }

    private fun isMainButtonEnabled(): Boolean {
        // Returns false when there is no model or no route info.
        return infoWrapper?.routeInfo?.isComplete() ?: false
    }

    /**
     * Clears only the route info; the rest of the model stays in the store.
     */
    fun resetInfoWrapper() {
        infoWrapper?.routeInfo = null
    }

    fun onCountryClicked() {
        viewModelScope.launch {
            // Nothing is emitted when no country is selected or its code is null.
            state.value.selectedCountry?.code?.let {
                mutableEvents.emit(AddressInfoEvent.ShowDestinationCountryBottomSheet(it))
            }
        }
    }

    fun onHelpIconClicked() {
        viewModelScope.launch {
            mutableEvents.emit(AddressInfoEvent.ShowHelpDialog)
        }
    }

    fun onMainButtonClick() {
        viewModelScope.launch {
            mutableEvents.emit(AddressInfoEvent.GoToNextStep)
        }
    }

    fun setAddressLine1(value: String) {
        infoWrapper?.routeInfo?.buildingAndApartmentNumber = value
        mutableState.update {
            it.copy(
                buildingAndApartmentNumberFieldValue = value
            )
        }
    }

    fun setAddressLine2(value: String) {
        // Writes the city name before the state update, so isComplete, called inside update,
        // already sees the new value.
        infoWrapper?.routeInfo?.cityName = value
        mutableState.update {
            it.copy(
                cityNameFieldValue = value,
                isButtonEnabled = isMainButtonEnabled()
            )
        }
    }

    fun setZipCode(value: String) {
        infoWrapper?.routeInfo?.postCode = value
        mutableState.update {
            it.copy(
                postCodeFieldValue = value
            )
        }
    }

    fun setAddressNote(value: String) {
        infoWrapper?.routeInfo?.streetName = value
        mutableState.update {
            it.copy(
                streetNameFieldValue = value
            )
        }
    }

    fun setCountryInfo(countryInfo: CountryInfoModel) {
        mutableState.update {
            it.copy(
                selectedCountry = countryInfo
            )
        }

        infoWrapper?.routeInfo?.country = countryInfo
    }

    // Reads and writes the wrapper in the shared data store, keyed by its class name.
    private class SharedDataProperty :
        ReadWriteProperty<StoreHolder, TransferOneInfoWrapper?> {
        /**
         * The key is the model's canonical name, or its binary name when the class has none; get
         * and put must build the same key to reach the same entry.
         */
        override fun getValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
        ): TransferOneInfoWrapper? =
            thisRef.store.get(TransferOneInfoWrapper::class.java.canonicalName ?: TransferOneInfoWrapper::class.java.name)

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: TransferOneInfoWrapper?,
        ) {
            thisRef.store.put(
                TransferOneInfoWrapper::class.java.canonicalName ?: TransferOneInfoWrapper::class.java.name,
                value
            )
        }

    }

}
