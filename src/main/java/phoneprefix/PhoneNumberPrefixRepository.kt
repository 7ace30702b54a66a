/*
 * Implements the domain prefix repository by reading the configuration DTO held in
 * PhoneNumberPrefixDataSource and mapping each entry into a domain PhoneNumberPrefix.
 */
package phoneprefix

import com.calnono.one.pl.domain.phoneprefix.PhoneNumberPrefix
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
@ContributesBinding(
        scope = AppScope::class
)
class PhoneNumberPrefixRepository(
        private val configRepository: PhoneNumberPrefixDataSource
) : com.calnono.one.pl.domain.phoneprefix.PhoneNumberPrefixRepository {

    /**
     * Gets the phone number prefix list from the config file.
     *
     * @return The phone number prefix list.
     */
    override fun getPhoneNumberPrefixes(): List<PhoneNumberPrefix> {
        // A null data value or a null prefixes list gives an empty list, so callers never get
        // null.
        return configRepository.data?.prefixes
                ?.map {
                    // Fields are passed by position: code, name, prefix, min length, then max
                    // length.
                    PhoneNumberPrefix(
                            it.code,
                            it.name,
                            it.prefix,
                            it.minNumberLength,
                            it.maxNumberLength
                    )
                } ?: emptyList()
    }
}
