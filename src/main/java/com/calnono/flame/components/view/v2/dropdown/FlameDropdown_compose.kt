/*
 * Draws a read-only dropdown field in Compose. FlameDropdown turns the public decoration type and
 * data into an internal DropdownColors type and a matching helper message, then hands both to
 * CoreFlameDropdown. CoreFlameDropdown stacks an optional label and help-icon row, a clickable Row
 * that wraps the supplied field, and an optional helper message. The field is a disabled,
 * read-only BasicTextField whose decoration box comes from basicTextFieldDecorationBox. That box
 * places the leading icon, the value and the placeholder in a ConstraintLayout inside Material's
 * TextFieldDecorationBox, with an arrow icon that can be rotated. The internal type decides
 * colors, enabled state, placeholder visibility and arrow rotation throughout, and taps go only to
 * interaction.onClickAction.
 */
package com.calnono.flame.components.view.v2.dropdown

import com.calnono.flame.components.view.v2.dropdown.ActionExecutor as DropdownColors

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.ThrottledAction
import com.calnono.flame.components.view.v2.input.textinput.applyTextFieldBorder
import com.calnono.flame.components.view.v2.input.textinput.subcomponents.helpermessage.FlameHelperMessage
import com.calnono.flame.components.view.v2.input.textinput.subcomponents.helpermessage.HelperMessageAccessibility
import com.calnono.flame.components.view.v2.input.textinput.subcomponents.helpermessage.HelperMessageData
import com.calnono.flame.components.view.v2.input.textinput.subcomponents.helpermessage.HelperMessageDecoration
import com.calnono.flame.components.view.v2.input.textinput.subcomponents.helpermessage.HelperMessageState
import theme.FlameTheme
import accessibility.LocalTalkBackEnabled as LocalTalkbackEnabled
import accessibility.tag
import extensions.talkbackFocus
import accessibility.color as withColor
import accessibility.textAlign as withTextAlign
import app.ui.wrapper.FlameImage as FlameIcon
import resources.R

/**
 * Shared layout for the dropdown: a header row, then the caller's content inside one merged,
 * clickable semantic node, then a helper message. It reads only already-resolved values
 * (internalDecoration, helperData, decoration), so any mapping from public types must happen
 * before it is called.
 */
