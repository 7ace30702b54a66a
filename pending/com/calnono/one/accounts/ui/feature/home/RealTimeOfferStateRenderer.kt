/*
 * Renders real-time offer state. Communications go to the container view model, the two loading
 * states show and hide the loader, and batch start sets the batch state on the host activity.
 */
package com.calnono.one.accounts.ui.feature.home

import com.calnono.one.accounts.ui.feature.AccountsContainerViewModel
import com.calnono.one.lanvodex.ui.feature.viewmodel.RealTimeOfferViewModel

internal fun AccountsHomeFragment.renderViewModelRTOState(it: RealTimeOfferViewModel.RealTimeOfferState) {
    when (it) {
        is RealTimeOfferViewModel.RealTimeOfferState.CommunicationHome -> {
            // An empty communication list sends nothing, so the container only ever receives
            // non-empty lists.
            if (it.communications.isNotEmpty())
                mainContainerViewModel.processIntent(AccountsContainerViewModel.Intent.ShowRealTimeOfferCommunication(it.communications))
        }
        RealTimeOfferViewModel.RealTimeOfferState.Loading -> manageLoadingView(show = true)
        RealTimeOfferViewModel.RealTimeOfferState.LoadingFinished -> manageLoadingView(show = false)
        RealTimeOfferViewModel.RealTimeOfferState.StartBatch -> requireActivity().setBatchState()
    }
}
