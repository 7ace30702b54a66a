/*
 * Reads the active What's New campaign from WhatsNewCampaignSource and exposes it as a
 * single-value flow through the FlowUseCase base, which receives the DispatcherProvider.
 */
package com.calnono.one.pl.whatsnew.ui.usecase

import app.core.result.Result2
import app.core.result.success
import app.whatsnew2.WhatsNewCampaignSource
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.whatsnew.ui.model.WhatsNewCampaignModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetActiveWhatsNewCampaignsUseCase @Inject constructor(
    private val whatsNewRepository: WhatsNewCampaignSource,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<WhatsNewCampaignModel?, Unit>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Result2<WhatsNewCampaignModel?, Unit>> = flow {
        // success wraps whatever the source returns, null included, so this flow itself never
        // builds a failure value.
        emit(success(whatsNewRepository.getActiveWhatsNewCampaign()))
    }
}
