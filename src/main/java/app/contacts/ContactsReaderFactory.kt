/*
 * Dagger factory for ContactsReader that holds providers for the context and the phone number
 * parser and resolves them only when get is called.
 */
package app.contacts

import android.content.Context
import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider
import contacts2.PhoneNumberParser

class ContactsReaderFactory(
  private val contextProvider: Provider<Context>,
  private val phoneNumberParserProvider: Provider<PhoneNumberParser>,
) : Factory<ContactsReader> {
  /**
   * Each call reads both providers again and builds a new reader; nothing is cached here.
   */
  override fun get(): ContactsReader =
      newInstance(contextProvider.get(), phoneNumberParserProvider.get())

  public companion object {
    @JvmStatic
    @MethodMarker
    public fun create(context: Provider<Context>,
        phoneNumberParser: Provider<PhoneNumberParser>): ContactsReaderFactory =
        ContactsReaderFactory(context, phoneNumberParser)

    @MethodMarker
    public fun newInstance(context: Context, phoneNumberParser: PhoneNumberParser):
        ContactsReader = ContactsReader(context, phoneNumberParser)
  }
}
