/*
 * Screen contract for loading, an empty state, the presentation type, account changes by index and
 * a balance limit; onChangeAccountClicked defaults its second flag to false.
 */
package com.calnono.one.pl.braravio.ui.qbsettings

import com.calnono.one.pl.braravio.domain.model.BraraVioPresentationType
import java.math.BigDecimal

interface BraraVioSettingsView {
    fun setLoading(state: Boolean)
    fun showEmptyState()
    fun setPresentationType(state: BraraVioPresentationType)
    fun onChangeAccountClicked(index: Int, isCalledFromEmptyViewHolder: Boolean = false)
    fun showBalanceLimit(value: BigDecimal)
}
