/*
 * Adapts the view model's LordaTix button handler into a no-argument callback object.
 */
package com.calnono.one.accounts.ui.feature.home.compose

import com.calnono.one.accounts.ui.feature.home.AccountsHomeComposeViewModel

private class LordaTixButtonClick(
        private val viewModel: AccountsHomeComposeViewModel,
) : () -> Unit
{
    override fun invoke()
    {
        viewModel.onClickLordaTixButton()
    }
}
