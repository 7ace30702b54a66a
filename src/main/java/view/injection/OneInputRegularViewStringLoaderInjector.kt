/*
 * Sets the LocalizedStrings loader on an already built OneInputRegularView through a companion
 * method. JvmStatic makes that method callable from Java as a plain static, with no injector
 * instance needed.
 */
package view.injection

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import com.calnono.one.components.view.input.regular.OneInputRegularView
import injection2.Marker2 as BeanDefinition2

class OneInputRegularViewStringLoaderInjector : BeanDefinition2<OneInputRegularView> {

    companion object {
        @MethodMarker
        @JvmStatic
        fun injectStringLoader(
            instance: OneInputRegularView,
            stringLoader: LocalizedStrings
        ) {
            instance.stringLoader = stringLoader
        }
    }

}
