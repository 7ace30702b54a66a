/*
 * Binds the SEPA transfer confirmation screen to its view model. Base-class hooks for the button
 * state and for running the transfer are forwarded to the view model. The composable UI draws the
 * view model's uiState only when it is non-null. After the view exists, the events and email flows
 * are collected, feeding observeTransferConfirmation and setRedirectUrl.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.confirmation.sepa

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.summary.model.SendMoneyConfirmationState
import com.calnono.flame.components.view.v2.button.ending.PelmeTorState
import com.calnono.one.sendmoneyone.ui.feature.common.compose.SendMoneyOperativeConfirmation
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferConfirmationAction
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.confirmation.TransferOneConfirmationFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import theme.FlameTheme

class TransferOneSepaConfirmationFragment :
    TransferOneConfirmationFragment() {
    /**
     * Scoped to this fragment and built with viewModelFactory, so it outlives configuration
     * changes but not the fragment itself.
     */
    private val viewModel: TransferOneSepaConfirmationViewModel by viewModels { viewModelFactory }

    override fun setButtonState(state: PelmeTorState) {
        viewModel.updateButtonState(state)
    }

    override fun performTransfer() {
        viewModel.executeTransfer()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so viewLifecycleOwner is available; both collectors are cancelled when
        // the view is destroyed and restarted on the next onViewCreated.
        attachObservers()
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Nothing is drawn while the collected state is null, for example before the view model
        // publishes its first confirmation state.
        viewModel.uiState
            .collectAsStateWithLifecycle()
            .unwrapState()
            ?.let { SendMoneyOperativeConfirmation(theme, it) }
    }

    private fun State<SendMoneyConfirmationState?>.unwrapState(): SendMoneyConfirmationState? =
        value

    private fun attachObservers() {
        with(viewModel) {
            events.onEach(::observeTransferConfirmation)
                .launchIn(viewLifecycleOwner.lifecycleScope)
            email.onEach { setRedirectUrl(it) }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }
}
