/*
 * Writes dependencies into an existing LimitsPreviewContactBottomSheet through four static
 * setters, each assigning its argument straight to one property of the given instance. The setters
 * hold no state and don't depend on each other, so they can run in any order.
 */
package com.calnono.one.pl.quadazo.ui.feature.preview.contactbottomsheet

import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import injection2.Marker2

class LimitsPreviewContactBottomSheet_MembersInjector : Marker2<LimitsPreviewContactBottomSheet> {

    companion object {

        /**
         * The parameter is named stringLoader, but the value is stored in the instance's
         * stringProvider property.
         */
        @JvmStatic
        fun injectStringLoader(instance: LimitsPreviewContactBottomSheet, stringLoader: LocalizedStrings) {
            instance.stringProvider = stringLoader
        }

        @JvmStatic
        fun injectGlobalErrorHandler(instance: LimitsPreviewContactBottomSheet, globalErrorHandler: GlobalErrorHandler) {
            instance.errorHandler = globalErrorHandler
        }

        /**
         * The parameter is named dynatraceManager, but the value is stored in the instance's
         * tracker property.
         */
        @JvmStatic
        fun injectDynatraceManager(instance: LimitsPreviewContactBottomSheet, dynatraceManager: DynatraceLogger) {
            instance.tracker = dynatraceManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: LimitsPreviewContactBottomSheet, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