@Composable
private fun CoreFlameDropdown(
    modifier: Modifier = Modifier,
    accessibility: DropdownAccessibility = DropdownAccessibilityBuilder().build(),
    data: DropdownData,
    helperData: HelperMessageData,
    decoration: HelperMessageDecoration,
    internalDecoration: FlameDropdownInternalDecoration,
    interaction: FlameDropdownInteractionData = FlameDropdownInteractionBuilder().build(),
    testTag: String,
    theme: FlameTheme,
    content: @Composable () -> Unit
){
    val isTalkbackEnabled = LocalTalkbackEnabled.current
    val label = data.labelText
    val merged = modifier
        .tag(testTag)

    Column(modifier = merged) {
        // The header row and the spacing below it are skipped entirely when there is no label text
        // and help is off, so the field then starts at the top of the column.
        if(!label.isNullOrEmpty() || internalDecoration.isHelpEnabled) {
            // Holds the pixel height of the label's first line, filled in by onTextLayout. It
            // stays 0 until the label has been laid out, or for good when there is no label, and
            // in both cases the help icon gets no top padding.
            var labelLineHeight by remember { mutableFloatStateOf(0f) }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                if(!label.isNullOrEmpty()) {
                    Text(
                        modifier = Modifier
                            .weight(1f)
                            .tag(testTag + "_label")
                            .semantics {
                                // Talkback reads dropDownContentDescription when one is set and
                                // falls back to the visible label text otherwise.
                                this.contentDescription =
                                    accessibility.dropDownContentDescription ?: label
                            },
                        style = theme.typography.body(accessibility.fontScaling)
                            .withColor(internalDecoration.internalType.textColor(theme.colors)),
                        text = label,
                        onTextLayout = {
                            labelLineHeight = (it.getLineBottom(0) - it.getLineTop(0))
                        },
                    )
                }
                if(internalDecoration.isHelpEnabled)  {
                    val iconSize = theme.dimens.iconSize
                    Spacer(
                        modifier = Modifier
                            .width(theme.dimens.iconSpacing)
                    )
                    val density = LocalDensity.current
                    // The line height from onTextLayout is in pixels, so the icon size is turned
                    // into pixels before the two are compared.
                    val iconSizePx = with(density) { iconSize.toPx() }
                    // centers the help icon against the first line of the label
                    val alignModifier: Modifier = if (iconSizePx < labelLineHeight) {
                        // Half the height difference, turned back into dp. For example, a 60px
                        // line and a 48px icon at density 3 give (60 - 48) / 2 / 3 = 2dp of top
                        // padding.
                        Modifier.padding(top = ((labelLineHeight - iconSizePx) / 2 / density.density).dp)
                    } else {
                        Modifier
                    }
                    val iconModifier: Modifier = alignModifier
                        .size(iconSize)
                        .tag(testTag + "_iconHelp", accessibility.helpIconContentDescription)
                        .then(interaction.helpOnClick?.let {
                            Modifier.clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                enabled = true,
                                role = Role.Button,
                                onClick = ThrottledAction(450L, it)
                            )
                        } ?: Modifier.semantics(mergeDescendants = true) { role = Role.Button })

                    Icon(
                        modifier = iconModifier,
                        painter = FlameIcon.Resource(R.drawable.ic_help).painter(),
                        tint = theme.colors.helpIcon,
                        contentDescription = accessibility.helpIconContentDescription
                    )
                }
            }
            Spacer(modifier = Modifier
                .height(theme.dimens.spacing)
            )
        }
        // remember keeps whichever requester it saw on first composition. A different
        // interaction.focusRequester passed later is ignored while this composable stays in the
        // tree.
        val focusRequester = remember { interaction.focusRequester ?: FocusRequester() }
        Row (
            modifier = Modifier
                .semantics (mergeDescendants = true) {
                    role = Role.Button
                    (accessibility.dropDownStatusDescription
                        ?: data.textValue.text.ifEmpty { data.placeholderText })?.let {
                        contentDescription = it
                    }
                    accessibility.stateDescription?.let {
                        stateDescription = it
                    }
                }
                .then(if(isTalkbackEnabled) Modifier.focusable() else Modifier)
                .focusRequester(focusRequester)
                .clickable(
                    enabled = internalDecoration.internalType.isEnabled,
                    interactionSource = interaction.interactionSource,
                    indication = ripple(color = theme.palette.accent)
                ) { interaction.onClickAction?.invoke() }
        ) {
            content()
        }

        // A null or empty message hides both the spacer and the helper, whatever the type,
        // including Error and Success.
        val hasHelperMessage = !helperData.message.isNullOrEmpty()
        if(hasHelperMessage){
            Spacer(modifier = Modifier
                .height(theme.dimens.spacing))
            val accessibilityMessage = HelperMessageAccessibility(
                textContentDescription = accessibility.helperContentDescription ?: helperData.message,
                fontScaling = accessibility.fontScaling)
            FlameHelperMessage(
                accessibility = accessibilityMessage,
                data = helperData,
                decoration = decoration,
                testTag = testTag,
                theme = theme
            )
        }
    }
}

