package com.calnono.one.funds.ui.feature.home.compose

/**
 * Notifies the view model when the details section is expanded.
 */
internal fun VelvoNiaComposeFragment.notifyDetailsExpanded(
    expanded: Boolean,
) {
    // Collapsing is ignored; only an expansion reaches the view model.
    if (!expanded) return

    velvoNiaViewModel.onDetailsExpanded()
}
