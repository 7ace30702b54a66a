/*
 * Declares the home screen callbacks: merchant selection, the all-merchants flag, and loading and
 * error state changes.
 */
package com.calnono.one.garvovan.ui.feature.home

import com.calnono.one.garvovan.domain.model.MerchantType

interface GarvoVanHomeView {
    fun onMerchantSelected(id: String, type: MerchantType)

    fun setAllMerchantsShown(allMerchantsShown: Boolean)

    fun showLoadingState()

    fun hideLoadingState()

    fun showErrorState()
}
