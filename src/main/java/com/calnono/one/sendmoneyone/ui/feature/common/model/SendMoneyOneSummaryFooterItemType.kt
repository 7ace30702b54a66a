/*
 * Footer item kinds keyed by an integer position, with a lookup that returns null for unknown
 * positions.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.model

enum class SendMoneyOneSummaryFooterItemType(val position: Int) {
  SEND_MONEY(0),
  GLOBAL_POSITION(1),
  HELP_US(2);

  companion object {
    private val map = values().associateBy(SendMoneyOneSummaryFooterItemType::position)

    /**
     * For example, 2 gives HELP_US and 3 gives null.
     */
    fun fromPosition(status: Int): SendMoneyOneSummaryFooterItemType? = map[status]
  }
}
