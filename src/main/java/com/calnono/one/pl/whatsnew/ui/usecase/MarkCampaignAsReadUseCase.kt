/*
 * Dismisses a What's New campaign by forwarding an Int input to
 * WhatsNewCampaignSource.dismissCampaign inside a flow run through the FlowUseCase base.
 */
package com.calnono.one.pl.whatsnew.ui.usecase

import app.core.result.Result2
import app.whatsnew2.WhatsNewCampaignSource
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MarkCampaignAsReadUseCase @Inject constructor(
    private val whatsNewRepository: WhatsNewCampaignSource,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Int, Result2<Unit, Unit>>(dispatcherProvider) {

    // Only performs the update; nothing is emitted downstream.
    override fun prepareFlow(input: Int): Flow<Result2<Unit, Unit>> = flow {
        // The flow is cold, so this call runs only when the flow is collected; a caller that never
        // collects leaves the campaign untouched.
        whatsNewRepository.dismissCampaign(input)
    }
}
