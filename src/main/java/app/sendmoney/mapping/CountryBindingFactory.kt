/*
 * Acts as a Dagger Factory singleton that hands out a new DefaultIbanFormatter on each get() call.
 * getInstance returns the object itself.
 */
package app.sendmoney.mapping

import dagger.internal.Factory

object CountryBindingFactory: Factory<IbanFormatter.DefaultIbanFormatter> {
    @JvmStatic
    fun getInstance(): CountryBindingFactory = this

    @JvmStatic
    fun createIbanFormatter(): IbanFormatter.DefaultIbanFormatter {
        return IbanFormatter.DefaultIbanFormatter()
    }

    override fun get(): IbanFormatter.DefaultIbanFormatter {
        return createIbanFormatter()
    }
}
