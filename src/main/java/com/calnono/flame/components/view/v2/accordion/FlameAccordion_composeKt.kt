/*
 * Renders an expandable section made of a clickable header row and a body that animates in and
 * out, with optional dividers above and below. FlameAccordion keeps the collapsed flag in
 * remembered state, seeded from the decoration. It passes TitleView a copy of the decoration
 * carrying that flag and a copy of the interaction with a wrapping click handler.
 * CollapsableContent gets the flag itself plus the caller's original decoration. For TalkBack, the
 * header exposes one combined description, and the body is either hidden or read as a single node,
 * with focus moved to it after opening.
 */
package com.calnono.flame.components.view.v2.accordion

import accordion.AccordionAccessibility
import accordion.AccordionData
import accordion.AccordionDecoration
import accordion.AccordionDecorationBuilder
import accordion.AccordionInteraction
import accordion.AccordionInteractionBuilder
import accordion.AccordionAccessibilityBuilder
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.AccessibilityUtils
import divider.FlameHorizontalDivider
import accessibility.LocalTalkBackEnabled
import accessibility.tag as automationId
import accessibility.hiddenForAccessibility as hideFromAccessibility
import kotlinx.coroutines.delay
import app.ids3.IconKeys
import theme.FlameTheme

/**
 * Contenido expandible con título clicable y control de plegado/desplegado.
 *
 * Soporta encabezado con icono y contador, plegado controlado (interno o externo vía
 * `forceClose`), cuerpo con texto y contenido custom, dividers opcionales y foco automático
 * al desplegar cuando TalkBack está activo.
 *
 * @param content Contenido del acordeón (título, counter, textContent, custom).
 * @param modifier Modificador Compose.
 * @param accessibility Configuración de etiquetas y foco. Por defecto vacía.
 * @param decoration Dividers, icono izquierdo y estado inicial. Por defecto vacía.
 * @param interaction Callback de clic y flags de plegado.
 * @param name Identificador usado como prefijo de las etiquetas de automatización.
 * @param theme Tema aplicable. Por defecto `FlameConfigState.config`.
 */
@Composable
fun FlameAccordion(
    content: AccordionData,
    modifier: Modifier = Modifier,
    accessibility: AccordionAccessibility = AccordionAccessibilityBuilder().build(),
    decoration: AccordionDecoration = AccordionDecorationBuilder().build(),
    interaction: AccordionInteraction = AccordionInteractionBuilder().build(),
    name: String = "accordion",
    theme: FlameTheme = FlameConfigState.config
) {
    // The remember has no key, so the initial value is read once. Later changes to
    // decoration.isCollapsed are ignored while this composable stays in composition.
    var isCollapsed by remember { mutableStateOf(decoration.isCollapsed) }

    // Cierra el acordeón cuando se fuerza el cierre desde fuera
    LaunchedEffect(interaction.forceClose) {
        // The effect reruns only when forceClose changes value, and it can only close, never
        // reopen. If forceClose stays true, the user can reopen the body, and it will not close
        // again until forceClose goes false and then true.
        if (interaction.forceClose) {
            isCollapsed = true
        }
    }

    // Rebuilt on every recomposition so that TitleView's chevron icon and state description follow
    // the internal flag rather than the caller's initial value.
    val updatedDecoration = AccordionDecorationBuilder(decoration).apply {
        setCollapsed(isCollapsed)
    }.build()

    // The replacement onClick is what the header row actually invokes, so toggling and the
    // caller's callback happen in a single click.
    val updatedInteraction = AccordionInteractionBuilder(interaction).apply {
        setOnClick {
            // When isCloseable is false, clicks still reach the caller but never change the flag,
            // so only forceClose can change it, and only to collapsed.
            if (interaction.isCloseable) {
                isCollapsed = !isCollapsed
            }
            // Calls the original interaction's callback, not the wrapped one, so the handler does
            // not invoke itself. It runs after the toggle.
            interaction.onClick?.invoke()
        }
    }.build()

    Column(
        modifier = modifier.automationId(name)
    ) {
        if (decoration.showDividerTop) {
            FlameHorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp),
                color = theme.colors.divider
            )
        }

        TitleView(
            accessibility = accessibility,
            content = content,
            decoration = updatedDecoration,
            interaction = updatedInteraction,
            name = name,
            theme = theme
        )

        // Visibility is driven by the isCollapsed argument. The decoration passed here is the
        // caller's original, which the focus effect inside reads.
        CollapsableContent(
            accessibility = accessibility,
            content = content,
            decoration = decoration,
            name = name,
            isCollapsed = isCollapsed,
            theme = theme
        )

        if (decoration.showDividerBottom) {
            FlameHorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp),
                color = theme.colors.divider
            )
        }
    }
}

