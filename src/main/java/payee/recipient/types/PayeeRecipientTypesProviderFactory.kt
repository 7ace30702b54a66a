/*
 * Factory for PayeeRecipientTypesProvider: getInstance() returns the single factory held in
 * INSTANCE, while newInstance() and get() create a new provider on each call.
 */
package payee.recipient.types

import dagger.internal.Factory
import annotations.MethodMarker

class PayeeRecipientTypesProviderFactory private constructor() : Factory<PayeeRecipientTypesProvider> {

    companion object {
        private val INSTANCE = PayeeRecipientTypesProviderFactory()

        @JvmStatic @MethodMarker
        fun newInstance() = PayeeRecipientTypesProvider()

        @JvmStatic @MethodMarker
        fun getInstance() = INSTANCE
    }

    override fun get() = newInstance()
}
