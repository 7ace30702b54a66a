/*
 * Immutable view state holding one EvtaRelState. Every caller of getInitialState gets the same
 * shared instance in LoadingState, and withCodeState returns a changed copy that leaves the
 * original untouched.
 */
package cyravia

import com.calnono.one.pl.blik.ui.features.code.service.EvtaRelState

data class EvtaRelBeforeLoginViewState(
    val codeState: EvtaRelState,
) {

    companion object Factory {
        private val initialState = EvtaRelBeforeLoginViewState(EvtaRelState.LoadingState)

        fun getInitialState(): EvtaRelBeforeLoginViewState = initialState
    }

    fun withCodeState(codeState: EvtaRelState): EvtaRelBeforeLoginViewState {
        return copy(codeState = codeState)
    }
}