/**
 * FlowRow in the header needs the experimental layout opt-in.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun TitleView(
    accessibility: AccordionAccessibility,
    content: AccordionData,
    decoration: AccordionDecoration,
    interaction: AccordionInteraction,
    name: String,
    theme: FlameTheme
) {
    // Custom descriptions take precedence over the visible texts. When both counter sources are
    // null, the counter part becomes an empty string.
    val titleLabel: CharSequence = accessibility.customLabelContentDescription ?: content.label
    val counters: CharSequence = accessibility.customCounterContentDescription ?: content.counter ?: ""

    // Descripción del estado según esté plegado o desplegado
    val ariaLabel = if (decoration.isCollapsed) {
        // ifEmpty { null } ?: "" turns both a null and an empty description into "", so the helper
        // always receives a non-null state text.
        accessibility.chevronFoldedContentDescription?.ifEmpty { null } ?: ""
    } else {
        accessibility.chevronUnfoldedContentDescription?.ifEmpty { null } ?: ""
    }

    val interactionSource = remember { MutableInteractionSource() }

    // TalkBack lee únicamente la descripción combinada del encabezado
    Row(
        modifier = Modifier
            .padding(theme.spacing.defaultSpacing())
            .focusable()
            .semantics {
                // The whole header row is announced as a button with a single description built
                // from title, counter and state.
                role = Role.Button
                contentDescription = AccessibilityUtils.buildContentDescription(titleLabel, counters, ariaLabel)
            }
            .clickable(interactionSource = interactionSource, indication = null) {
                interaction.onClick?.invoke()
            },
        verticalAlignment = if (AccessibilityUtils.shouldAlignTop()) Alignment.Top else Alignment.CenterVertically
    ) {
        // Weight 0.9f leaves the remaining width to the chevron icon. This inner row is hidden so
        // its texts are not read a second time after the header description.
        Row(
            modifier = Modifier
                .weight(0.9f)
                .hideFromAccessibility()
        ) {
            decoration.iconLeft?.let { iconLeft ->
                Image(
                    painter = iconLeft.painter,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = theme.spacing.small)
                        .size(theme.spacing.medium)
                        .automationId("${name}_iconLeft"),
                    colorFilter = iconLeft.colorFilter
                )
            }

            // FlowRow moves the counter onto the next line when the label and counter don't fit
            // side by side.
            FlowRow(horizontalArrangement = Arrangement.Start) {
                Text(
                    text = content.label,
                    modifier = Modifier
                        .padding(end = theme.spacing.small)
                        .automationId("${name}_label"),
                    style = theme.typography.label(true)
                )

                // The counter is hidden because its text, or its custom description, is already
                // part of the header description.
                content.counter?.let { text ->
                    Text(
                        text = text,
                        modifier = Modifier
                            .hideFromAccessibility()
                            .automationId("${name}_counter"),
                        style = theme.typography.counter(true)
                    )
                }
            }
        }

        // Icono derecha según el estado de plegado
        Icon(
            painter = painterResource(if (decoration.isCollapsed) IconKeys.ARROW_DOWN else IconKeys.ARROW_UP),
            contentDescription = null,
            modifier = Modifier.automationId("${name}_iconRight")
        )
    }
}

/**
 * Animates the body in and out according to isCollapsed and, with TalkBack on, requests focus on
 * the body once it has had time to expand.
 */
@Composable
private fun CollapsableContent(
    accessibility: AccordionAccessibility,
    content: AccordionData,
    decoration: AccordionDecoration,
    name: String,
    isCollapsed: Boolean,
    theme: FlameTheme
) {
    val isTalkBackEnabled = LocalTalkBackEnabled.current

    val focusRequester = remember { FocusRequester() }

    // Transitions are remembered without keys, so they are created once: 300 ms expand and
    // fade-in, 200 ms shrink and fade-out, both anchored to the top.
    val enterTransition = remember {
        expandVertically(animationSpec = tween(300), expandFrom = Alignment.Top) + fadeIn(animationSpec = tween(300))
    }
    val exitTransition = remember {
        shrinkVertically(animationSpec = tween(200), shrinkTowards = Alignment.Top) + fadeOut(animationSpec = tween(200))
    }

    // Con TalkBack activo, mueve el foco al contenido tras la animación de apertura
    LaunchedEffect(isTalkBackEnabled, decoration) {
        // Focus moves only when TalkBack is on, the decoration's flag says expanded and moving
        // focus is allowed. The 300 ms delay equals the enter animation length, so focus lands
        // after the body has grown.
        if (isTalkBackEnabled && !decoration.isCollapsed && accessibility.allowMoveFocus) {
            delay(300)
            focusRequester.requestFocus()
        }
    }

    // The content is composed only while visible or animating, so the focus requester has a target
    // only during that time.
    AnimatedVisibility(
        visible = !isCollapsed,
        enter = enterTransition,
        exit = exitTransition
    ) {
        // Sin descripción ni texto, el contenido se oculta a TalkBack; si no, se lee completo
        val semanticsModifier = if (accessibility.contentContentDescription == null && content.textContent == null) {
            // With no custom description and no text, the whole body is hidden from TalkBack,
            // custom content included.
            Modifier
                .semantics { isTraversalGroup = true }
                .hideFromAccessibility()
        } else {
            // Otherwise the body becomes one focusable node whose descendants merge. The custom
            // description wins, so a body with both a custom description and text reads only the
            // custom description.
            Modifier
                .focusable()
                .semantics(mergeDescendants = true) {
                    isTraversalGroup = true
                    val textContent = accessibility.contentContentDescription
                        ?: (content.textContent ?: "").toString()
                    contentDescription = textContent
                }
        }

        // focusRequester comes before the focusable in semanticsModifier so that requestFocus
        // reaches that focus target.
        Column(
            modifier = Modifier
                .focusRequester(focusRequester)
                .then(semanticsModifier)
        ) {
            // The text is hidden individually because the column's merged description already
            // reads it.
            content.textContent?.let { textContent ->
                Text(
                    text = textContent,
                    modifier = Modifier
                        .padding(
                            start = theme.spacing.defaultSpacing(),
                            end = theme.spacing.defaultSpacing(),
                            bottom = theme.spacing.medium
                        )
                        .automationId("${name}_text")
                        .hideFromAccessibility(),
                    style = theme.typography.body(true)
                )
            }

            // Custom content goes after the text, inside the same node, so it shares that node's
            // hidden or merged semantics.
            content.customContent?.invoke()
        }
    }
}
