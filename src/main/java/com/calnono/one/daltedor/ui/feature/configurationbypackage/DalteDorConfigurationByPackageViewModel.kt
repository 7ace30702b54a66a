/*
 * Tracks which package type is selected on a configuration screen and whether its confirm button
 * is highlighted, exposing both as one StateFlow. The saved choice lives in an info wrapper read
 * from the shared store. setPackageType moves the live choice and recolours the button by
 * comparing against the saved one. saveConfiguration writes the choice back into the wrapper and
 * dims the button.
 */
package com.calnono.one.daltedor.ui.feature.configurationbypackage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.flame.components.view.button.ButtonColors
import com.calnono.one.daltedor.ui.model.DalteDorInfoWrapper
import com.calnono.one.daltedor.ui.model.DalteDorProductPackageType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import injection.config.AppScope
import app.store.Store
import app.store.StoreHolder
import daltedor.state.DalteDorConfigurationByPackageViewState as DalteDorByPackageViewState

@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
class DalteDorConfigurationByPackageViewModel @Inject constructor(
    override val store: Store,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), StoreHolder, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    // Stored in the shared data under the wrapper's class name
    var infoWrapper: DalteDorInfoWrapper? by object :
        ReadWriteProperty<StoreHolder, DalteDorInfoWrapper?> {
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): DalteDorInfoWrapper? {
            // canonicalName is null for local and anonymous classes, so the binary name is the
            // fallback. The getter and setter compute the same key, which keeps reads and writes
            // on one entry.
            val key = DalteDorInfoWrapper::class.java.canonicalName
                ?: DalteDorInfoWrapper::class.java.name
            return thisRef.store.get(key) as DalteDorInfoWrapper?
        }

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: DalteDorInfoWrapper?) {
            val key = DalteDorInfoWrapper::class.java.canonicalName
                ?: DalteDorInfoWrapper::class.java.name
            thisRef.store.put(key, value)
        }
    }
        private set
    private val packageTypeState: MutableStateFlow<DalteDorProductPackageType>
    private val buttonState: MutableStateFlow<ButtonColors>
    val state: StateFlow<DalteDorByPackageViewState>

    private var selectedPackageType: DalteDorProductPackageType

    init {
        // If there is no stored wrapper or package item, the screen starts on BASIC.
        val initialPackageType =
            infoWrapper?.dalteDorPackageItem?.packageType ?: DalteDorProductPackageType.BASIC

        packageTypeState = MutableStateFlow(initialPackageType)
        buttonState = MutableStateFlow(ButtonColors.SecondaryColors)

        selectedPackageType = DalteDorProductPackageType.BASIC

        // A change to either flow rebuilds the view state. Until the first combined value arrives,
        // collectors see the default state. WhileSubscribed stops the upstream once the last
        // collector leaves.
        state = packageTypeState.combine(buttonState) { packageTypeState, buttonState ->
            DalteDorByPackageViewState(
                selectedPackageType = packageTypeState,
                pelmeTorState = buttonState
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = DalteDorByPackageViewState.default
        )
    }

    fun saveConfiguration() {
        // Mutates the wrapper object returned by the store rather than calling the setter. If the
        // wrapper or its package item is null, nothing is written, but the button is still reset.
        infoWrapper?.dalteDorPackageItem?.packageType = selectedPackageType
        buttonState.value = ButtonColors.SecondaryColors
    }

    // Primary colors only while the selection differs from the stored package type
    private fun updateButtonState() {
        val isButtonEnabled =
            infoWrapper?.dalteDorPackageItem?.packageType != packageTypeState.value
        buttonState.value = if (isButtonEnabled) ButtonColors.PrimaryColors else ButtonColors.SecondaryColors
    }

    fun setPackageType(productPackageType: DalteDorProductPackageType) {
        selectedPackageType = productPackageType
        // The flow must be updated before updateButtonState, which reads packageTypeState.value.
        // For example, with a stored BASIC, choosing BASIC gives SecondaryColors. With no stored
        // wrapper, any choice is compared against null and gives PrimaryColors.
        packageTypeState.value = productPackageType
        updateButtonState()
    }
}
