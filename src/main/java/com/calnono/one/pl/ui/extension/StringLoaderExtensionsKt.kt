/*
 * Builds descriptive strings by joining localized text: a transactions-title prefix with a given
 * title, or a given text followed by the opens-external-window notice.
 */
package com.calnono.one.pl.ui.extension

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2

fun LocalizedStrings.getTitleDescription(@StringRes title: Int): String {
    val transactionsTitle = getString(ResourceIds2.transactionsTitle)
    val titleValue = getString(title)
    // For ids resolving to "Transactions" and "Card", the result is "Transactions: Card".
    return "$transactionsTitle: $titleValue"
}

@Composable
fun getWindowOpeningButtonContentDescription(@StringRes text: Int): String {
    val textValue = StringLoader.getString(text)
    val opensExternalWindow = StringLoader.getString(ResourceIds2.opensExternalWindow)

    return "$textValue, $opensExternalWindow"
}

fun LocalizedStrings.getCombinedDescription(@StringRes text: Int): String {
    val textValue = getString(text)
    val opensExternalWindow = getString(ResourceIds2.opensExternalWindow)

    return "$textValue, $opensExternalWindow"
}
