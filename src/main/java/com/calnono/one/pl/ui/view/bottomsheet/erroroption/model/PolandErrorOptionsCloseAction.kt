package com.calnono.one.pl.ui.view.bottomsheet.erroroption.model

/**
 * Lists four close outcomes, with NONE standing for no action.
 */
enum class PolandErrorOptionsCloseAction {
    FRAGMENT_BACK,
    GO_TO_GLOBAL_POSITION,
    CLOSE_MODULE,
    NONE
}
