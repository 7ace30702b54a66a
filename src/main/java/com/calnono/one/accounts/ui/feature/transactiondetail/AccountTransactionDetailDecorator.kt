/*
 * Controls how a transaction detail card is shown: a compact-layout switch, date pattern, amount
 * visibility and a state label with its tag type.
 */
package com.calnono.one.accounts.ui.feature.transactiondetail

import app.account.model.AccountTransactionState
import com.calnono.flame.components.view.v2.text.tag.TagType2 as TagType
import com.calnono.one.domain.common.manager.datetime.DatePattern
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
interface AccountTransactionDetailDecorator {
    /**
     * The defaults are a full layout, day-month-year dates and a visible amount, unless an
     * implementation overrides them.
     */
    val isCompactLayout: Boolean
        get() = false
    val datePattern: DatePattern
        get() = TimeManager.TimeFormat.DD7MM7YYYY
    val isAmountVisible: Boolean
        get() = true

    fun buildLabel(state: AccountTransactionState): Pair<CharSequence, TagType>

    /**
     * Anvil binds this class as the AppScope implementation of the interface.
     */
    @ContributesBinding(AppScope::class)
    class DefaultAccountTransactionDetailDecorator : AccountTransactionDetailDecorator {
        override fun buildLabel(state: AccountTransactionState): Pair<CharSequence, TagType> = TODO()
    }
}
