/*
 * Passes ActionLinkView's attributes straight to ActionLink under its parameter names; the only
 * logic is the choice of modifier.
 */
package com.calnono.flame.components.view.button

import accessibility.hiddenForAccessibility
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import theme.FlameTheme

/**
 * ActionLinkView's content: the [ActionLink] for the view's attributes. With
 * isAccessibilityEnabled false (importantForAccessibility off) the link is hidden from
 * accessibility services.
 */
@Composable
internal fun ActionLinkContent(
    modifier: Modifier = Modifier,
    buttonType: ActionLinkType,
    buttonEnabled: Boolean,
    buttonText: AnnotatedString,
    contentDescription: String?,
    isAccessibilityEnabled: Boolean,
    onClickLambda: () -> Unit,
    theme: FlameTheme,
    testtag: String,
    textAlign: TextAlign,
) {
    // The caller's modifier is kept in both branches, with hiddenForAccessibility only chained
    // after it, so any size, padding or tag the caller gave still applies.
    ActionLink(
        modifier = if (isAccessibilityEnabled) modifier else modifier.hiddenForAccessibility(),
        type = buttonType,
        enabled = buttonEnabled,
        text = buttonText,
        contentDescription = contentDescription,
        onClick = onClickLambda,
        theme = theme,
        testTag = testtag,
        textAlign = textAlign,
    )
}
