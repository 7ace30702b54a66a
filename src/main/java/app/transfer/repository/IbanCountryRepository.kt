/*
 * Checks an IBAN country code and returns a nullable ProcessError. The abstract nested class is
 * bound to the interface in AppScope via Anvil.
 */
package app.transfer.repository

import app.flow.ProcessError
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
interface IbanCountryRepository {

    fun getCountryIbanValidation(ibanCountryCode: String) : ProcessError?

    @AppScope
    @ContributesBinding(AppScope::class)
    abstract class IbanCountryRepositoryImpl() : IbanCountryRepository

}
