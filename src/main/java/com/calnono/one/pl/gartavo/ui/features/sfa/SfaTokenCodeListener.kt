/*
 * Callback interface for receiving a verification token code as a string.
 */
package com.calnono.one.pl.gartavo.ui.features.sfa

interface SfaTokenCodeListener {
    fun onTokenCodeReceived(tokenCode: String)
}
