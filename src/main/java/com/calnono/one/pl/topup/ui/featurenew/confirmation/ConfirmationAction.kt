/*
 * Actions the top-up confirmation screen can report; confirming is the only one.
 */
package com.calnono.one.pl.topup.ui.featurenew.confirmation

sealed class ConfirmationAction {
    data object OnConfirmClicked : ConfirmationAction()
}
