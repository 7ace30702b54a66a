/*
 * Actions that the details UI reports through onAction: copying an account number, or choosing
 * cancel or edit.
 */
package com.calnono.one.pl.scheduled.transfer.ui.operative.detail

sealed class MelmeRenDetailsAction {
    data class OnCopyToClipboardAccountNumber(val accountNumber: String) :
        MelmeRenDetailsAction()

    data class OnTransferActionClick(val event: DialogEvent) : MelmeRenDetailsAction()

    enum class DialogEvent {
        CANCEL, EDIT
    }
}
