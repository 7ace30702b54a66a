package rallatix.navigation2

import dagger.internal.Factory
import annotations.MethodMarker

/**
 * get() builds a new QuavaVioNavigations on every call. create() returns this object.
 */
object QuavaVioNavigationsProvider : Factory<QuavaVioNavigations> {

    @JvmStatic
    @MethodMarker
    fun create(): QuavaVioNavigationsProvider =
        this

    @JvmStatic
    @MethodMarker
    fun createQuavaVioNavigations(): QuavaVioNavigations =
        QuavaVioNavigations()

    override fun get(): QuavaVioNavigations =
        createQuavaVioNavigations()

}
