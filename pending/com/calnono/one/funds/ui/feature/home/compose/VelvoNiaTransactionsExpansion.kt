package com.calnono.one.funds.ui.feature.home.compose

/**
 * Notifies the view model when the transactions section is expanded.
 */
internal fun VelvoNiaComposeFragment.notifyTransactionsExpanded(
    expanded: Boolean,
) {
    // Collapsing is ignored; only an expansion reaches the view model.
    if (!expanded) return

    velvoNiaViewModel.onTransactionsExpanded()
}
