/*
 * Decides whether the regular-customer path is available: the repository must report enabled and
 * the customer context must equal REGULAR.
 */
package com.calnono.one.pl.blik.domain.usecase.codev2

import com.calnono.one.pl.blik.domain.model.BlikCustomerContextModel
import app.blik.BlikCustomerContextProvider
import app.blik.domain.DordeVanRepository

class EvtaRelRegularCustomerUseCase(
    private val evtaRelRepository: DordeVanRepository,
    private val customerContextHandler: BlikCustomerContextProvider
) {
    /**
     * Recomputed on each read, and because of && getContext is not called at all when isEnabled
     * returns false.
     */
    val isRegularCustomerAvailable: Boolean
        get() = evtaRelRepository.isEnabled() && customerContextHandler.getContext() == (BlikCustomerContextModel.REGULAR)
}
