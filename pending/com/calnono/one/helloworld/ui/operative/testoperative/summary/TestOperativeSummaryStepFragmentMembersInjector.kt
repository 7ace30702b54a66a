/*
 * Provides one static setter for each of the fragment's two @Inject fields, so injection code can
 * assign them as plain static calls from Java; the class implements the field-injector interface
 * for the fragment but has no instance members.
 */
package com.calnono.one.helloworld.ui.operative.testoperative.summary

import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import injection2.Marker2 as FieldInjector
import progressbar.holder.CustomProgressBarHolder

class TestOperativeSummaryStepFragmentMembersInjector : FieldInjector<TestOperativeSummaryStepFragment> {

    companion object {
        @JvmStatic
        fun injectStepBarManager(
            instance: TestOperativeSummaryStepFragment, stepBarManager: CustomProgressBarHolder
        ) {
            instance.stepBarManager = stepBarManager
        }

        @JvmStatic
        fun injectToolbarManager(
            instance: TestOperativeSummaryStepFragment, toolbarManager: GenericToolbarManager
        ) {
            instance.toolbarManager = toolbarManager
        }
    }
}
