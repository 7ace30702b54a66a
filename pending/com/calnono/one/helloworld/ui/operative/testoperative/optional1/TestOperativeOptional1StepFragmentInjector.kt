/*
 * Supplies static setters for the fragment's two injected fields, each overwriting the field with
 * the given instance. @JvmStatic exposes them as plain static methods on the class, so callers
 * need no companion reference.
 */
package com.calnono.one.helloworld.ui.operative.testoperative.optional1

import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import injection2.Marker2 as FieldInjector
import progressbar.holder.CustomProgressBarHolder

class TestOperativeOptional1StepFragmentInjector : FieldInjector<TestOperativeOptional1StepFragment> {

    companion object {
        @JvmStatic
        fun injectToolbarManager(obj: TestOperativeOptional1StepFragment, objIn: GenericToolbarManager) {
            obj.toolbarManager = objIn
        }

        @JvmStatic
        fun injectStepBarManager(obj: TestOperativeOptional1StepFragment, objIn: CustomProgressBarHolder) {
            obj.stepBarManager = objIn
        }
    }
}
