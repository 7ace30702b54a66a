/*
 * Dagger factory for PhoneNumberValidator: create stores a parser provider, and get asks it for a
 * parser on every call and builds a new validator through newInstance, which can also be called
 * directly with a parser.
 */
package blik.phonetransfer.form

import javax.inject.Provider
import dagger.internal.Factory
import annotations.MethodMarker
import contacts2.PhoneNumberParser

internal class PhoneNumberValidatorProvider(
    private val phoneNumberParserProvider: Provider<PhoneNumberParser>,
) : Factory<PhoneNumberValidator> {

    override fun get(): PhoneNumberValidator {
        return newInstance(phoneNumberParserProvider.get())
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(phoneNumberParserProvider: Provider<PhoneNumberParser>): PhoneNumberValidatorProvider =
            PhoneNumberValidatorProvider(phoneNumberParserProvider)

        @MethodMarker
        fun newInstance(phoneNumberParser: PhoneNumberParser): PhoneNumberValidator =
            PhoneNumberValidator(
                phoneNumberParser = phoneNumberParser
            )
    }
}
