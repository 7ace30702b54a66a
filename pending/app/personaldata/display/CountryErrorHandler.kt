/*
 * Declares a handler that turns an AmountAndRecipientAction country error into an optional
 * Placeholder. Both the interface default and the injectable stub route through
 * Defaults.resolveCountryError, passing themselves as the handler.
 */
package app.personaldata.display

import app.countries.AmountAndRecipientAction
import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

interface CountryErrorHandler {
    fun resolveCountryError(countryError: AmountAndRecipientAction): Placeholder? =
        Defaults.resolveCountryError(this, countryError)

    @AppScope
    @ContributesBinding(scope = AppScope::class)
    class StubCountryErrorHandler @Inject constructor() : CountryErrorHandler {
        override fun resolveCountryError(countryError: AmountAndRecipientAction): Placeholder? =
            Defaults.resolveCountryError(this, countryError)
    }

    object Defaults {
        fun resolveCountryError(
            countryErrorHandler: CountryErrorHandler,
            countryError: AmountAndRecipientAction,
        ): Placeholder? {
            TODO("Not implemented yet")
        }
    }
}
