/*
 * Share bottom sheet whose content comes from the EmittedTransferDetailViewModel owned by the
 * parent fragment. After the view exists, it collects shareStateFlow and passes each ShareDetailOk
 * state's items to onInfoReceived.
 */
package com.calnono.one.sendmoneyone.ui.feature.recents.detail.view.emitted.share

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.share.SendMoneyShareSummaryDialogFragment
import com.calnono.one.sendmoneyone.ui.feature.recents.detail.view.emitted.EmittedTransferDetailViewModel
import com.calnono.one.sendmoneyone.ui.feature.recents.detail.view.emitted.EmittedTransferDetailViewModel.ShareState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class EmittedTransferDetailShareDialogFragment : SendMoneyShareSummaryDialogFragment() {

    /**
     * The view model is scoped to requireParentFragment(), so this sheet shares the parent's
     * instance and state. Shown without a parent fragment, the lookup throws.
     */
    private val viewModel: EmittedTransferDetailViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory() }
    )

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Collection runs in the view lifecycle scope and stops when the view is destroyed.
        viewModel.shareStateFlow
            .onEach(this::controlReceivedTransferState)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun controlReceivedTransferState(
        shareState: ShareState
    ) {
        // Only ShareDetailOk is acted on; every other ShareState is ignored.
        when (shareState) {
            is ShareState.ShareDetailOk -> {
                onInfoReceived(shareState.shareDetailItems)
            }
            else -> Unit
        }
    }
}
