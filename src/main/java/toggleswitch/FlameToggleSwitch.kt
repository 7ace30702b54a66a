/*
 * Draws a 48 by 24 dp switch on a Canvas: a rounded track, a thumb circle whose centre animates
 * between the two ends, and a state icon painted over the thumb. The track and icon depend on both
 * decoration and data, while the thumb colour depends only on data. Accessibility text joins the
 * content description with a state-dependent toggle description. A semantics block separately sets
 * the stateOn or stateOff text. Clicks are wired only when onClick exists, and they report the
 * opposite state without changing data, so the caller must pass the new value back.
 */
package toggleswitch

import accessibility.clearSemanticsAndTag
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import app.ids3.IconKeys
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.throttleDefault
import com.calnono.flame.components.utils.joinAllSentences
import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchData
import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchDecoration
import theme.FlameTheme

/**
 * Un interruptor alterna entre dos estados.
 * Tiene 2 estados: Sin marcar y Marcado. Se puede controlar el estado independientemente del componente.
 *
 * @param data define el estado del interruptor
 * @param modifier del interruptor
 * @param decoration define el estado de la interacción del usuario.
 * @param accessibility clase que define los valores de accesibilidad
 * @param interaction contiene el callback onClick del interruptor
 * @param tag valor para las pruebas de UI
 * @param theme la configuración para el [toggle switch][FlameToggleSwitch]
 */
