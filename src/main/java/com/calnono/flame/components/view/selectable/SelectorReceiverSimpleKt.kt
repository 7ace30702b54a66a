package com.calnono.flame.components.view.selectable

import accessibility.flameBorder
import accessibility.tag
import accessibility.tagWithDescription
import accessibility.withFontSize
import accessibility.withTextAlign
import android.os.SystemClock
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.avatar.ProfileAvatar
import app.avatar.ProfileAvatarBorder
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.ClickThrottleState
import theme.FlameTheme
import app.theme.text.FlameComposeTextStyle
import app.ui.wrapper.FlameImage
import app.ui.spacing.Spacing
import androidx.compose.ui.unit.Dp

/**
 * When enabled is true, maxLines and overflow are ignored, and the title gets unlimited lines and
 * Clip. The caller passes isChecked as enabled, so isChecked also picks the text style.
 */
@Composable
private fun Alias(
    label: AnnotatedString,
    enabled: Boolean,
    model: FlameTheme,
    maxLines: Int,
    overflow: TextOverflow,
    tag: String
) {
    val style = FlameComposeTextStyle.h4Regular(enabled).withTextAlign(TextAlign.Center)

    // The color comes from the theme's decision color and does not depend on enabled.
    Text(
        text = label,
        modifier = Modifier.tag("${tag}_label"),
        color = model.decision.colors.textColor(),
        maxLines = Int.MAX_VALUE.takeIf { enabled } ?: maxLines,
        overflow = TextOverflow.Clip.takeIf { enabled } ?: overflow,
        style = style
    )
}

@Composable
private fun IconStart(
    icon: FlameImage?,
    model: FlameTheme,
    tag: String,
    iconColor: Color?
) {
    // When icon is null, nothing is drawn. When no color is given, the tint is Unspecified, which
    // keeps the painter's own colors.
    icon?.let {
        Icon(
            it.painter(), contentDescription = null,
            modifier = Modifier
                .padding(
                    top = model.spacing.small,
                    start = model.spacing.small
                )
                .size(16.dp)
                .tag("${tag}_icon"), tint = iconColor ?: Color.Unspecified
        )
    }
}

@Composable
private fun ImageBottom(
    image: FlameImage?,
    model: FlameTheme,
    tag: String,
    imageColor: Color?
) {
    // When imageColor is null, no color filter is applied and the image keeps its own colors.
    if (image != null) {
        Image(
            image.painter(), contentDescription = null,
            modifier = Modifier
                .height(model.spacing.selectorImageHeight)
                .padding(start = 12.dp)
                .tag("${tag}_image"), colorFilter = imageColor?.let { ColorFilter.tint(it) }
        )
    }
}

@Composable
private fun Info(
    info: AnnotatedString,
    enabled: Boolean,
    model: FlameTheme,
    tag: String
) {
    // Updated with the number of lines of the last text layout.
    var lineCount by remember { mutableIntStateOf(1) }

    // The font size is fixed at 20.sp, overriding the caption size.
    val style = FlameComposeTextStyle.captionRegular(enabled)
        .withFontSize(20.sp)
        .withTextAlign(TextAlign.Center)

    Text(
        text = info,
        modifier = Modifier.tag("${tag}_info"),
        color = model.decision.colors.textColor(),
        onTextLayout = { lineCount = it.lineCount },
        style = style
    )

}

