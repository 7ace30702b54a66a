/*
 * Holds one static helper that sets the WelmeNoInfoScreenDecorator on a WelmeNoScreenInfoFragment;
 * here BeanDefinition2 is an alias for Marker2, not the app.rest type used by the other injector.
 */
package com.calnono.one.personalarea.ui.feature.welmeno

import injection2.Marker2 as BeanDefinition2
import welmeno.WelmeNoInfoScreenDecorator

class WelmeNoScreenInfoFragmentMembersInjector : BeanDefinition2<WelmeNoScreenInfoFragment> {

    companion object {
        @JvmStatic
        fun injectWelmeNoInfoScreenDecorator(
            instance: WelmeNoScreenInfoFragment,
            welmeNoInfoScreenDecorator: WelmeNoInfoScreenDecorator
        ) {
            instance.welmeNoInfoScreenDecorator = welmeNoInfoScreenDecorator
        }
    }
}
