/*
 * Dagger factory singleton: get() and create() each build a new ProvidedDependency, and instance()
 * returns the object itself.
 */
package app.contactless.provider2

import annotations.MethodMarker
import dagger.internal.Factory

object NfcDisabledAdapterProvider : Factory<ProvidedDependency> {

    @JvmStatic
    @MethodMarker
    fun instance(): NfcDisabledAdapterProvider = this

    @JvmStatic
    @MethodMarker
    fun create(): ProvidedDependency {
        return ProvidedDependency()
    }

    override fun `get`(): ProvidedDependency = create()
}