/**
 * Crea un receiver simple seleccionable.
 *
 * @param modifier modificador del contenedor.
 * @param selected indica si el receiver se encuentra seleccionado.
 * @param icon imagen que se muestra en la esquina superior cuando el receiver está seleccionado.
 * @param title define el titulo del receiver.
 * @param subtitle define el subtitulo del receiver.
 * @param maxLines número máximo de líneas del título.
 * @param overflow tratamiento del título cuando no cabe en [maxLines].
 * @param endIcon imagen que se muestra junto al subtitulo.
 * @param imageColor tinte de [endIcon].
 * @param avatarIcon imagen del avatar.
 * @param avatarBackgroundColor color del avatar.
 * @param avatarIconColor tinte de [avatarIcon].
 * @param startIcon icono que se muestra al inicio del receiver.
 * @param iconColor tinte de [startIcon].
 * @param label prefijo de las etiquetas de automatización.
 * @param isChecked si es true, el título se muestra sin límite de líneas.
 * @param width controla el tiempo por el cual se puede seleccionar nuevamente un elemento.
 * @param description agrega una breve descripcion al receiver; por defecto se usan el titulo y el subtitulo.
 * @param colors sobreescribe el tema general del diseño principal.
 * @param indeterminate si es true el receiver es seleccionable; si no, se comporta como un botón.
 * @param shape descripciones de estado para accesibilidad.
 * @param onValueChange recibe el nuevo estado de selección.
 **/
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SelectorReceiverSimple(
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    icon: FlameImage = FlameImage.Resource(SelectableDimens.resId),
    title: AnnotatedString,
    subtitle: AnnotatedString,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    endIcon: FlameImage?,
    imageColor: Color? = null,
    avatarIcon: FlameImage? = null,
    avatarBackgroundColor: Color? = null,
    avatarIconColor: Color? = null,
    startIcon: FlameImage? = null,
    iconColor: Color? = null,
    label: String = "selectorReceiverSimple",
    isChecked: Boolean = false,
    width: Long = 450,
    description: String? = null,
    colors: FlameTheme = FlameConfigState.config,
    indeterminate: Boolean = true,
    shape: SelectorReceiverAccessibility = SelectorReceiverAccessibility(),
    onValueChange: ((Boolean) -> Unit)? = null
) {
    // Modifier order matters here. The outer padding comes before the click, border and background
    // modifiers, so the touch area and the painted card both sit inside that padding.
    Box(
        modifier = modifier
            .width(136.dp)
            .defaultMinSize(minHeight = 148.dp)
            .padding(colors.spacing.outerSpacing)
            .then(
                if (indeterminate) {
                    // The receiver never stores its own selection. It reports !selected and shows
                    // the new state only once the caller passes back an updated selected. The
                    // selectable branch uses no ripple (indication = null).
                    Modifier
                        .selectable(
                            selected = selected,
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {
                                if (SystemClock.elapsedRealtime() - ClickThrottleState.lastTime > (ClickThrottleState.lastInterval
                                        ?: width)
                                ) {
                                    // lastTime is refreshed on every tap, even when the tap is
                                    // dropped, so repeated fast taps keep pushing the lock
                                    // forward. For example, with width = 450, taps at 1000, 1300
                                    // and 1700 ms give gaps of 300 and 400, and both later taps
                                    // are ignored. ClickThrottleState is read and written
                                    // statically, so one tap blocks taps on every component that
                                    // uses it. When lastInterval is set, it replaces width.
                                    onValueChange?.invoke(!selected)
                                }
                                ClickThrottleState.lastTime = SystemClock.elapsedRealtime()
                            }
                        )
                        .semantics {
                            // When a description in shape is null, stateDescription becomes an
                            // empty string.
                            stateDescription = if (selected) {
                                shape.stateSelectedDescription ?: ""
                            } else {
                                shape.stateUnselectedDescription ?: ""
                            }
                        }
                } else {
                    // In this branch there is no selected semantics. The element is exposed only
                    // as a button, and it still reports !selected through onValueChange.
                    Modifier
                        .clickable(
                            onClick = {
                                if (SystemClock.elapsedRealtime() - ClickThrottleState.lastTime > (ClickThrottleState.lastInterval
                                        ?: width)
                                ) {
                                    onValueChange?.invoke(!selected)
                                }
                                ClickThrottleState.lastTime = SystemClock.elapsedRealtime()
                            }
                        )
                        .semantics {
                            role = Role.Button
                        }
                }
            )
            .then(
                Modifier
                    .flameBorder(
                        ColorElevation.Selected(colors).border.takeIf { selected }
                            ?: ColorElevation.DefaultStyle(colors).border,
                        colors.borderRadius.sizeBorderRadius03
                    )
                    .background(
                        color = ColorElevation.Selected(colors).color.takeIf { selected }
                            ?: ColorElevation.DefaultStyle(colors).color,
                        shape = RoundedCornerShape(colors.spacing.small)
                    )
            )
            .tagWithDescription(
                label,
                description ?: "${title.text} ${subtitle.text}"
            )
    ) {
        IconStart(startIcon, colors, label, iconColor)

        Column(
            modifier = modifier.padding(colors.spacing.innerSpacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title doubles as the source of the avatar's initials. The border has zero width,
            // so no outline is drawn.
            ProfileAvatar(
                background = avatarBackgroundColor,
                border = ProfileAvatarBorder.CustomBorder(BorderStroke(0.dp, Color.Unspecified), false),
                image = avatarIcon,
                imageTint = avatarIconColor,
                initials = title,
                enableShadow = false,
                resourceId = "${label}_avatar"
            )

            Spacer(modifier = Modifier.height(colors.spacing.small))

            // isChecked is passed as the enabled flag, so it controls both the line limit and the
            // style.
            Alias(title, isChecked, colors, maxLines, overflow, label)

            Spacer(modifier = Modifier.height(colors.spacing.small))

            // If the subtitle fills the width, the end icon wraps onto the next row.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalArrangement = Arrangement.Bottom
            ) {
                Info(subtitle, isChecked, colors, label)
                ImageBottom(endIcon, colors, label, imageColor)
            }
        }

        // The badge is drawn last, so it sits above the column. The offset of 6dp right and 6dp up
        // makes it overhang the top-end corner.
        if (selected) {
            Image(
                icon.painter(), contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(6.dp, (-6).dp)
                    .size(16.dp)
                    .tag("${label}_badge")
            )
        }
    }
}

/** The height of the receiver's end image: 16dp, the size of its other icons. */
private val Spacing.selectorImageHeight: Dp
    get() = sizeSpacing04
