package com.calnono.one.pl.login.ui.views

/**
 * Single-method callback with no arguments, invoked through onAction.
 */
interface SimpleCallback {
    fun onAction()
}
