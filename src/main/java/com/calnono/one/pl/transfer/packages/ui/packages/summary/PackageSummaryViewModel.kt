/*
 * Declares the package summary view model, which forwards every SafeFlowUseCaseDelegate member to
 * the injected delegate and exposes ViewState events. Anvil adds it to the ViewModel multibinding
 * in AppScope.
 */
package com.calnono.one.pl.transfer.packages.ui.packages.summary

import androidx.lifecycle.ViewModel
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import packages.model2.PackageErrorWithTypeModel as PackageErrorWithType

@ContributesMultibinding(
    boundType = ViewModel::class,
    scope = AppScope::class
)
class PackageSummaryViewModel(
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * A Channel created with no capacity is a rendezvous channel, so send suspends until a
     * collector of eventFlow takes the event, and receiveAsFlow gives each event to only one
     * collector.
     */
    private val eventChannel = Channel<ViewState>()

    val eventFlow = eventChannel.receiveAsFlow()

    sealed class ViewState {
        data class Loading(val isLoading: Boolean) : ViewState()
        data class Error(val errorType: PackageErrorWithType) : ViewState()
    }
}
