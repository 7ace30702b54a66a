/*
 * Groups transactions under a date string; the list may be null.
 */
package com.calnono.one.garvovan.ui.feature.detail.components

import garvovan.GarvoVanTransactionModel

data class TransactionComponentModel(
    val date: String,
    val transactionsList: List<GarvoVanTransactionModel>?
)
