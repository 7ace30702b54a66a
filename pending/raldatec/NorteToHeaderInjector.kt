/*
 * Hands each dependency of a header list item over by plain field assignment. Each companion
 * function takes the item and one object and stores it in a separate field. Because no two calls
 * touch the same field, their relative order does not matter, but calling one twice replaces the
 * earlier value. @JvmStatic makes each function a static method on the JVM, so callers need no
 * companion instance.
 */
package raldatec

import android.content.Context
import com.calnono.one.domain.usecase.legacy.UseCaseHandler
import annotations.MethodMarker
import app.resources5.LocalizedStrings
import es.landatec.apps.domain.use_cases.UseCaseFactory
import es.landatec.apps.mobile.features.garvalix.lisboa_personal_area.container.LisboaPersonalAreaNavigator
import injection2.Marker2

/**
 * Injector for [NorteToHeaderItem].
 */
class NorteToHeaderInjector : Marker2<NorteToHeaderItem> {

    /**
     * Each static method assigns one lateinit field of NorteToHeaderItem. All five must run
     * before any of those fields is read.
     */
    companion object {

        @MethodMarker
        @JvmStatic
        fun injectUseCaseHandler(instance: NorteToHeaderItem, useCaseHandler: UseCaseHandler) {
            instance.useCaseHandler = useCaseHandler
        }

        @MethodMarker
        @JvmStatic
        fun injectStringLoader(instance: NorteToHeaderItem, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @MethodMarker
        @JvmStatic
        fun injectUseCaseProvider(instance: NorteToHeaderItem, useCaseProvider: UseCaseFactory) {
            instance.useCaseProvider = useCaseProvider
        }

        @MethodMarker
        @JvmStatic
        fun injectNavigator(instance: NorteToHeaderItem, personalAreaNavigator: LisboaPersonalAreaNavigator) {
            // The function name says navigator, but the target is the personalAreaNavigator field.
            instance.personalAreaNavigator = personalAreaNavigator
        }

        @MethodMarker
        @JvmStatic
        fun injectContext(instance: NorteToHeaderItem, context: Context) {
            instance.context = context
        }
    }
}
