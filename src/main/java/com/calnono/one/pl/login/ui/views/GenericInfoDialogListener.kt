/*
 * Single-method callback that receives a GenericInfoDialogAction through onAction.
 */
package com.calnono.one.pl.login.ui.views

interface GenericInfoDialogListener {
    fun onAction(action: GenericInfoDialogAction)
}
