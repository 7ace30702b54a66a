/*
 * Draws a pill-shaped tappable button in three sizes, with optional leading and trailing icons, an
 * optional subtitle and a loading animation. PelmeTor works out the pressed-dependent colours, the
 * tag prefix and the click handling, then picks a layout from the ButtonSize subtype. Large and
 * Medium share one padded Row and one body builder, while Small builds its own Box and Row. Every
 * icon is drawn through the private Icon wrapper, and every text, icon and loader tag is the
 * resolved label plus a suffix.
 */
package com.calnono.flame.components.view.button

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState as FlameThemeConfig
import com.calnono.flame.components.utils.ThrottledAction
import accessibility.tag as accessibilityTag
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.draw.clip
import shape.buttonShape
import accessibility.tag as labelTag
import accessibility.toAnnotatedString
import app.ui.wrapper.FlameImage
import theme.FlameTheme
import app.theme.text.FlameComposeTextStyle as FlameTypography

/**
 * Builds the body shared by the Large and Medium buttons: an optional 32dp leading icon, a column
 * with the title and an optional description, then either the loader or a 24dp trailing icon. It
 * needs RowScope because the column takes a weight inside the Row from
 * CreateRowForMediumAndLargeLayout.
 */
@Composable
private fun RowScope.CreateContentForMediumAndLargeLayout(
    iconSource: ButtonIconSource,
    loading: PelmeTorLoader,
    colors: ButtonColors,
    buttonText: AnnotatedString,
    isEnabled: Boolean,
    buttonLabel: String,
    textColor: Color,
    isFullWidth: Boolean,
    description: AnnotatedString?,
    designSystem: FlameTheme
) {
    // When icon is null, neither the icon nor its 8dp gap is emitted, so the text column starts at
    // the row's padding.
    iconSource.icon?.let {

        Icon(
            icon = it,
            size = 32.dp,
            tag = "${buttonLabel}_iconLeft",
            tint = textColor
        )

        Spacer(modifier = Modifier.width(8.dp))
    }

    // Centred without a trailing icon; otherwise aligned according to the width mode
    val horizontalAlignment = when {
        iconSource.altIcon == null -> Alignment.CenterHorizontally
        // For example, with a trailing icon and fullWidth true the text sits at Start while the
        // weighted column pushes the trailing icon to the far edge; with fullWidth false the text
        // sits at End, next to the icon.
        isFullWidth -> Alignment.Start
        else -> Alignment.End
    }

    // The second argument of weight is fill: a full-width button makes the column fill its share
    // of the row, so the Start alignment shows; otherwise the column may take less than its share.
    Column(
        modifier = Modifier.weight(1f, isFullWidth),
        horizontalAlignment = horizontalAlignment
    ) {
        // Maps the column alignment onto TextAlign so wrapped lines line up the same way the
        // column places them; any alignment other than the first two falls to End.
        val textAlign = when (horizontalAlignment) {
            Alignment.CenterHorizontally -> TextAlign.Center
            Alignment.Start -> TextAlign.Start
            else -> TextAlign.End
        }

        Text(
            text = buttonText,
            modifier = Modifier.labelTag("${buttonLabel}_label"),
            color = textColor,
            textAlign = textAlign,
            style = FlameTypography.bodyLargeBold(isEnabled)
        )

        // Only Large passes a description; Medium always passes null, so the caption line appears
        // only on large buttons.
        description?.let {

            Text(
                text = it,
                modifier = Modifier.accessibilityTag("${buttonLabel}_info"),
                color = textColor,
                textAlign = textAlign,
                style = FlameTypography.captionRegular(isEnabled)
            )
        }
    }

    // The loader takes the trailing icon's place only while loading and when colors is not
    // PrimaryColors; otherwise altIcon is drawn even during loading. If animation is null, the
    // spacer is still emitted with nothing after it.
    if (loading.isLoading && (colors != ButtonColors.PrimaryColors)) {
        Spacer(modifier = Modifier.width(designSystem.spacing.medium))

        loading.animation?.invoke(colors, "${buttonLabel}_iconLoader")
    } else {
        iconSource.altIcon?.let {

            Spacer(modifier = Modifier.width(designSystem.spacing.medium))

            Icon(
                icon = it,
                size = 24.dp,
                tag = "${buttonLabel}_iconRight",
                tint = textColor
            )
        }
    }
}

