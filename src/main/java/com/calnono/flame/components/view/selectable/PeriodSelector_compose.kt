package com.calnono.flame.components.view.selectable

import accessibility.tag
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import app.ids3.IconKeys
import app.theme.text.FlameComposeTextStyle
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.button.IconActionButton
import theme.FlameTheme

/**
 * A period label between a "previous" and a "next" oval button, as PeriodSelectorView and its
 * replay lambda (PeriodSelectorLambda) call it: each button takes its own action, content
 * description and state (size and colors). A null action leaves its button without effect.
 *
 * @param fontScaling picks the scaled text style for the label.
 * @param testTag prefix of the tags: "<testTag>_previous", "<testTag>_label", "<testTag>_next".
 */
@Composable
fun PeriodSelector(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    previousAction: (() -> Unit)? = SelectableDefaults2.emptyFirst,
    previousContentDescription: String = "",
    previousState: IconActionButtonState = SelectableDefaults2.defaultState,
    nextAction: (() -> Unit)? = SelectableDefaults2.emptySecond,
    nextContentDescription: String = "",
    nextState: IconActionButtonState = SelectableDefaults2.fallbackState,
    fontScaling: Boolean = false,
    theme: FlameTheme = SelectableDefaults2.defaultTheme,
    testTag: String = "periodSelector",
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .tag(testTag),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconActionButton(
            buttonColors = previousState.type,
            buttonSize = previousState.size,
            icon = FlameImage.Resource(IconKeys.iconLeft),
            onClick = { previousAction?.invoke() },
            contentDescription = previousContentDescription,
            flameTheme = theme,
            testTag = "${testTag}_previous"
        )
        Text(
            text = text,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = theme.spacing.small)
                .tag("${testTag}_label"),
            color = theme.color.textPrimary(),
            textAlign = TextAlign.Center,
            style = FlameComposeTextStyle.bodyLargeBold(fontScaling)
        )
        IconActionButton(
            buttonColors = nextState.type,
            buttonSize = nextState.size,
            icon = FlameImage.Resource(IconKeys.iconRight),
            onClick = { nextAction?.invoke() },
            contentDescription = nextContentDescription,
            flameTheme = theme,
            testTag = "${testTag}_next"
        )
    }
}
