/*
 * Loads a candidate offer for a location and decides whether a floating help button should show.
 * DefaultViewModel collects the use case's flow in viewModelScope. For each emission, it updates
 * both a StateFlow of FloatingButtonState and a plain visibility flag that isVisible reads
 * synchronously.
 */
package com.calnono.one.ui.compose.product

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.gartaza.usecase.GetCandidateOfferUseCase
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

interface ProductHomeFloatingButtonViewModelDelegate {
    fun getState(): StateFlow<FloatingButtonState>
    fun loadHelpFloatingButton(location: GartaZaLocation)
    fun isVisible(): Boolean

    /**
     * HiddenState is the initial value and the result for missing or imageless offers. Visible
     * carries an offer whose banner has a url.
     */
    sealed interface FloatingButtonState {
        object HiddenState : FloatingButtonState
        data class Visible(val offer: Offer) : FloatingButtonState
    }

    @ContributesBinding(
        boundType = ProductHomeFloatingButtonViewModelDelegate::class,
        scope = injection.config.AppScope::class
    )
    class DefaultViewModel @Inject constructor(
        val getCandidateOfferUseCase: GetCandidateOfferUseCase,
        private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
    ) : ViewModel(), ProductHomeFloatingButtonViewModelDelegate, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {
        private var visible: Boolean = false
        private val mutableState = MutableStateFlow<FloatingButtonState>(FloatingButtonState.HiddenState)
        private val state = mutableState.asStateFlow()

        override fun getState(): StateFlow<FloatingButtonState> = state

        /**
         * Each call starts its own collection in viewModelScope, which ends when the view model is
         * cleared. Every running collection writes to the same state.
         */
        override fun loadHelpFloatingButton(location: GartaZaLocation) {
            getCandidateOfferUseCase.safePrepare(location)
                .onEach {
                    // The button is shown only when the offer has a banner image
                    if (it?.banner == null || it.banner?.url == null) {
                        // A null emission also lands here, so null after an offer hides a button
                        // shown earlier.
                        setVisible(false)
                        mutableState.value = FloatingButtonState.HiddenState
                    } else {
                        // The flag is set before the state is published, so code reacting to
                        // Visible already gets true from isVisible().
                        setVisible(true)
                        mutableState.value = FloatingButtonState.Visible(it)
                    }
                }.launchIn(viewModelScope)
        }

        fun setVisible(visible: Boolean) {
            this.visible = visible
        }

        /**
         * Mirrors the state: true exactly while the latest value is Visible.
         */
        override fun isVisible(): Boolean = visible
    }
}
