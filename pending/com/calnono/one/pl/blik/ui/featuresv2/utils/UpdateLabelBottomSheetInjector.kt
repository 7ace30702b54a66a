/*
 * Setter-injection helpers for UpdateLabelBottomSheet: each static method hands one dependency
 * (error handler, loading manager, string source or view-model factory) to the matching setter on
 * the given instance. @JvmStatic exposes them as plain static methods to Java callers, and nothing
 * here fixes an order between the calls.
 */
package com.calnono.one.pl.blik.ui.featuresv2.utils

import annotations.MethodMarker
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import injection2.Marker2
import app.resources5.LocalizedStrings

class UpdateLabelBottomSheetInjector : Marker2<UpdateLabelBottomSheet> {
    companion object {
        /**
         * A null value is passed straight to the setter, since no check or default is applied
         * here.
         */
        @JvmStatic
        @MethodMarker
        fun injectErrorHandler(instance: UpdateLabelBottomSheet, value: ErrorHandler?) {
            instance.setErrorHandler(value)
        }

        @JvmStatic
        @MethodMarker
        fun injectLoadingFragmentManager(
            instance: UpdateLabelBottomSheet,
            value: LoadingFragmentManager?
        ) {
            instance.setLoadingFragmentManager(value)
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: UpdateLabelBottomSheet, value: LocalizedStrings?) {
            instance.setStringLoader(value)
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: UpdateLabelBottomSheet, value: ViewModelFactory?) {
            instance.setViewModelFactory(value)
        }
    }
}
