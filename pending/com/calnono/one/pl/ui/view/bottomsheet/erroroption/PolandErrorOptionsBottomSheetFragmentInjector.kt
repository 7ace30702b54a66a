/*
 * Gives Dagger static entry points that set the two dependencies of the error options bottom sheet
 * fragment; each method only writes one property on the instance it is given.
 */
package com.calnono.one.pl.ui.view.bottomsheet.erroroption

import com.calnono.one.presentation.navigation.NavigationCommands
import dagger.MembersInjector
import app.resources5.LocalizedStrings

class PolandErrorOptionsBottomSheetFragmentInjector :
    MembersInjector<PolandErrorOptionsBottomSheetFragment> {
    companion object {
        @JvmStatic
        fun injectGlobalNavigator(
            instance: PolandErrorOptionsBottomSheetFragment,
            globalNavigator: NavigationCommands
        ) {
            instance.navigation = globalNavigator
        }

        @JvmStatic
        fun injectStringLoader(
            instance: PolandErrorOptionsBottomSheetFragment,
            stringLoader: LocalizedStrings
        ) {
            // The LocalizedStrings instance is stored in the fragment's tracker property.
            instance.tracker = stringLoader
        }
    }
}
