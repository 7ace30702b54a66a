/*
 * Provides a config whose visibility flag is always false, the value of its private discreteMode.
 */
package app.funds.transaction

object DefaultTransactionListItemDecoration : FundsTransactionListItemConfig {
  private val discreteMode: Boolean = false

  override val isVisible: Boolean get() = discreteMode
}
