/*
 * Finds the prefix entry for a phone number and emits it once as a flow. The parser's result picks
 * how entries are matched: by code when it is non-null, otherwise by the number's prefix. The
 * repository list is scanned in order and the first match wins.
 */
package com.calnono.one.pl.domain.phoneprefix

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.domain.contacts.PhoneNumber
import contacts2.PhoneNumberParser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetPrefixByPhoneNumberUseCase(
    private val prefixRepository: PhoneNumberPrefixRepository,
    private val phoneNumberParser: PhoneNumberParser,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<PhoneNumber, PhoneNumberPrefix>(dispatcherProvider) {
    override fun prepareFlow(input: PhoneNumber): Flow<PhoneNumberPrefix> {
        return flow {
            // Computed once per collection. When it is non-null, only code matching is used for
            // every entry, even if no code matches, because matchesCode never yields null and so
            // the prefix fallback is never reached.
            val normalizedNumber = phoneNumberParser.formatNumber(input)
            // Match by code when the parser resolves one, otherwise by the number's prefix
            val compareFunction = { phoneNumberPrefix: PhoneNumberPrefix ->
                normalizedNumber?.let {
                    // The number's region code is compared against code, not against the
                    // prefix digits.
                    phoneNumberPrefix.matchesCode(it)
                } ?: phoneNumberPrefix.matchesNumber(input)
            }
            // first throws NoSuchElementException when nothing matches, including on an empty
            // list, so the flow fails instead of emitting.
            val prefix = prefixRepository.getPhoneNumberPrefixes()
                .first(compareFunction)
            emit(prefix)
        }
    }

    private fun PhoneNumberPrefix.matchesCode(code: String): Boolean {
        return this.code == code
    }

    private fun PhoneNumberPrefix.matchesNumber(number: PhoneNumber): Boolean {
        return prefix == number.prefix
    }
}
