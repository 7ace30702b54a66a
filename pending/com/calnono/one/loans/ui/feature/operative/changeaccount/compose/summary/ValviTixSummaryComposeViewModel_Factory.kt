/*
 * Dagger factory that keeps a Store provider. Each get() fetches a store and builds a new view
 * model through newInstance, while create only wraps the provider and fetches nothing.
 */
package com.calnono.one.loans.ui.feature.operative.changeaccount.compose.summary

import dagger.internal.Factory as InstanceFactory
import app.store.Store
import javax.inject.Provider as InstanceProvider

class ValviTixSummaryComposeViewModel_Factory(
    private val sharedDataInterface: InstanceProvider<Store>
) : InstanceFactory<ValviTixSummaryComposeViewModel> {
    companion object {
        @JvmStatic
        fun create(sharedDataInterface: InstanceProvider<Store>): ValviTixSummaryComposeViewModel_Factory =
            ValviTixSummaryComposeViewModel_Factory(sharedDataInterface)

        @JvmStatic
        fun newInstance(sharedDataInterface: Store) =
            ValviTixSummaryComposeViewModel(sharedDataInterface)
    }

    override fun get(): ValviTixSummaryComposeViewModel = newInstance(sharedDataInterface.get())
}
