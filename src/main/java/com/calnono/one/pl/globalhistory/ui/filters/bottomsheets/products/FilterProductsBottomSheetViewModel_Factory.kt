/*
 * Dagger factory singleton that creates a new FilterProductsBottomSheetViewModel on every get
 * call, since the view model takes no dependencies.
 */
package com.calnono.one.pl.globalhistory.ui.filters.bottomsheets.products

import dagger.internal.Factory

object FilterProductsBottomSheetViewModel_Factory : Factory<FilterProductsBottomSheetViewModel> {
    override fun get(): FilterProductsBottomSheetViewModel = newInstance()

    @JvmStatic
    fun getInstance(): FilterProductsBottomSheetViewModel_Factory = this

    @JvmStatic
    fun newInstance(): FilterProductsBottomSheetViewModel = FilterProductsBottomSheetViewModel()
}