/**
 * Passes the Large size itself as the icon source and forwards its subTitle as the description and
 * its fullWidth flag.
 */
@Composable
private fun CreateLargeContent(
    buttonSize: ButtonSize.Large,
    loading: PelmeTorLoader,
    colors: ButtonColors,
    buttonText: AnnotatedString,
    isEnabled: Boolean,
    buttonLabel: String,
    textColor: Color,
    designSystem: FlameTheme
) {
    CreateRowForMediumAndLargeLayout(designSystem) {
        CreateContentForMediumAndLargeLayout(
            iconSource = buttonSize,
            loading = loading,
            colors = colors,
            buttonText = buttonText,
            isEnabled = isEnabled,
            buttonLabel = buttonLabel,
            textColor = textColor,
            isFullWidth = buttonSize.fullWidth,
            description = buttonSize.subTitle,
            designSystem = designSystem
        )
    }
}

@Composable
private fun CreateMediumContent(
    buttonSize: ButtonSize.Medium,
    loading: PelmeTorLoader,
    colors: ButtonColors,
    buttonText: AnnotatedString,
    isEnabled: Boolean,
    buttonLabel: String,
    textColor: Color,
    designSystem: FlameTheme
) {
    CreateRowForMediumAndLargeLayout(designSystem) {
        // A Medium button with no trailing icon replaces its whole body with a centred loader
        // while loading, so the text and leading icon disappear. With altIcon set, it falls
        // through to the shared body, where the loader can replace only the trailing icon.
        if (loading.isLoading && buttonSize.altIcon == null) {
            // The weight with fill set to fullWidth keeps the loader centred across the whole
            // width of a full-width button.
            Box(
                modifier = Modifier.weight(1f, buttonSize.fullWidth),
                contentAlignment = Alignment.Center
            ) {
                loading.animation?.invoke(colors, "${buttonLabel}_iconLoader")
            }
        } else {
            CreateContentForMediumAndLargeLayout(
                iconSource = buttonSize,
                loading = loading,
                colors = colors,
                buttonText = buttonText,
                isEnabled = isEnabled,
                buttonLabel = buttonLabel,
                textColor = textColor,
                isFullWidth = buttonSize.fullWidth,
                description = null,
                designSystem = designSystem
            )
        }
    }
}

/**
 * Wraps the Large and Medium bodies in a Row padded by xLarge horizontally and medium vertically,
 * with its children centred on both axes.
 */
