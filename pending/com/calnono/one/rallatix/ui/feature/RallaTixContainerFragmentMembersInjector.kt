/*
 * Provides one static setter for each of the seven @Inject fields of RallaTixContainerFragment,
 * and each setter assigns the given dependency to the matching lateinit property. Any of these
 * fields read before its setter runs throws UninitializedPropertyAccessException. The fragment
 * reads rallaTixNavigator as early as onAttach.
 */
package com.calnono.one.rallatix.ui.feature

import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.rallatix.ui.feature.decorator.QuavaVioDecorator
import dagger.MembersInjector
import app.resources5.LocalizedStrings
import rallatix.RallaTixNavigator
import app.viewmodel2.ViewModelFactory

class RallaTixContainerFragmentMembersInjector : MembersInjector<RallaTixContainerFragment> {

    companion object {
        @JvmStatic
        fun injectErrorHandler(instance: RallaTixContainerFragment, errorHandler: GlobalErrorHandler) {
            instance.errorHandler = errorHandler
        }


        @JvmStatic
        fun injectGlobalNavigator(instance: RallaTixContainerFragment, globalNavigator: NavigationCommands) {
            instance.globalNavigator = globalNavigator
        }


        @JvmStatic
        fun injectQuavaVioDecoration(
            instance: RallaTixContainerFragment,
            quavaVioDecoration: QuavaVioDecorator
        ) {
            instance.quavaVioDecoration = quavaVioDecoration
        }


        @JvmStatic
        fun injectRallaTixNavigator(
            instance: RallaTixContainerFragment,
            rallaTixNavigator: RallaTixNavigator
        ) {
            // The fragment reads this field in onAttach through navigator, so it must be set
            // before that point.
            instance.rallaTixNavigator = rallaTixNavigator
        }


        @JvmStatic
        fun injectStringLoader(instance: RallaTixContainerFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }


        @JvmStatic
        fun injectToolbarManager(instance: RallaTixContainerFragment, toolbarManager: OneTopBarManager) {
            instance.toolbarManager = toolbarManager
        }


        @JvmStatic
        fun injectViewModelFactory(instance: RallaTixContainerFragment, viewModelFactory: ViewModelFactory) {
            // Must be set before the fragment first reads sharedViewModel, because the
            // activity-scoped lookup passes this factory in.
            instance.viewModelFactory = viewModelFactory
        }


    }
}
