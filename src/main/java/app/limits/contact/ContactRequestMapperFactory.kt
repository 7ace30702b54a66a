/*
 * Implements dagger's Factory for ContactRequestMapper: get and provideContactRequestMapper build
 * a new mapper on each call, while getInstance returns this object.
 */
package app.limits.contact

import annotations.MethodMarker
import dagger.internal.Factory

object ContactRequestMapperFactory : Factory<ContactRequestMapper> {
    override fun get(): ContactRequestMapper = provideContactRequestMapper()

    @MethodMarker
    @JvmStatic
    fun provideContactRequestMapper() = ContactRequestMapper()

    @MethodMarker
    @JvmStatic
    fun getInstance(): ContactRequestMapperFactory = ContactRequestMapperFactory
}