@Composable
private fun CreateRowForMediumAndLargeLayout(
    designSystem: FlameTheme,
    content: @Composable RowScope.() -> Unit
) {
    Row(
        modifier = Modifier
            .padding(
                horizontal = designSystem.spacing.xLarge,
                vertical = designSystem.spacing.medium
            )
            .wrapContentSize(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}

/**
 * The Small variant takes a CharSequence and converts it with toAnnotatedString. It uses tighter
 * padding, bodyMediumBold, small spacing and 24dp icons on both sides, with no description, and
 * its text is always centred.
 */
@Composable
private fun CreateSmallContent(
    buttonSize: ButtonSize.Small,
    loading: PelmeTorLoader,
    colors: ButtonColors,
    buttonText: CharSequence,
    isEnabled: Boolean,
    buttonLabel: String,
    textColor: Color,
    designSystem: FlameTheme
) {
    Box(
        modifier = Modifier
            .padding(
                horizontal = designSystem.spacing.large,
                vertical = designSystem.spacing.extraSmall
            )
            .wrapContentSize(),
        contentAlignment = Alignment.Center
    ) {
        // The else branch here never draws the loader, so a small button that has a trailing icon
        // shows its normal content while loading.
        if (loading.isLoading && buttonSize.altIcon == null) {
            loading.animation?.invoke(colors, "${buttonLabel}_iconLoader")
        } else {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                buttonSize.icon?.let {
                    Icon(
                        icon = it,
                        size = 24.dp,
                        tag = "${buttonLabel}_iconLeft",
                        tint = textColor
                    )

                    Spacer(modifier = Modifier.width(designSystem.spacing.small))
                }

                Text(
                    text = buttonText.toAnnotatedString(),
                    modifier = Modifier.accessibilityTag("${buttonLabel}_label"),
                    color = textColor,
                    textAlign = TextAlign.Center,
                    style = FlameTypography.bodyMediumBold(isEnabled)
                )

                buttonSize.altIcon?.let {
                    Spacer(modifier = Modifier.width(designSystem.spacing.small))

                    Icon(
                        icon = it,
                        size = 24.dp,
                        tag = "${buttonLabel}_iconRight",
                        tint = textColor
                    )
                }
            }
        }
    }
}

/**
 * Public entry point. Its defaults are: loader off, tag prefix "pelmeTor", a 450ms throttle and
 * the theme from FlameThemeConfig. isEnabled only chooses the text styles; whether a click is
 * accepted comes from isButtonEnabled.
 */
@Composable
fun PelmeTor(
    modifier: Modifier = Modifier,
    colors: ButtonColors.SchemeColors,
    buttonSize: ButtonSize,
    buttonText: AnnotatedString,
    loading: PelmeTorLoader = PelmeTorLoader(false, null),
    isEnabled: Boolean = false,
    contentDescription: String? = null,
    buttonLabel: String? = null,
    throttleTime: Long = 450L,
    designSystem: FlameTheme = FlameThemeConfig.getConfig(),
    onClick: () -> Unit
) {
    // The same remembered source is handed to clickable, so its press events drive isPressed
    // across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // Clicks are refused while loading, and also when colors equals PrimaryColors; for example,
    // loading true disables the button whatever the scheme.
    val isButtonEnabled =
        !loading.isLoading && (colors != ButtonColors.PrimaryColors)

    // Every child tag derives from this value, e.g. "pelmeTor_label", "pelmeTor_iconLeft",
    // "pelmeTor_iconLoader".
    val resolvedButtonLabel = buttonLabel ?: "pelmeTor"

    // The pressed content colour is used for the text, the icon tints and the loader's tag context
    // through colors.
    val contentColor =
        if (isPressed) colors.pressedContentColor(designSystem.color) else colors.contentColor(designSystem.color)

    // Picks the pressed or normal background lambda first, then resolves it against the theme
    // colours.
    val backgroundColor =
        (if (isPressed) colors.pressedBgColor else colors.bgColor).invoke(designSystem.color)

    // A full-width button ignores minWidth and fills its parent; any other button only gets a
    // floor of minWidth. The accessibility text falls back to the plain string of buttonText when
    // contentDescription is null.
    val finalModifier = modifier
        .semantics { selected = false }
        .heightIn(min = buttonSize.minHeight)
        .let { base ->
            if (buttonSize.fullWidth) base.fillMaxWidth()
            else base.widthIn(min = buttonSize.minWidth)
        }
        .semantics { role = Role.Button }
        .accessibilityTag(resolvedButtonLabel, contentDescription ?: buttonText.toString())
        .clip(buttonShape)
        .clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = isButtonEnabled,
            onClick = ThrottledAction(throttleTime, onClick)
        )

    Surface(
        modifier = finalModifier,
        shape = CircleShape,
        color = backgroundColor,
        elevation = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) 0.dp else 4.dp
    ) {
        // Smart casts hand each layout builder its own ButtonSize subtype, so it can read fields
        // such as subTitle.
        when (buttonSize) {
            is ButtonSize.Large -> CreateLargeContent(
                buttonSize, loading, colors, buttonText,
                isEnabled, resolvedButtonLabel, contentColor, designSystem
            )
            is ButtonSize.Medium -> CreateMediumContent(
                buttonSize, loading, colors, buttonText,
                isEnabled, resolvedButtonLabel, contentColor, designSystem
            )
            is ButtonSize.Small -> CreateSmallContent(
                buttonSize, loading, colors, buttonText,
                isEnabled, resolvedButtonLabel, contentColor, designSystem
            )
        }
    }
}

/**
 * Draws a painter at a fixed square size with a null contentDescription, so it adds no spoken
 * label of its own. ColorFilter.tint recolours the whole image to match the text colour, including
 * its pressed state.
 */
@Composable
private fun Icon(
    icon: FlameImage,
    size: Dp,
    tag: String,
    tint: Color,
    modifier: Modifier = Modifier
) {
    Image(
        painter = icon.painter,
        contentDescription = null,
        modifier = modifier
            .size(size)
            .accessibilityTag(tag),
        colorFilter = ColorFilter.tint(tint)
    )
}
