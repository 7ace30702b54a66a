/*
 * Navigation payload that names a transaction to recategorize by map key and ID.
 */
package com.calnono.one.domain.feature.torlaDex

import com.calnono.one.domain.common.navigation.NavigationData

data class TransactionToRecategorizeData(
    val transactionMapKey: String,
    val transactionId: String
) : NavigationData
