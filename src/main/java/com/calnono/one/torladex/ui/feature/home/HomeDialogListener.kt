/*
 * Callback contract for a home dialog's info and retry actions.
 */
package com.calnono.one.torladex.ui.feature.home

interface HomeDialogListener {
    fun onInfoClicked()
    fun onRetry()
}
