/*
 * Shows the NoSepa transfer confirmation screen by reusing the base confirmation fragment. Button
 * state, transfer execution, one-off events, the redirect URL and rendering are all routed through
 * TransferOneNoSepaConfirmationViewModel.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.confirmation.nosepa

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.view.v2.button.ending.PelmeTorState
import com.calnono.one.sendmoneyone.ui.feature.common.compose.SendMoneyOperativeConfirmation
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.confirmation.TransferOneConfirmationFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import theme.FlameTheme

internal class TransferOneNoSepaConfirmationFragment : TransferOneConfirmationFragment() {

    /**
     * viewModels is lazy, so the presenter factory lambda runs only on first access, and by then
     * the injector must already have set presenter.
     */
    private val viewModelDelegate by viewModels<TransferOneNoSepaConfirmationViewModel> { presenter }

    /**
     * Both flows are collected in the view lifecycle scope, so collection stops when the view is
     * destroyed and starts again on the next onViewCreated.
     */
    private fun attachObservers(): Unit = with(viewModelDelegate) {
        eventFlowShared
            .onEach(this@TransferOneNoSepaConfirmationFragment::observeTransferConfirmation)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        emailState
            .onEach { this@TransferOneNoSepaConfirmationFragment.setRedirectUrl(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super, because viewLifecycleOwner is only available once the view
        // exists.
        attachObservers()
    }

    override fun setButtonState(buttonState: PelmeTorState) =
        viewModelDelegate.updateButtonState(buttonState)

    override fun performTransfer() = viewModelDelegate.executeTransfer()

    @Composable
    override fun UI(remapClick: FlameTheme) {
        val state = viewModelDelegate.state.collectAsStateWithLifecycle().value
        // Until the view model emits a non-null state, the composable draws nothing.
        if (state != null)
            SendMoneyOperativeConfirmation(remapClick, state)
    }
}
