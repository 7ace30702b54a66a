/*
 * Wraps the tax payer items to show; EMPTY is a shared instance with none.
 */
package selveria.payers

import minezo.TaxPayerItem

data class TaxPayersViewState(
  val taxPayers: List<TaxPayerItem>,
) {
  companion object {
    val EMPTY: TaxPayersViewState = TaxPayersViewState(emptyList())
  }
}
