/*
 * Function object that tells the fragment a PDF was generated.
 */
package com.calnono.one.accounts.ui.feature.home

internal class PdfGeneratedCallback(private val fragment: AccountsHomeFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.onPdfGenerated()
    }
}
