/*
 * Function object that hands a PDF failure to the fragment.
 */
package com.calnono.one.accounts.ui.feature.home

class PdfFailureCallback(private val fragment: AccountsHomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.onPdfFailure()
    }
}
