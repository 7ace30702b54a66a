/*
 * A closed set of string tags for elements of the unregistered-login screen. Each object carries
 * one fixed literal in tag, and because the class is sealed, no other tags can be added outside
 * this file.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.unregisteredlogin

sealed class UnregisteredLoginTag(val tag: String) {
    
    companion object {
    }
    
    data object ScreenTag : UnregisteredLoginTag("unregisteredScreen")
    
    data object LogoTag : UnregisteredLoginTag("unregisteredLogo")
    
    data object TitleTag : UnregisteredLoginTag("unregisteredTitle")
    
    data object SubTitleTag : UnregisteredLoginTag("unregisteredSubtitle")
    
    data object NikInputTag : UnregisteredLoginTag("unregisteredNikInput")
    
    data object NikHelpTag : UnregisteredLoginTag("unregisteredNikHelp")
}
