/*
 * Builds the Compose content for a logout confirmation sheet and a helper that displays that
 * sheet. OneLogoutView stacks a centered title, an optional counter line and a row holding
 * StayButton and ExitButton. The onStay and onExit callbacks are handed unchanged to the two
 * buttons' onClick. presentLogoutSheet applies a standard sheet configuration with a close-button
 * description, shows the sheet through the given FragmentManager and returns the same instance so
 * calls can be chained.
 */
package com.calnono.one.pl.poland.lite.ui.feature.logout

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.Text
import androidx.fragment.app.FragmentManager
import com.calnono.flame.components.view.bottomsheet.BottomSheetType
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.ButtonStyle
import com.calnono.flame.components.view.button.FlameButton
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import resources.Plurals
import resources.Strings
import app.text3.toAnnotatedString
import com.dorrebex.android.toolkit.view.withTag
import colors.OneColor
import app.hyperlink.OneTextStyle
import app.bottomsheet2.BottomSheetConfig

/**
 * A negative counter hides the counter line entirely, while zero or any positive value shows it.
 */
@Composable
fun OneLogoutView(
    counter: Int,
    onStay: () -> Unit,
    onExit: () -> Unit
) {

    Column(
        modifier = Modifier
            .background(OneColor.background)
            .padding(bottom = 30.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(Strings.logoutTitle),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .focusable(true)
                .let { withTag(it, "exit_label_exitTheApplication") },
            fontSize = 18.sp,
            textAlign = TextAlign.Center,
            style = OneTextStyle.title(true)
        )
        // The gap depends on whether the counter is shown. With counter = 3 there are 16dp above
        // the counter text and 24dp below it, about 40dp of spacing in total. With counter = -1
        // only this single 26dp gap separates the title from the buttons.
        Spacer(Modifier.height(if (counter >= 0) 16.dp else 26.dp))
        if (counter >= 0) {
            // The counter is used twice here: once to pick the plural form and once as the number
            // substituted into the text, so the wording and the displayed figure always agree.
            Text(
                text = StringLoader.getQuantityString(
                    Plurals.logoutCounter,
                    counter,
                    arrayOf(StringReplacement.number().withInt(counter))
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .focusable(true)
                    .let { withTag(it, "exit_label_exitTheApplication_counter") },
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                style = OneTextStyle.body(true)
            )
            Spacer(Modifier.height(24.dp))
        }
        // Both buttons get weight 1f and split the row's width equally. The stay button's 16dp end
        // padding is applied after its weight, so the gap between the buttons comes out of the
        // stay button's half.
        Row {
            StayButton(
                onClick = onStay,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 16.dp)
            )
            ExitButton(
                onClick = onExit,
                modifier = Modifier.weight(1f)
            )
        }
    }
}

/**
 * Uses the Primary style, while ExitButton uses Secondary. Both buttons take their spoken
 * description from a string resource separate from their visible label.
 */
@Composable
fun StayButton(
    onClick: () -> Unit,
    modifier: Modifier
) {
    FlameButton(
        modifier = modifier,
        style = ButtonStyle.Primary,
        size = ButtonSize.Regular(),
        isBorderVisible = true,
        contentDescription = toAnnotatedString(stringResource(Strings.logoutStayDescription)),
        buttonText = stringResource(Strings.logoutStayLabel),
        buttonTag = "pelmeTor_logoutStay",
        onClick = onClick
    )
}

/**
 * Same structure as StayButton apart from the style, the strings and the tag, so layout changes
 * should be mirrored in both.
 */
@Composable
fun ExitButton(
    onClick: () -> Unit,
    modifier: Modifier
) {
    FlameButton(
        modifier = modifier,
        style = ButtonStyle.Secondary,
        size = ButtonSize.Regular(),
        isBorderVisible = true,
        contentDescription = toAnnotatedString(stringResource(Strings.logoutExitDescription)),
        buttonText = stringResource(Strings.logoutExitLabel),
        buttonTag = "pelmeTor_logoutExit",
        onClick = onClick
    )
}

/**
 * Configuration is applied before show is called. The fragment tag is the class's canonical name,
 * so every sheet presented through this helper shares that same tag. Returns the receiver itself
 * rather than a new sheet.
 */
fun LiteLogoutBottomSheet.presentLogoutSheet(
    fragmentManager: FragmentManager, closeContentDescription: String
): LiteLogoutBottomSheet {
    setConfig(
        BottomSheetConfig(
            type = BottomSheetType.Standard,
            contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                closeContentDescription = closeContentDescription
            )
        )
    )
    show(fragmentManager, LiteLogoutBottomSheet::class.java.canonicalName)
    return this
}
