/*
 * Factory for ShortcutNavigations: getInstance hands back this singleton object, while get() and
 * create() return a newly built ShortcutNavigations on each call.
 */
package app.shortcuts

import dagger.internal.Factory
import annotations.MethodMarker

object ShortcutNavigationsProvider : Factory<ShortcutNavigations> {
    @MethodMarker
    @JvmStatic
    fun create(): ShortcutNavigations {
        return ShortcutNavigations()
    }

    @MethodMarker
    @JvmStatic
    fun getInstance(): ShortcutNavigationsProvider {
        return ShortcutNavigationsProvider
    }

    override fun get(): ShortcutNavigations {
        return create()
    }
}
