package cards

import annotations.MethodMarker
import dagger.internal.Factory

/**
 * get() returns a new ElvaFenSuggestions on every call, not a shared one.
 */
object ElvaFenSuggestionsProvider : Factory<ElvaFenSuggestions> {
    @JvmStatic
    @MethodMarker
    fun create(): ElvaFenSuggestionsProvider = this

    @JvmStatic
    @MethodMarker
    fun provideSuggestions() = ElvaFenSuggestions()

    override fun get() = provideSuggestions()
}
