package savings.binding

import dagger.internal.Factory
import annotations.MethodMarker

/**
 * get() builds a new QuavaVioRules on every call, with no caching.
 */
object QuavaVioRulesFactory : Factory<QuavaVioRules> {
    override fun get(): QuavaVioRules = provideQuavaVioRules()
    @MethodMarker
    fun provideQuavaVioRules(): QuavaVioRules = QuavaVioRules()
    @MethodMarker
    fun getInstance(): QuavaVioRulesFactory = QuavaVioRulesFactory
}
