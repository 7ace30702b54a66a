/*
 * Supplies BlikTransferEligibilityChecker objects to Dagger from two Providers, one for the BLIK
 * repository and one for the customer context source. create only stores the Providers. get()
 * resolves both of them and hands the results to newInstance, which calls the constructor.
 */
package com.calnono.one.pl.blik.domain.usecase.phonetransferv2

import javax.inject.Provider
import dagger.internal.Factory
import app.blik.BlikCustomerContextProvider
import app.blik.repository.BlikRepository

class BlikTransferEligibilityCheckerFactory(private val phoneTransferRepository: Provider<BlikRepository>, private val customerContextHandler: Provider<BlikCustomerContextProvider>) : Factory<BlikTransferEligibilityChecker> {

    /**
     * Both Providers are resolved on every call, so each get() builds a new checker. Whether its
     * dependencies are shared between checkers depends on how those Providers are scoped.
     */
    override fun get(): BlikTransferEligibilityChecker = newInstance(phoneTransferRepository.get(), customerContextHandler.get())

    companion object {
        @JvmStatic
        fun create(phoneTransferRepository: Provider<BlikRepository>, customerContextHandler: Provider<BlikCustomerContextProvider>): BlikTransferEligibilityCheckerFactory {
            return BlikTransferEligibilityCheckerFactory(phoneTransferRepository, customerContextHandler)
        }

        @JvmStatic
        fun newInstance(phoneTransferRepository: BlikRepository, customerContextHandler: BlikCustomerContextProvider): BlikTransferEligibilityChecker {
            return BlikTransferEligibilityChecker(phoneTransferRepository, customerContextHandler)
        }
    }
}
