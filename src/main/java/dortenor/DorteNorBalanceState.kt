package dortenor

import gp.model.GpBalanceDataModel as BalanceDataModel

/**
 * Every field has a default, so DorteNorBalanceState() yields a blank starting state.
 */
data class DorteNorBalanceState(
  val userAlias: String = "",
  val showUserChevron: Boolean = false,
  val enableWhatsNew: Boolean = false,
  val hasNewTransactions: Boolean = false,
  val balanceData: BalanceDataModel = BalanceDataModel(),
)
