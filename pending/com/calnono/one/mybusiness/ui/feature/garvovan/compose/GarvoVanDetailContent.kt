/*
 * Renders a lazy-list item showing the regular retailers as a merchant list and writes the
 * column's measured width into a caller-owned MutableState on each layout pass. The caller
 * supplies retailer data, which may be null, and two callbacks. Clicks from the list are routed
 * through this class, so every merchant type reported upward is REGULAR_RETAILER, and the
 * merchant-click callback may itself be null.
 */
package com.calnono.one.mybusiness.ui.feature.garvovan.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Alignment
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import app.globalposition.model.LanviLixData
import app.transactions.TransactionCategories
import com.calnono.one.mybusiness.domain.model.MyBusinessMerchantType

/**
 * Content of the bills and subscriptions detail list item.
 * Displays a title and the list of regular retailers.
 */
class GarvoVanDetailContent(
    private val width: MutableState<Int>,
    private val retailersData: LanviLixData?,
    private val onMerchantClick: ((String, MyBusinessMerchantType) -> Unit)?,
    private val onMerchantTypeClick: (MyBusinessMerchantType) -> Unit
){
    
    @Composable
    fun render(scope: LazyItemScope){
        with(scope){
        Column(
            modifier = Modifier
                .onGloballyPositioned {
                    // Runs after each placement, so the shared width state tracks the column's
                    // current pixel width for whoever else reads it.
                    updateWidth(width, it)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            // A null retailersData gives a null list here; the type reported by the list is
            // ignored and REGULAR_RETAILER is passed instead.
            showMerchantList(
                memuUserData = retailersData?.list,
                merchantType = MyBusinessMerchantType.REGULAR_RETAILER,
                titleId = TransactionCategories.retailers,
                
                onMerchantClick = {
                    name -> onMerchantClick(onMerchantClick, name)},
                onMerchantTypeClick = {merchantType -> onMerchantTypeClick(MyBusinessMerchantType.REGULAR_RETAILER)}
            )
        }
        }
    }
    
    // Stores the measured width of the column in the shared state.
    private fun updateWidth(width: MutableState<Int>, coordinates: LayoutCoordinates) {
        width.value = coordinates.size.width
    }
    
    /**
     * Resolves to this method, not the property, because it takes the callback plus a merchant
     * hash.
     */
    private fun onMerchantClick(
        onMerchantClick: ((String, MyBusinessMerchantType) -> Unit)?, hashMerchant: String
    ) {
        // With no callback supplied, merchant clicks do nothing.
        onMerchantClick?.invoke(hashMerchant, MyBusinessMerchantType.REGULAR_RETAILER)
    }
}
