/*
 * Lists the user clicks on the code screen as singleton objects of one sealed type, so a handler
 * can match them exhaustively.
 */
package com.calnono.one.pl.blik.ui.features.code

sealed interface CodeClickEvent {
    data object RefreshCodeClick: CodeClickEvent
    data object GenerateNewCodeClick: CodeClickEvent
    data object CopyCodeClick: CodeClickEvent
    data object ContactlessClick: CodeClickEvent
    data object MobileTransferClick: CodeClickEvent
    data object MoreOptionsClick : CodeClickEvent

    /*RECURRING PAYMENTS*/
    data object RecurringPaymentsClick : CodeClickEvent
}
