/*
 * Pairs a label with optional composable content; toString prints both under the name Data.
 */
package com.calnono.one.gp.ui.feature.classic.section

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

data class DorteNorSectionItem(
    val label: AnnotatedString,
    val customContent: (@Composable () -> Unit)?
) {
    override fun toString(): String = "Data(label=$label, customContent=$customContent)"
}
