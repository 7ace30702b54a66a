/*
 * A static helper assigns a given ErrorHandler to a fragment's errorHandler field; @JvmStatic
 * makes it callable as a plain static method from Java.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.signature

import annotations.MethodMarker
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import injection2.Marker2

class SwitchesOneSignatureMembersInjector : Marker2<SwitchesOneSignatureFragment> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun injectErrorHandler(instance: SwitchesOneSignatureFragment, errorHandler: ErrorHandler) {
            instance.errorHandler = errorHandler
        }
    }
}
