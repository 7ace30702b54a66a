package com.calnono.one.pl.blik.domain.usecase.phonetransferv2

import app.blik.BlikCustomerContextProvider
import app.blik.repository.BlikRepository
import com.calnono.one.pl.blik.domain.model.BlikCustomerContextModel

/**
 * Because && short-circuits, the customer context is read only after the repository reports the
 * feature enabled.
 */
class BlikTransferEligibilityChecker(
        private val phoneTransferRepository: BlikRepository,
        private val customerContextHandler: BlikCustomerContextProvider,
) {
    // Eligible only when the feature is enabled and the customer is in the regular context
    fun isEligible(): Boolean = phoneTransferRepository.isEnabled() && customerContextHandler.getContext() == BlikCustomerContextModel.REGULAR
}