@Composable
fun FlameDropdown(
    data: DropdownData,
    modifier: Modifier = Modifier,
    accessibility: DropdownAccessibility = DropdownAccessibilityBuilder().build(),
    decoration: DropdownDecoration = DropdownDecorationBuilder().build(),
    interaction: FlameDropdownInteractionData = FlameDropdownInteractionBuilder().build(),
    testTag: String = "flameDropdown",
    theme: FlameTheme = FlameConfigState.config
) {
        // A Success type with empty text is shown as Error, so it takes the error icon, the
        // errorText message and the Error helper state. For example, text "" with Success gives
        // Error, while text "A" with Success keeps decoration.type.toInternalType().
        val dropdownType = when(data.textValue.text.isEmpty() && decoration.type == FlameDropdownType.Success){
            true-> DropdownColors.Error
            false-> decoration.type.toInternalType()
        }
    val internalDecoration = FlameDropdownInternalDecoration(
        internalType = dropdownType,
        isHelpEnabled = decoration.isHelpEnabled,
        isCenteredTextEnabled = decoration.isCenteredTextEnabled
    )
    // Each branch chooses the helper message and its icon: Error uses errorText with ic_error,
    // Success uses successText with ic_success, and every other type uses helperText with no icon.
    val helperData = when(internalDecoration.internalType) {
        is DropdownColors.Error -> {
            HelperMessageData(
                actualText = data.textValue.text,
                icon = FlameIcon.Resource(R.drawable.ic_error),
                message = data.errorText
            )
        }
        is DropdownColors.Success -> {
            HelperMessageData(
                actualText = data.textValue.text,
                icon = FlameIcon.Resource(R.drawable.ic_success),
                message = data.successText
            )
        }
        else -> {
            HelperMessageData(
                actualText = data.textValue.text,
                icon = null,
                message = data.helperText
            )
        }
    }

    // Types other than Error and Success pass their own helper text and counter colors to a
    // custom helper state.
    val finalHelpState = when(val internalType = internalDecoration.internalType) {
        is DropdownColors.Error -> {
            HelperMessageState.Error
        }
        is DropdownColors.Success -> {
            HelperMessageState.Success
        }
        else -> {
            // Only this branch reads colors from the internal type itself. Error and Success rely
            // on the fixed styling of their helper states.
            HelperMessageState.Helper(internalType.helperTextColor, internalType.counterColor)
        }
    }

    val helperMessageDecoration = HelperMessageDecoration(type = finalHelpState)

    CoreFlameDropdown(
        modifier = modifier,
        accessibility = accessibility,
        data = data,
        helperData = helperData,
        decoration = helperMessageDecoration,
        internalDecoration = internalDecoration,
        interaction = interaction,
        testTag = testTag,
        theme = theme
    ) {
        // decoration.modifier is applied to the inner text field, not to the outer column, which
        // gets the modifier parameter instead.
        val textFieldModifier = decoration.modifier
            .talkbackFocus()
            .applyTextFieldBorder(
                theme,
                internalDecoration.internalType.textFieldBorder(theme.colors),
                testTag
            )
        // No interaction is passed here, so the decoration box builds its own default interaction
        // data rather than using the one given to FlameDropdown.
        val decorationBox = basicTextFieldDecorationBox(
            accessibility = accessibility,
            value = data.textValue.text,
            data = data,
            decoration = decoration,
            internalDecoration = internalDecoration,
            testTag = testTag,
            theme = theme
        )
        // A caller-supplied textStyle factory takes the theme typography and font scaling, and the
        // body style is used when none is given.
        val baseStyle = decoration.textStyle?.invoke(theme.typography, accessibility.fontScaling)
            ?: theme.typography.body(accessibility.fontScaling)
        val textStyle = baseStyle
            .withColor(
                if (data.textValue.text.isEmpty()) {
                    internalDecoration.internalType.placeholderColor(theme.colors)
                } else {
                    internalDecoration.internalType.textColor(theme.colors)
                }
            )
            .withTextAlign(
                if (data.textValue.text.isNotEmpty() && decoration.isCenteredTextEnabled) {
                    TextAlign.Center
                } else {
                    TextAlign.Start
                }
            )

        BasicTextField(
            modifier = textFieldModifier,
            value = data.textValue,
            // read-only field: edits are ignored
            onValueChange = {},
            enabled = false,
            readOnly = true,
            textStyle = textStyle,
            visualTransformation = decoration.visualTransformation,
            cursorBrush = SolidColor(theme.palette.accent),
            decorationBox = decorationBox
        )
    }
}

