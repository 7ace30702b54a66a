/*
 * Immutable state for the login reminder screen: a loading flag plus optional Content holding the
 * seconds left and the BLIK transaction. EMPTY is neither loading nor holding content.
 */
package com.calnono.one.pl.blik.ui.features.operative.blik.loginreminder

import com.calnono.one.pl.blik.domain.model.BlikTransactionModel

data class BlikLoginReminderViewState(
    val isLoading: Boolean,
    val content: Content?
) {

    companion object {
        val EMPTY = BlikLoginReminderViewState(
            isLoading = false,
            content = null
        )
    }

    data class Content(
        val secondsToExpire: Long,
        val transaction: BlikTransactionModel
    )
}
