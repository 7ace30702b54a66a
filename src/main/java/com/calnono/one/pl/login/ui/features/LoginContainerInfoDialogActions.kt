/*
 * Closed set of info dialog actions for the login container, holding the single object
 * LastAttempt, whose toString gives "LastAttempt".
 */
package com.calnono.one.pl.login.ui.features

import com.calnono.one.pl.login.ui.views.GenericInfoDialogAction

sealed class LoginContainerInfoDialogActions : GenericInfoDialogAction {
    data object LastAttempt : LoginContainerInfoDialogActions() {
        override fun toString(): String {
            return "LastAttempt"
        }
    }
}
