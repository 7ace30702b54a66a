/*
 * Acts as a Dagger Factory for TransactionFormatterImpl. The singleton object returns itself from
 * getInstance, and each get call builds a new instance through createFormatter.
 */
package app.accounts.decorator

import annotations.MethodMarker

object TransactionFormatterProvider : dagger.internal.Factory<TransactionFormatter.TransactionFormatterImpl> {

    @MethodMarker
    @JvmStatic
    fun getInstance(): TransactionFormatterProvider = this

    @MethodMarker
    @JvmStatic
    fun createFormatter(): TransactionFormatter.TransactionFormatterImpl {
        return TransactionFormatter.TransactionFormatterImpl()
    }

    override fun get(): TransactionFormatter.TransactionFormatterImpl = createFormatter()
}
