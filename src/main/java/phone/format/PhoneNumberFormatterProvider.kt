/*
 * A singleton factory: create returns this same object, while get and newInstance each build a new
 * PhoneNumberFormatter.
 */
package phone.format

import dagger.internal.Factory

object PhoneNumberFormatterProvider : Factory<PhoneNumberFormatter> {
    override fun get(): PhoneNumberFormatter = newInstance()

    @JvmStatic
    fun create(): PhoneNumberFormatterProvider = this

    @JvmStatic
    fun newInstance(): PhoneNumberFormatter = PhoneNumberFormatter()
}
