/*
 * Shows a FlameAlert whose main text comes from a string resource and whose link text is the given
 * plain string. It also forwards the modifier and decoration.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.compose.input

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.one.ui.compose.text.stringloader.StringLoader

@Composable
fun ShowAlert(
    modifier: Modifier = Modifier,
    messageId: Int,
    decoration: AlertDecoration,
    text: String
) {
    AlertDataBuilder().apply {
        // messageId must be a valid string resource id, because it is resolved during composition.
        setText(StringLoader.getString(resId = messageId))
        // The link text is wrapped unstyled, with no spans or annotations.
        setLinkText(AnnotatedString(text))
    }.build().let {
        FlameAlert(
            it,
            modifier = modifier,
            decoration = decoration
        )
    }
}
