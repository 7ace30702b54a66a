/*
 * Renders an alert bottom sheet as a centered, scrolling column built from an AlertData, where the
 * icon, title, subtitles, button group and checkbox each appear only when their field is non-null.
 * The checkbox value lives in a remembered AlertOutputData state that toggling replaces with a
 * copy. Each button click passes the output data read in the current composition to that button's
 * onClick and then calls onDismiss. shouldUseVerticalLayout picks renderButtonsVertical or
 * renderButtonsHorizontal, and both draw through renderAlertButton, which maps the alert button
 * type to a floating button type.
 */
package alert

import accessibility.hiddenForTalkBack as talkBackVisibility
import accessibility.tag as tagWithContentDescription
import accessibility.toAnnotatedString
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import alert.OneAlertOutputData as AlertOutputData
import app.common.view.isFontScalingEnabledComposable
import app.hyperlink.OneTextStyle
import app.resources5.ResourceIds2
import app.theme2.AppColorPalette
import com.calnono.one.components.view.bottomsheet.OneAlertButtonDirection
import com.calnono.one.components.view.bottomsheet.OneAlertButtonType
import com.calnono.one.components.view.button.OneFloatingButtonRegular
import com.calnono.one.components.view.button.OneFloatingButtonType
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import ui.resources2.DrawableIds

/**
 * Sections are emitted in code order, so the order of the blocks below is the top-to-bottom order
 * on screen, each separated by 16dp.
 */
@Composable
fun OneAlertBottomSheetCompose(
    data: AlertData,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    testTagSuffix: String? = null
) {
    // Appended to every test tag, so with a null suffix the icon tag becomes
    // "oneAlertBottomSheetIconGeneric".
    val suffix = testTagSuffix ?: "Generic"
    // Kept across recompositions and starting from AlertOutputData's default values. Toggling
    // stores a new copy, which triggers recomposition and hands the buttons the updated object.
    val outputData = remember { mutableStateOf(AlertOutputData()) }

    // background comes before padding, so the color also fills the 24dp side and bottom padding.
    // There is no top padding, and verticalScroll lets content taller than the sheet scroll.
    Column(
        modifier = modifier
            .background(AppColorPalette.color06)
            .padding(start = 24.dp, end = 24.dp, bottom = 24.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon value is converted with toInt() and used as a drawable resource id.
        data.icon?.let { icon ->
            Image(
                painter = painterResource(icon.toInt()),
                contentDescription = data.iconContentDescription,
                modifier = Modifier.tagWithContentDescription("oneAlertBottomSheetIcon$suffix")
            )
        }

        // A null titleFocusable means not focusable. Color.Unspecified leaves the color to the
        // style, and a null titleStyle falls back to the shared title style sized by fontScaling.
        data.title?.let { title ->
            Text(
                text = title.toAnnotatedString(),
                modifier = Modifier
                    .focusable(data.titleFocusable ?: false)
                    .tagWithContentDescription("oneAlertBottomSheetTitle$suffix", data.titleContentDescription),
                color = data.titleColor ?: Color.Unspecified,
                textAlign = TextAlign.Center,
                style = data.titleStyle ?: OneTextStyle.titleStyle(data.fontScaling)
            )
        }

        // Follows the same fallbacks as the title: not focusable, color from the style, and the
        // subtitle style scaled by fontScaling.
        data.subtitle?.let { subtitle ->
            Text(
                text = subtitle.toAnnotatedString(),
                modifier = Modifier
                    .focusable(data.subtitleFocusable ?: false)
                    .tagWithContentDescription("oneAlertBottomSheetSubtitle$suffix", data.subtitleContentDescription),
                color = data.subtitleColor ?: Color.Unspecified,
                textAlign = TextAlign.Center,
                style = data.subtitleStyle ?: OneTextStyle.subtitleStyle(data.fontScaling)
            )
        }

        // Unlike the title and subtitle, the content description is set in a semantics block only
        // when it is non-null, and the tag call receives no description.
        data.secondSubtitle?.let { secondSubtitle ->
            Text(
                text = secondSubtitle.toAnnotatedString(),
                modifier = Modifier
                    .focusable(data.secondSubtitleFocusable ?: false)
                    .semantics {
                        data.secondSubtitleContentDescription?.let {
                            contentDescription = it
                        }
                    }
                    .tagWithContentDescription("oneAlertBottomSheetSecondSubtitle$suffix"),
                color = data.secondSubtitleColor ?: Color.Unspecified,
                textAlign = TextAlign.Center,
                style = data.secondSubtitleStyle ?: OneTextStyle.secondSubtitleStyle(data.fontScaling)
            )
        }

        data.actionText?.let {
        }

        data.buttons?.let { buttonGroup ->
            val wrapContent = buttonGroup.buttons.size == 1 && !buttonGroup.buttons[0].fillWidth
            // Vertical wins when the system font scaling and data.fontScaling are both on, even if
            // HORIZONTAL was requested; otherwise the group's own direction decides.
            val layoutStyle = if (shouldUseVerticalLayout(
                    isFontScalingEnabledComposable() && data.fontScaling,
                    buttonGroup.direction
                )
            ) {
                OneAlertButtonDirection.VERTICAL
            } else {
                OneAlertButtonDirection.HORIZONTAL
            }

            when (layoutStyle) {
                OneAlertButtonDirection.HORIZONTAL -> {
                    renderButtonsHorizontal(
                        buttonGroup,
                        data,
                        outputData.value,
                        onDismiss,
                        wrapContent
                    )
                }

                OneAlertButtonDirection.VERTICAL -> {
                    renderButtonsVertical(
                        buttonGroup,
                        data,
                        outputData.value,
                        onDismiss,
                        wrapContent
                    )
                }
            }
        }

        data.checkBox?.let { checkBoxString ->
            val checked = outputData.value?.checkBoxChecked == true
            // The whole row is the toggle target. Its description joins checkBoxContentDescription
            // with the loaded checked or unchecked string, giving for example "<description>,
            // <checked text>", and it is recomputed after each toggle.
            Row(
                modifier = Modifier
                    .toggleable(
                        value = checked,
                        role = Role.Button,
                        onValueChange = { isChecked ->
                            outputData.value = outputData.value.copy(checkBoxChecked = isChecked)
                        }
                    )
                    .padding(8.dp)
                    .tagWithContentDescription(
                        tag = "oneAlertBottomSheetCheckBoxButton$suffix",
                        contentDescription = "${data.checkBoxContentDescription}, ${
                            StringLoader.getString(
                                if (checked) ResourceIds2.checkboxChecked
                                else ResourceIds2.checkboxUnchecked
                            )
                        }"
                    ),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null description here, together with the label hidden from TalkBack, leaves
                // the row's combined description as the only thing screen readers announce.
                Image(
                    painter = painterResource(if (checked) DrawableIds.checkBoxChecked else DrawableIds.checkBoxUnchecked),
                    contentDescription = null,
                    modifier = Modifier.tagWithContentDescription("oneAlertBottomSheetCheckBox$suffix")
                )

                Text(
                    text = checkBoxString.toAnnotatedString(),
                    modifier = Modifier
                        .tagWithContentDescription("oneAlertBottomSheetCheckBoxLabel$suffix")
                        .talkBackVisibility(),
                    style = OneTextStyle.checkBoxLabelStyle(data.fontScaling)
                )
            }
        }

    }
}

