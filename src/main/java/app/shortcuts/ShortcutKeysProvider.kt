/*
 * Dagger factory for ShortcutKeys: getInstance returns this object, and get() calls create(),
 * which builds a new ShortcutKeys each time with no caching.
 */
package app.shortcuts

import dagger.internal.Factory
import annotations.MethodMarker

object ShortcutKeysProvider : Factory<ShortcutKeys> {
    @MethodMarker
    @JvmStatic
    fun create(): ShortcutKeys {
        return ShortcutKeys()
    }

    @MethodMarker
    @JvmStatic
    fun getInstance(): ShortcutKeysProvider {
        return ShortcutKeysProvider
    }

    override fun get(): ShortcutKeys {
        return create()
    }
}
