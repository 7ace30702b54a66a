/*
 * Dagger factory singleton for ContactEntryFactory; each get() builds a new, dependency-free
 * instance, so nothing is cached.
 */
package contactentry

import annotations.MethodMarker
import dagger.internal.Factory

object ContactEntryFactoryProvider : Factory<ContactEntryFactory> {

    @JvmStatic
    @MethodMarker
    fun getInstance() = this

    @JvmStatic
    @MethodMarker
    fun provideContactEntryFactory() = ContactEntryFactory()

    override fun get() = provideContactEntryFactory()
}