/**
 * The parameter passed as disableLongText is forwarded as fontScaling, and the modifier controls
 * the sizing. A null contentDescription falls back to the label text, and a null testTagSuffix
 * falls back to the index, so the second button is tagged "1".
 */
@Composable
private fun renderAlertButton(
    idx: Int,
    button: AlertButton,
    disableLongText: Boolean,
    onposLayerClick: () -> Unit,
    disableAutolSizeText: Modifier = Modifier
) {
    // Exhaustive over both types: RED maps to Primary and WHITE maps to Secondary.
    val buttonType = when (button.type) {
        OneAlertButtonType.RED -> OneFloatingButtonType.Primary
        OneAlertButtonType.WHITE -> OneFloatingButtonType.Secondary
    }

    OneFloatingButtonRegular(
        type = buttonType,
        labelTitle = button.text,
        clickAction = onposLayerClick,
        modifier = disableAutolSizeText,
        fullWidth = button.fillWidth,
        maxLines = button.titleMaxLines,
        fontScaling = disableLongText,
        customContentDescription = button.contentDescription ?: button.text.toString(),
        suffixIdTag = button.testTagSuffix ?: idx.toString()
    )
}

@Composable
private fun renderButtonsVertical(
    buttonGroup: AlertButtonGroup,
    data: AlertData,
    outputData: AlertOutputData,
    onDismiss: () -> Unit,
    wrapContent: Boolean
) {
    // Each button fills the column width unless wrapContent leaves a single button at its natural
    // size.
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        buttonGroup.buttons.forEachIndexed { index, button ->
            val modifier = if (wrapContent) Modifier else Modifier.fillMaxWidth()

            // The click handler runs onClick with the output data first and then onDismiss, so the
            // handler sees the checkbox value before the sheet closes.
            renderAlertButton(
                idx = index,
                button = button,
                disableLongText = data.fontScaling,
                onposLayerClick = {
                    button.onClick(outputData)
                    onDismiss()
                },
                disableAutolSizeText = modifier
            )
        }
    }
}

@Composable
private fun renderButtonsHorizontal(
    buttonGroup: AlertButtonGroup,
    data: AlertData,
    outputData: AlertOutputData,
    onDismiss: () -> Unit,
    wrapContent: Boolean
) {
    // weight(1f) splits the row evenly, so two buttons each take half of the width left after the
    // 16dp gap. wrapContent drops the weight for a lone non-filling button.
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        buttonGroup.buttons.forEachIndexed { index, button ->
            val modifier = if (wrapContent) Modifier else Modifier.weight(1f)

            renderAlertButton(
                idx = index,
                button = button,
                disableLongText = data.fontScaling,
                onposLayerClick = {
                    button.onClick(outputData)
                    onDismiss()
                },
                disableAutolSizeText = modifier
            )
        }
    }
}

/**
 * Returns true when either input asks for a vertical layout, so font scaling can force a stacked
 * layout but never force a horizontal one.
 */
private fun shouldUseVerticalLayout(
    isFontScalableTextEnabled: Boolean,
    buttonDirection: OneAlertButtonDirection
): Boolean {
    return isFontScalableTextEnabled || buttonDirection == OneAlertButtonDirection.VERTICAL
}
