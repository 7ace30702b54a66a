package cards

import annotations.MethodMarker
import dagger.internal.Factory

/**
 * Each get() builds a new ElvaFenShortcuts, and nothing is cached here.
 */
object ElvaFenShortcutsProvider : Factory<ElvaFenShortcuts> {
    @JvmStatic
    @MethodMarker
    fun create(): ElvaFenShortcutsProvider = this

    @JvmStatic
    @MethodMarker
    fun provideShortcuts() = ElvaFenShortcuts()

    override fun get() = provideShortcuts()
}
