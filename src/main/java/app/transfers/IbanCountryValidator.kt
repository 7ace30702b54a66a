/*
 * Checks an IBAN country code against the configured country from CurrencyFormatOptions. It
 * reports a flow error when a foreign code is given for this transfer type.
 */
package app.transfers

import javax.inject.Singleton
import app.flow.ProcessError
import app.transfer.repository.IbanCountryRepository
import com.squareup.anvil.annotations.ContributesBinding
import currency.format.CurrencyFormatOptions
import transfer.validation.WrongTransferTypeSelected
import util.extensions.isDigitsOnly

@Singleton
@ContributesBinding(
    scope = Singleton::class,
    replaces = [IbanCountryRepository.IbanCountryRepositoryImpl::class]
)
class IbanCountryValidator(private val coreConfig: CurrencyFormatOptions) :
    IbanCountryRepository {

    // A foreign, non-numeric country code means the wrong transfer type was chosen.
    override fun getCountryIbanValidation(ibanCountryCode: String): ProcessError? {
        // If countryCode is "AA", the input "BB" returns the error, while "AA" and "12" both
        // return null.
        return if (ibanCountryCode != coreConfig.countryCode && !ibanCountryCode.isDigitsOnly()) {
            ProcessError.FlowError(WrongTransferTypeSelected())
        } else null
    }
}
