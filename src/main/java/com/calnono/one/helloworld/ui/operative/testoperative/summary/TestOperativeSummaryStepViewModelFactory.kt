/*
 * Dagger Factory held as a singleton object: get and createViewModel each build a new ViewModel
 * instance, while getInstance returns this same object.
 */
package com.calnono.one.helloworld.ui.operative.testoperative.summary

import dagger.internal.Factory

object TestOperativeSummaryStepViewModelFactory :
    Factory<TestOperativeSummaryStepViewModel> {
    override fun get(): TestOperativeSummaryStepViewModel = createViewModel()

    @JvmStatic
    fun createViewModel(): TestOperativeSummaryStepViewModel =
        TestOperativeSummaryStepViewModel()

    @JvmStatic
    fun getInstance(): TestOperativeSummaryStepViewModelFactory {
        return this
    }
}
