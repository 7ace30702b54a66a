/*
 * Dagger factory for DalroTorSummaryComposeViewModel. Each get() call fetches a store from the
 * provider and passes it to newInstance, which calls the constructor.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.compose.summary

import app.store.Store
import dagger.internal.Factory
import javax.inject.Provider

class DalroTorSummaryComposeViewModelFactory(
    private val sharedDataInterface: Provider<Store>
) : Factory<DalroTorSummaryComposeViewModel> {
    override fun get(): DalroTorSummaryComposeViewModel {
        return newInstance(sharedDataInterface.get())
    }

    companion object {
        /**
         * Only wraps the provider; no store is fetched until get() runs.
         */
        @JvmStatic
        fun create(sharedDataInterface: Provider<Store>): DalroTorSummaryComposeViewModelFactory {
            return DalroTorSummaryComposeViewModelFactory(sharedDataInterface)
        }

        @JvmStatic
        fun newInstance(sharedDataInterface: Store): DalroTorSummaryComposeViewModel {
            return DalroTorSummaryComposeViewModel(sharedDataInterface)
        }
    }
}
