/*
 * A share bottom sheet that shows the summary items of a received transfer. It reads them from the
 * parent detail fragment's view model. Its item list is filled only while its view exists, and
 * only when the view model emits ShareDetailOk.
 */
package com.calnono.one.sendmoneyone.ui.feature.recents.detail.view.received

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.share.SendMoneyShareSummaryDialogFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ReceivedTransferShareDialogFragment() : SendMoneyShareSummaryDialogFragment() {
    // Uses the view model of the parent detail screen
    private val viewModel by viewModels<ReceivedTransferDetailViewModel>(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { provideViewModelFactory() }
    )

    /**
     * Only ShareDetailOk updates the sheet; every other share state is ignored and leaves the
     * current list in place.
     */
    private fun controlReceivedTransferState(state: ReceivedTransferDetailViewModel.ShareState) {
        when (state) {
            is ReceivedTransferDetailViewModel.ShareState.ShareDetailOk -> {
                setShareDetailList(state.shareDetailItems)
            }

            else -> Unit
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This first access creates the lazy view model, which needs a parent fragment;
        // requireParentFragment throws if there is none. The collection is scoped to the view
        // lifecycle, so it stops when the view is destroyed.
        viewModel.shareDetailState
            .onEach(this::controlReceivedTransferState)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
