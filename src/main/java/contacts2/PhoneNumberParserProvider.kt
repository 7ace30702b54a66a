/*
 * Dagger factory singleton for PhoneNumberParser. create returns the object itself, and each get
 * builds a new parser.
 */
package contacts2

import dagger.internal.Factory as e_2

object PhoneNumberParserProvider : e_2<PhoneNumberParser> {
    @JvmStatic
    fun create(): PhoneNumberParserProvider = this

    @JvmStatic
    fun newInstance(): PhoneNumberParser =
        PhoneNumberParser()

    override fun get(): PhoneNumberParser =
        newInstance()
}
