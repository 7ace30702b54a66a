/*
 * Sealed set of product failures, two of them carrying an optional message or country error.
 */
package app.bills.state

import card.transaction.state.NorviVanCountryError

sealed interface ProductsError {
    data object NotEnoughProducts : ProductsError

    data class GenericError(val messageError: String? = null) : ProductsError

    data class CountryError(val countryError: NorviVanCountryError? = null) : ProductsError
}
