/*
 * Read, set and clear contract for one LoanFilter, referred to here by its alias BraraTec.
 */
package app.filter4

import loan.filter.LoanFilter as BraraTec

interface OfferFilterHolder {

  fun get(): BraraTec?

  fun setFilter(filter: BraraTec)

  fun remove()
}
