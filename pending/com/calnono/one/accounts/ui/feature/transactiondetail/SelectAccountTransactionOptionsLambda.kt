/*
 * Replaces the navigation options list in the view model's detail state through an atomic copy,
 * leaving other fields unchanged.
 */
package com.calnono.one.accounts.ui.feature.transactiondetail

import com.calnono.one.domain.common.navigation.NavigationOption
import kotlinx.coroutines.flow.update

class SelectAccountTransactionOptionsLambda(
    private val viewModel: AccountTransactionDetailViewModel,
) {
    suspend operator fun invoke(value: List<NavigationOption>) = viewModel.detailState.update { it.copy(options = value) }
}
