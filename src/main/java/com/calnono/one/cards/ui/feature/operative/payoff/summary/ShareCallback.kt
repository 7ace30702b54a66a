/*
 * A single-method callback that receives the text to share, written as a fun interface so it can
 * be built from a lambda.
 */
package com.calnono.one.cards.ui.feature.operative.payoff.summary

fun interface ShareCallback {
    fun shareText(shareableText: String)
}