@Composable
fun FlameToggleSwitch(
    data: ToggleSwitchData,
    modifier: Modifier = Modifier,
    decoration: ToggleSwitchDecoration = ToggleSwitchDecoration.Enabled,
    accessibility: BaseToggleAccessibility = ToggleAccessibilityBuilder().build(),
    interaction: ToggleSwitchInteraction = ToggleSwitchInteractionHolder().createInteraction(),
    tag: String = "toggleSwitch",
    theme: FlameTheme = FlameConfigState.config,
) {
    // Only Enabled allows toggling; ReadyOnly and Disable both pass enabled = false to toggleable.
    val isEnabled = decoration == ToggleSwitchDecoration.Enabled
    val thumbBorder = 1.dp
    // A radius of 11 dp plus the 1 dp border gives a 24 dp thumb that matches the track height.
    val thumbRadius = 12.dp - thumbBorder
    val density = LocalDensity.current
    // The target centre x in px is 48 - 11 - 1 = 36 dp for ON and 11 + 1 = 12 dp for OFF, so the
    // thumb sits 12 dp from either end. The value animates whenever data changes.
    val xOffset = animateFloatAsState(
        with(density) {
            if (data == ToggleSwitchData.ON) {
                48.dp.minus(thumbRadius).minus(thumbBorder)
            } else {
                thumbRadius.plus(thumbBorder)
            }.toPx()
        },
        label = ""
    )
    // Picks one of six icons, one per decoration and data pair. There is no else branch, so every
    // combination must be listed.
    val painterIconId = when (decoration) {
        ToggleSwitchDecoration.Enabled -> when (data) {
            ToggleSwitchData.ON -> IconKeys.toggleOnEnabled
            ToggleSwitchData.OFF -> IconKeys.toggleOffEnabled
        }

        ToggleSwitchDecoration.ReadyOnly -> when (data) {
            ToggleSwitchData.ON -> IconKeys.toggleOnReadOnly
            ToggleSwitchData.OFF -> IconKeys.toggleOffReadOnly
        }

        ToggleSwitchDecoration.Disable -> when (data) {
            ToggleSwitchData.ON -> IconKeys.toggleOnDisabled
            ToggleSwitchData.OFF -> IconKeys.toggleOffDisabled
        }
    }
    val painter = rememberVectorPainter(
        ImageVector.vectorResource(painterIconId)
    )

    // The sealed base makes these two branches exhaustive. An object implementing both
    // subinterfaces matches the first branch.
    val stateDescription = when (accessibility) {
        is ToggleAccessibility -> accessibility.toggleDescription
        is ExtendedToggleAccessibility -> when (data) {
            ToggleSwitchData.ON -> accessibility.toggleDescriptionOn
            ToggleSwitchData.OFF -> accessibility.toggleDescriptionOff
        }
    }
    val contentDescription = accessibility.contentDescription

    // With the default accessibility argument both texts are empty, so joinAllSentences receives
    // two nulls.
    val contentDescriptionToUse = joinAllSentences(
        contentDescription.ifEmpty { null },
        stateDescription.ifEmpty { null }
    )

    var newModifier = modifier
        .clearSemanticsAndTag(tag, contentDescriptionToUse) {
            this.applyContentDescription(data, accessibility, this)
        }

    // Without onClick no toggleable modifier is added, so the switch is neither clickable nor
    // given the Switch role.
    if (interaction.onClick != null){
        val interactionSource = remember { MutableInteractionSource() }
        // indication = null draws no press feedback, and value reports on exactly when data is ON.
        newModifier = newModifier.then(
            Modifier
                .toggleable(
                    indication = null,
                    enabled = isEnabled,
                    role = Role.Switch,
                    value = data == ToggleSwitchData.ON,
                    interactionSource = interactionSource,
                    onValueChange = {
                        throttleDefault {
                            // Sends the opposite state, for example OFF when currently ON; the
                            // thumb moves only after the caller updates data.
                            when (data) {
                                ToggleSwitchData.ON -> {
                                    interaction.onClick?.invoke(ToggleSwitchData.OFF)
                                }

                                ToggleSwitchData.OFF -> {
                                    interaction.onClick?.invoke(ToggleSwitchData.ON)
                                }
                            }
                        }
                    }
                )
        )
    }

    Box(
        modifier = newModifier,
        contentAlignment = Alignment.Center
    ) {
        Canvas(modifier = modifier.size(48.dp, 24.dp)) {
            // In Enabled the track colour follows the state, while ReadyOnly and Disable use one
            // colour for both states. A 12 dp corner radius is half the height, which gives fully
            // rounded ends.
            drawRoundRect(
                color = when (decoration) {
                    ToggleSwitchDecoration.Enabled -> when (data) {
                        ToggleSwitchData.ON -> theme.decisionColors.toggleOn
                        ToggleSwitchData.OFF -> theme.decisionColors.toggleOff
                    }

                    ToggleSwitchDecoration.ReadyOnly -> theme.decisionColors.readOnly
                    ToggleSwitchDecoration.Disable -> theme.decisionColors.disabled
                },
                cornerRadius = CornerRadius(12.dp.toPx())
            )
            // Uses the state colour even when decoration is ReadyOnly or Disable.
            drawCircle(
                color = when (data) {
                    ToggleSwitchData.ON -> theme.decisionColors.toggleOn
                    ToggleSwitchData.OFF -> theme.decisionColors.toggleOff
                },
                radius = thumbRadius.toPx(),
                center = Offset(xOffset.value, size.height / 2)
            )
            // With the thumb at 36 dp, iconSize is 10 dp, so the icon's left edge lands at 36 - 10
            // - 1 = 25 dp and its top 1 dp down. The painter still draws at its intrinsic size.
            val iconSize = thumbRadius.minus(1.dp).toPx()
            val iconOffsetX = xOffset.value.minus(iconSize).minus(thumbBorder.toPx())
            val iconOffsetY = 1.dp.toPx()
            translate(
                left = iconOffsetX,
                top = iconOffsetY
            ) {
                with(painter) {
                    draw(size = painter.intrinsicSize)
                }
            }
        }
    }
}

/**
 * Writes the stateOn or stateOff text to the semantics parameter, which the call site passes as
 * the receiver itself.
 */
private fun SemanticsPropertyReceiver.applyContentDescription(
    data: ToggleSwitchData,
    accessibility: BaseToggleAccessibility,
    semantics: SemanticsPropertyReceiver
) {
    semantics.contentDescription =
        when (data) {
            ToggleSwitchData.ON -> accessibility.stateOnDescription
            ToggleSwitchData.OFF -> accessibility.stateOffDescription
        }
}
