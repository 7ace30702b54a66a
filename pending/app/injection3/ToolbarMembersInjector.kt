/*
 * Assigns a GenericToolbarManager to a TestOperativeSelectionStepFragment's toolbarManager
 * property through a static companion method, on a class typed as a Dagger MembersInjector for
 * that fragment.
 */
package app.injection3

import annotations.MethodMarker
import com.calnono.one.helloworld.ui.operative.testoperative.selection.TestOperativeSelectionStepFragment
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import dagger.MembersInjector

class ToolbarMembersInjector : MembersInjector<TestOperativeSelectionStepFragment> {

    companion object {
        @MethodMarker
        @JvmStatic
        fun injectToolbarManager(instance: TestOperativeSelectionStepFragment, toolbarManager: GenericToolbarManager){
            // Plain property assignment, so each call overwrites any manager already set.
            instance.toolbarManager = toolbarManager
        }
    }
}