/**
 * Builds the decorationBox lambda for BasicTextField. value is the text the field holds, and an
 * empty value is what switches layout and colors into placeholder mode.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun basicTextFieldDecorationBox(
    accessibility: DropdownAccessibility = DropdownAccessibilityBuilder().build(),
    value: String,
    data: DropdownData,
    decoration: DropdownDecoration,
    internalDecoration: FlameDropdownInternalDecoration,
    interaction: FlameDropdownInteractionData = FlameDropdownInteractionBuilder().build(),
    testTag: String,
    theme: FlameTheme
): @Composable (innerTextField: @Composable () -> Unit) -> Unit {
    // isPlaceholderDisplayed is computed each time the box is invoked, so it follows the value
    // captured when this lambda was built.
    return { innerTextField ->
        val isPlaceholderDisplayed = value.isEmpty()

        // Local composable used twice, as the inner text field and as Material's placeholder slot,
        // so both slots draw the same layout.
        @Composable
        fun InnerTextField() {
            ConstraintLayout(
                modifier = Modifier.fillMaxWidth()
            ) {
                val (leadingIconRef, spacerRef, placeholderRef, textRef) = createRefs()
                // The icon and its spacer are emitted only when leadingIcon exists. Without them
                // spacerRef has no constraints, which is why the links below check leadingIcon
                // before anchoring to spacerRef.end.
                data.leadingIcon?.let { leadingIcon ->
                    Image(
                        painter = leadingIcon.imageEnabled.painter(),
                        contentDescription = accessibility.leadingIconContentDescription,
                        modifier = Modifier
                            .size(theme.dimens.iconSize)
                            .constrainAs(leadingIconRef) {
                                start.linkTo(parent.start)
                                centerVerticallyTo(parent)
                            }
                            .tag(testTag + leadingIcon.testTag.orEmpty())
                    )
                    Spacer(
                        modifier = Modifier
                            .width(theme.dimens.spacing)
                            .constrainAs(spacerRef) {
                                start.linkTo(leadingIconRef.end)
                                centerVerticallyTo(parent)
                            }
                    )
                }

                Row(
                    modifier = Modifier.constrainAs(textRef) {
                        // The value row starts at the placeholder's start when the field is empty,
                        // after the spacer when there is a leading icon, and at the parent start
                        // otherwise. Its end is always the parent's end.
                        linkTo(
                            start = if (isPlaceholderDisplayed) {
                                placeholderRef.start
                            } else if (data.leadingIcon != null) {
                                spacerRef.end
                            } else {
                                parent.start
                            },
                            end = parent.end,
                            startMargin = if (decoration.isCenteredTextEnabled && !isPlaceholderDisplayed) {
                                theme.dimens.iconSize
                            } else {
                                0.dp
                            },
                            endMargin = if (decoration.isCenteredTextEnabled && data.leadingIcon != null) {
                                theme.dimens.iconSize
                            } else {
                                0.dp
                            }
                        )
                        // wrapContent lets linkTo center a centered value between its anchors. In
                        // every other case the row stretches across them.
                        width = if (decoration.isCenteredTextEnabled && !isPlaceholderDisplayed) {
                            Dimension.wrapContent
                        } else {
                            Dimension.fillToConstraints
                        }
                    }
                ) {
                    innerTextField()
                }

                val placeholderModifier = Modifier
                    .wrapContentSize()
                    .constrainAs(placeholderRef) {
                        // A centered placeholder sits in the middle of the layout. Otherwise it
                        // starts after the leading icon's spacer, or at the parent start.
                        if (decoration.isCenteredTextEnabled) {
                            centerTo(parent)
                        } else {
                            start.linkTo(if (data.leadingIcon != null) spacerRef.end else parent.start)
                        }
                        // This Text is Invisible while the field is empty, which keeps its bounds
                        // so the value row can anchor to placeholderRef.start. Once there is a
                        // value it is Gone and takes no space.
                        visibility = if (isPlaceholderDisplayed) Visibility.Invisible else Visibility.Gone
                    }
                    .tag(testTag + "_placeholder")
                // A type that is not enabled shows an empty placeholder, and a missing
                // placeholderText also becomes empty.
                val placeholderText = if (internalDecoration.internalType.isEnabled) data.placeholderText ?: "" else ""
                val placeholderStyle = decoration.textStyle?.invoke(theme.typography, accessibility.fontScaling)
                    ?: theme.typography.body(accessibility.fontScaling)
                Text(
                    text = placeholderText,
                    modifier = placeholderModifier,
                    style = placeholderStyle.withColor(internalDecoration.internalType.placeholderColor(theme.colors))
                )
            }
        }

        TextFieldDefaults.TextFieldDecorationBox(
            value = if (isPlaceholderDisplayed) data.placeholderText ?: "" else value,
            innerTextField = { InnerTextField() },
            enabled = internalDecoration.internalType.isEnabled,
            singleLine = true,
            visualTransformation = decoration.visualTransformation,
            interactionSource = interaction.interactionSource ?: remember { MutableInteractionSource() },
            placeholder = { InnerTextField() },
            leadingIcon = null,
            trailingIcon = {
                val rotated = internalDecoration.internalType.isRotated
                val rotation = if (rotated) 180f else 0f
                val iconModifier: Modifier = Modifier
                    .rotate(rotation)
                    .tag(testTag + "_icon")

                Icon(
                    modifier = iconModifier,
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_down),
                    contentDescription = "",
                    tint = when (internalDecoration.internalType) {
                        is DropdownColors.Disabled -> theme.colors.disabledIcon
                        is DropdownColors.ReadOnly -> theme.colors.readOnlyIcon
                        else -> FlameConfigState.config.palette.defaultIcon
                    }
                )
            },
            colors = TextFieldDefaults.textFieldColors(
                textColor = if (value.isEmpty() || internalDecoration.internalType.isMuted) {
                    theme.colors.mutedText
                } else {
                    theme.colors.primaryText
                },
                backgroundColor = internalDecoration.internalType.backgroundColor(theme.colors)
            ),
            contentPadding = TextFieldDefaults.textFieldWithoutLabelPadding(
                start = theme.dimens.horizontalPadding,
                top = decoration.verticalPadding(theme),
                end = theme.dimens.horizontalPadding,
                bottom = decoration.verticalPadding(theme)
            )
        )
    }
}
