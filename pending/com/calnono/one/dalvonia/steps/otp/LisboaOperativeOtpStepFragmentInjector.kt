/*
 * Gives LisboaOperativeOtpStepFragment's injector one static method, which assigns a
 * GenericToolbarManager to the fragment's toolbarManager field.
 */
package com.calnono.one.dalvonia.steps.otp

import annotations.MethodMarker
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import injection2.Marker2

class LisboaOperativeOtpStepFragmentInjector : Marker2<LisboaOperativeOtpStepFragment> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(
            instance: LisboaOperativeOtpStepFragment,
            toolbarManager: GenericToolbarManager
        ) {
            // A plain field assignment, so a second call replaces the earlier manager.
            instance.toolbarManager = toolbarManager
        }
    }
}
