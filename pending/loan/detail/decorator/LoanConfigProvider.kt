/*
 * Builds header button providers for the loan carousel and the loan list from a TransactionFilter.
 * Both default factories return an anonymous provider whose second button comes from
 * LoanFiltersCache, and only when the filter asks to show the state filter; otherwise there is no
 * second button. The two default bodies are identical, so carousel and list behave the same.
 */
package loan.detail.decorator

import app.loans.home.LoanFiltersCache
import filter2.TransactionFilter
import product.header.HeaderButtonsProvider
import product.header.OneProductHeaderButtonConfiguration

/**
 * Proveedor de configuracion de filtros para carrusel y lista de prestamos.
 */
interface LoanConfigProvider {
    fun getCarouselConfig(loansConfig: TransactionFilter): HeaderButtonsProvider
    fun getLoanConfig(loansConfig: TransactionFilter): HeaderButtonsProvider

    object LoanConfigDefaults {
        fun createCarouselConfig(provider: LoanConfigProvider, loansConfig: TransactionFilter): HeaderButtonsProvider =
            object : HeaderButtonsProvider {
                // A getter rather than a stored value, so the filter and cache are read on every
                // access.
                override val secondButton: OneProductHeaderButtonConfiguration?
                    get() = if (loansConfig.showStateFilter()) LoanFiltersCache.getFilters() else null
            }

        fun createLoanConfig(provider: LoanConfigProvider, loansConfig: TransactionFilter): HeaderButtonsProvider =
            object : HeaderButtonsProvider {
                // Same rule as the carousel provider: the cached filters, or null when the state
                // filter is hidden.
                override val secondButton: OneProductHeaderButtonConfiguration?
                    get() = if (loansConfig.showStateFilter()) LoanFiltersCache.getFilters() else null
            }
    }
}
