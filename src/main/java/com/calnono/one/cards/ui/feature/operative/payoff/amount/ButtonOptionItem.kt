/*
 * One amount option button: label, optional amount, and selection flag.
 */
package com.calnono.one.cards.ui.feature.operative.payoff.amount

import com.calnono.one.domain.model.common.AmountModel

data class ButtonOptionItem(
    val label: Int = 0,
    var amount: AmountModel? = null,
    var isSelected: Boolean = false
)
