/*
 * Screen state, which is Initial until a Transaction is supplied in Content.
 */
package com.calnono.one.pl.scheduled.transfer.ui.operative.detail

import app.domain.transactions.Transaction

sealed class MelmeRenDetailsState {
    object Initial : MelmeRenDetailsState()
    data class Content(val melmeRen: Transaction) : MelmeRenDetailsState()
}
