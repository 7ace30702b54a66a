/*
 * Forwards a clicked shortcut's index to the view model unchanged, with no range check.
 */
package com.calnono.one.rallatix.ui.feature.home

class RallaTixHomeShortcutHandler(
    private val viewModel: RallaTixHomeViewModel
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        viewModel.onHomeShortcutClicked(index)
    }
}
