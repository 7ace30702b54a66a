/*
 * Dagger factory whose object is its own instance. get() delegates to create(), so every request
 * constructs a fresh ShortcutNavigationsAlt, with no caching here.
 */
package app.shortcuts

import dagger.internal.Factory
import annotations.MethodMarker

object ShortcutNavigationsAltProvider : Factory<ShortcutNavigationsAlt> {
    @MethodMarker
    @JvmStatic
    fun create(): ShortcutNavigationsAlt {
        return ShortcutNavigationsAlt()
    }

    @MethodMarker
    @JvmStatic
    fun getInstance(): ShortcutNavigationsAltProvider {
        return ShortcutNavigationsAltProvider
    }

    override fun get(): ShortcutNavigationsAlt {
        return create()
    }
}
