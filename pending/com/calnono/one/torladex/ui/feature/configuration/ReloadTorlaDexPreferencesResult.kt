/*
 * Applies a preferences reload result to the filter state and tells the view through eventChannel.
 * A success copies products, product status and savings summary into the wrapper before emitting
 * the categories. A failure stores the error in the wrapper and picks the event from the error's
 * type. A result that is neither writes and emits nothing.
 */
package com.calnono.one.torladex.ui.feature.configuration

import com.calnono.one.torladex.ui.feature.configuration.TorlaDexConfigurationViewModel.ViewEvent
import app.core.result.Result2 as Result
import torladex.state.TorlaDexFilterState
import sysafen.TorlaDexCategoriesInfoModel
import products.sync.ProductsSyncResult

suspend fun TorlaDexConfigurationViewModel.reloadTorlaDexPreferencesResult(wrapper: TorlaDexFilterState,
                                                                                         result: Result<TorlaDexCategoriesInfoModel, ProductsSyncResult>) {
    if (result is Result.Success) {
        val infoModel = result.data
        wrapper.setAccounts(infoModel.products)
        wrapper.setProductsData(infoModel.productStatus)
        wrapper.setRequestParams(infoModel.savingsSummary)
        eventChannel.emit(ViewEvent.LoadCategoriesIconsOk(infoModel.categories))
    }
    if (result is Result.Failure) {
        val error = result.error
        wrapper.setProductCategory(error)
        // A ProductStatusError still emits ReloadPreferencesOk; every other error emits
        // ConfigurationApiError.
        when (error) {
            is ProductsSyncResult.ProductStatusError -> eventChannel.emit(
                ViewEvent.ReloadPreferencesOk)
            else -> eventChannel.emit(ViewEvent.ConfigurationApiError)
        }
    }
}
