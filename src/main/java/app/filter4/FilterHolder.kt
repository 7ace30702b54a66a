/*
 * Contract for storing, reading and clearing one nullable amortization plan transaction filter.
 */
package app.filter4

import app.amortization.AmortizationPlanTransactionFilterModel

interface FilterHolder {

  fun get(): AmortizationPlanTransactionFilterModel?

  fun setFilter(filter: AmortizationPlanTransactionFilterModel)

  fun remove()
}
