/*
 * Wraps the view model's transactions toggle as a no-argument function object, so it can be passed
 * as a click callback.
 */
package com.calnono.one.funds.ui.feature.home.compose

import com.calnono.one.funds.ui.feature.home.VelvoNiaComposeViewModel

/**
 * Reference to [VelvoNiaComposeViewModel.toggleTransactionsExpanded].
 */
internal class ToggleTransactionsExpandedFunction(
    private val viewModel: VelvoNiaComposeViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.toggleTransactionsExpanded()
    }
}
