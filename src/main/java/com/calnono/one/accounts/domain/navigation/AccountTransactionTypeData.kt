/*
 * Wraps an AccountTransactionScreenType as NavigationData, so a navigation call can say which
 * transaction screen to show.
 */
package com.calnono.one.accounts.domain.navigation

import com.calnono.one.accounts.domain.model.transaction.AccountTransactionScreenType
import com.calnono.one.domain.common.navigation.NavigationData

data class AccountTransactionTypeData(val accountTransactionType: AccountTransactionScreenType) : NavigationData
