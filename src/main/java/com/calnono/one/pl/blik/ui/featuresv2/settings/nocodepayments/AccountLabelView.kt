/*
 * Declares a view callback that receives an account label to display.
 */
package com.calnono.one.pl.blik.ui.featuresv2.settings.nocodepayments

interface AccountLabelView {
    fun showAccountLabel(label: String)
}
