/*
 * Member injector for SignInfoNewDialogFragment: its static injectMembers assigns the given
 * LocalizedStrings to the instance's stringLoader field, through which the dialog reads its
 * strings.
 */
package com.calnono.one.dalvonia.dialog

import annotations.MethodMarker
import injection2.Marker2 as InjectorMarker
import app.resources5.LocalizedStrings

class SignInfoNewDialogFragmentMembersInjector : InjectorMarker<SignInfoNewDialogFragment> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun injectMembers(instance: SignInfoNewDialogFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }
    }
}
