/*
 * Provides static setters, one for each injected field of the fragment, each assigning the given
 * instance directly. JvmStatic makes them callable as plain static methods from Java.
 */
package com.calnono.one.helloworld.ui.operative.testoperative.vertical

import annotations.MethodMarker
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import injection2.Marker2 as IInject
import progressbar.holder.CustomProgressBarHolder

class TestOperativeVerticalStepFragmentInjector : IInject<TestOperativeVerticalStepFragment> {

    companion object {

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(
            fragment: TestOperativeVerticalStepFragment,
            toolbarManager: GenericToolbarManager
        ) {
            fragment.toolbarManager = toolbarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectStepBarManager(
            fragment: TestOperativeVerticalStepFragment,
            stepBarManger: CustomProgressBarHolder
        ) {
            fragment.stepBarManager = stepBarManger
        }
    }

}
