/*
 * Static setters for OneOperativeOtpStepFragment, each assigning one dependency to one field: a
 * Store to presenter and a OneTopBarManager to toolbarManager. Neither reads the fragment, so the
 * two can run in either order, and calling one again overwrites the field.
 */
package com.calnono.one.dalvonia.steps.otp

import annotations.MethodMarker
import app.store.Store
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import injection2.Marker2

class OneOperativeOtpStepFragmentInjector : Marker2<OneOperativeOtpStepFragment> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun injectSharedData(
            instance: OneOperativeOtpStepFragment,
            sharedDataInterface: Store
        ) {
            instance.presenter = sharedDataInterface
        }

        @JvmStatic
        @MethodMarker
        fun injectTopBarManager(
            instance: OneOperativeOtpStepFragment,
            toolbarManager: OneTopBarManager
        ) {
            instance.toolbarManager = toolbarManager
        }
    }
}
