package onboarding.components

import accessibility.hiddenForTalkBack
import accessibility.plainToAnnotatedString
import accessibility.tag
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.common.view.isFontScalingEnabledComposable
import app.hyperlink.OneTextStyle
import app.resources5.ResourceIds
import app.theme2.AppColorPalette
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.utils.SegmentedControlHelper
import com.calnono.flame.components.view.button.ActionLink
import com.calnono.flame.components.view.button.ActionLinkType
import com.calnono.flame.components.view.button.ButtonColors
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.PelmeTor
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import ui.resources2.DrawableIds

/**
 * Boton continuar para el onboarding.
 *
 * @param isSecondary si el boton es secundario o no.
 * @param onClick action del boton.
 */
@Composable
internal fun continueButton(
    isSecondary: Boolean,
    onClick: () -> Unit
) {
    val buttonColor = if (isSecondary) ButtonColors.SecondaryColors else ButtonColors.PrimaryColors
    // This stable tag identifies the continue button regardless of the translated text.
    val buttonId = "continue"
    val text = stringResource(ResourceIds.resourceIdContinue)

    PelmeTor(
        modifier = Modifier,
        colors = buttonColor,
        buttonSize = ButtonSize.Medium(),
        buttonText = text.plainToAnnotatedString(),
        rightIcon = null,
        isEnabled = true,
        contentDescription = text,
        buttonLabel = buttonId,
        action = onClick
    )
}

/**
 * Descripción a mostrar en cada pantalla.
 *
 * @param description texto de la descripción.
 * @param textStyle estilo del texto de la descripción.
 * @param paddingTop espacio arriba del texto.
 * @param paddingStart espacio a la izquierda del texto.
 * @param paddingEnd espacio a la derecha del texto.
 */
@Composable
internal fun descriptionText(
    description: AnnotatedString,
    textStyle: TextStyle = OneTextStyle.oneB300Regular(),
    paddingTop: Dp = 0.dp,
    paddingStart: Dp = 0.dp,
    paddingEnd: Dp = 0.dp,
) {
    Text(
        text = description,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = paddingTop,
                end = paddingEnd,
                start = paddingStart,
                bottom = 0.dp
            )
            .tag(tag = "onboarding_description", desc = description.text),
        style = textStyle,
        color = AppColorPalette.color08
    )
}

/**
 * Barra superior del onboarding.
 *
 * @param numberStep número del paso actual.
 * @param totalSteps número total de pasos.
 * @param showTopBarText si se debe mostrar la sombra bajo la barra superior.
 * @param onClick acción del botón "ahora no".
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun topBar(
    numberStep: Int,
    totalSteps: Int,
    onClick: () -> Unit = { },
    showTopBarText: Boolean = false
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // FlowRow lets the button drop below the label when a long translation or large font
        // leaves no room. Wrapped rows are 4dp apart.
        FlowRow(
            modifier = Modifier
                .background(AppColorPalette.color06)
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 18.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top),
            horizontalArrangement = if (numberStep > 0) Arrangement.SpaceBetween else Arrangement.End
        ) {
            topBarText(numberStep, totalSteps, onClick)
        }

        // The shadow goes directly under the bar and only appears when the flag is true.
        // componentStructure passes showTopShadow here.
        if (showTopBarText) {
            topShadowScrolling()
        }
    }
}

/**
 * Texto con el número de pasos y botón "ahora no" de la barra superior.
 *
 * @param numberStep número del paso actual.
 * @param totalSteps número total de pasos.
 * @param onClick acción del botón "ahora no".
 */
@Composable
private fun topBarText(
    numberStep: Int,
    totalSteps: Int,
    onClick: () -> Unit,
) {
    // With font scaling on, the label and button are stacked in a Column, so each always gets its
    // own line. Otherwise both go straight into the FlowRow, sit side by side, and wrap only when
    // they don't fit.
    if (isFontScalingEnabledComposable()) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (numberStep > 0) {
                val label = StringLoader.getString(
                    resId = ResourceIds.resourceIdSteps,
                    replacements = arrayOf(
                        StringReplacement.number().withInt(numberStep),
                        StringReplacement.number().withInt(totalSteps)
                    )
                )

                // This is hidden from TalkBack because the same text is announced through the
                // title's description in onboardingDescription.
                Text(
                    text = label,
                    modifier = Modifier
                        .tag(tag = "onboarding_label_steps")
                        .hiddenForTalkBack()
                        .padding(end = 8.dp),
                    style = OneTextStyle.labelStyle(),
                    textAlign = TextAlign.Start
                )
            }
            notNowButton(onClick)
        }
    } else {
        if (numberStep > 0) {
            val label = StringLoader.getString(
                resId = ResourceIds.resourceIdSteps,
                replacements = arrayOf(
                    StringReplacement.number().withInt(numberStep),
                    StringReplacement.number().withInt(totalSteps)
                )
            )

            Text(
                text = label,
                modifier = Modifier
                    .tag(tag = "onboarding_label_steps")
                    .hiddenForTalkBack()
                    .padding(end = 8.dp),
                style = OneTextStyle.labelStyle(),
                textAlign = TextAlign.Start
            )
        }
        notNowButton(onClick)
    }
}

/**
 * Título a mostrar en cada pantalla.
 *
 * @param modifier modificador.
 * @param title título a mostrar.
 * @param textAlign tipo de alineación del texto.
 * @param textStyle estilo de texto.
 */
@Composable
internal fun titleText(
    modifier: Modifier = Modifier,
    title: AnnotatedString,
    textAlign: TextAlign = TextAlign.Start,
    textStyle: TextStyle = OneTextStyle.oneH300Bold()
) {
    Text(
        text = title,
        modifier = modifier
            .tag(tag = "onboarding_title"),
        style = textStyle,
        color = AppColorPalette.color12,
        textAlign = textAlign
    )
}


/**
 * Composable principal a mostrar en cada pantalla.
 *
 * @param modifier modificador.
 * @param title título a mostrar.
 * @param description descripción a mostrar.
 * @param tag etiqueta del título.
 * @param textAlign tipo de alineación del texto.
 * @param textStyleTitle estilo del texto del título.
 * @param textStyleDescription estilo del texto de la descripción.
 * @param paddingTop espacio arriba del texto.
 * @param paddingStart espacio a la izquierda del texto.
 * @param paddingEnd espacio a la derecha del texto.
 * @param numberStep número del paso actual.
 * @param totalSteps número total de pasos.
 */
@Composable
internal fun onboardingDescription(
    modifier: Modifier = Modifier,
    title: Int,
    description: Int,
    tag: String,
    textAlign: TextAlign = TextAlign.Start,
    textStyleTitle: TextStyle = OneTextStyle.oneH300Bold(),
    textStyleDescription: TextStyle = OneTextStyle.oneB300Regular(),
    paddingTop: Dp = 16.dp,
    paddingStart: Dp = 0.dp,
    paddingEnd: Dp = 0.dp,
    numberStep: Int,
    totalSteps: Int
) {
    val titleString = StringLoader.getString(title)
    val descriptionString = StringLoader.getString(description)
    // This is built whatever numberStep is, because it only feeds the title's tag description. The
    // visible step label is drawn only when numberStep > 0.
    val steps = StringLoader.getString(
        resId = ResourceIds.resourceIdSteps,
        replacements = arrayOf(
            StringReplacement.number().withInt(numberStep),
            StringReplacement.number().withInt(totalSteps)
        )
    )
    Column(
        modifier = Modifier
            .padding(bottom = 16.dp)
            .background(AppColorPalette.color06),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        titleText(
            modifier = modifier
                .wrapContentHeight()
                .padding(start = paddingStart, end = paddingEnd)
                .tag(tag = tag, desc = "${titleString.text}.${steps.text}")
                .semantics {
                    // This marks the title as a heading, so screen reader users can jump between
                    // screens by headings.
                    heading()
                    // The title is read first because TalkBack reads lower traversal indices
                    // earlier and the default is 0. The "not now" button uses 100f, so it is read
                    // last. Both values are compared inside the traversal group set in
                    // componentStructure.
                    traversalIndex = -1f
                },
            title = titleString,
            textAlign = textAlign,
            textStyle = textStyleTitle
        )

        descriptionText(
            description = descriptionString,
            textStyle = textStyleDescription,
            paddingTop = paddingTop,
            paddingStart = paddingStart,
            paddingEnd = paddingEnd
        )
    }
}

/**
 * Botón "Anterior".
 *
 * @param onClick acción del botón.
 */
@Composable
private fun previousButton(onClick: () -> Unit) {
    // The "Anterior" text is loaded through StringLoader rather than stringResource, as with the
    // other links in this file.
    val text = StringLoader.getString(ResourceIds.resourceIdPrevious)
    Column(
        modifier = Modifier
            .wrapContentWidth()
            .fillMaxHeight()
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        ActionLink(
            type = ActionLinkType.LeftImageType(
                source = FlameImage.Resource(DrawableIds.drawablePrevious),
                isBold = true
            ),
            text = text,
            action = onClick,
            tag = "previous_button_actionLink"
        )
    }
}

/**
 * Barra inferior del onboarding.
 *
 * @param onPreviousClick acción del botón "Anterior".
 * @param onContinueClick acción del botón "Continuar".
 * @param isSecondary si el botón "continue" es secundario o no.
 * @param showBottomShadow flag que indica si hay que mostrar o no una sombra en la barra inferior.
 */
@Composable
internal fun bottomBar(
    onPreviousClick: () -> Unit,
    onContinueClick: () -> Unit,
    isSecondary: Boolean,
    showBottomShadow: Boolean = false
) {
    // The shadow is drawn above the bar and fades from transparent into grey toward the bar,
    // marking content scrolled beneath it.
    if (showBottomShadow) {
        bottomShadowScrolling()
    }
    // The expanded state is reported by the segmented control through onExpandedChange. It
    // switches the bar between a fixed-height row and a centered, unbounded-height layout.
    var isExpanded by remember {
        mutableStateOf(false)
    }

    SegmentedControlHelper.segmentedControl(
        onExpandedChange = { isExpanded = it },
        modifier = if (isExpanded) Modifier
            .fillMaxWidth()
            .wrapContentHeight(Alignment.Top, unbounded = true)
            .padding(vertical = 18.dp, horizontal = 24.dp)
            .background(AppColorPalette.color06)
        else Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(vertical = 18.dp, horizontal = 24.dp)
            .background(AppColorPalette.color06),
        horizontalArrangement = if (isExpanded) Arrangement.Center else Arrangement.SpaceBetween,
        verticalArrangement = Arrangement.Center,
        content = {
            previousButton(onPreviousClick)
            continueButton(isSecondary, onContinueClick)
        }
    )
}

/**
 * Botón "Ahora no".
 *
 * @param onClick acción del botón.
 */
@Composable
internal fun notNowButton(onClick: () -> Unit) {
    ActionLink(
        type = ActionLinkType.NoImageAltType(true),
        text = StringLoader.getString(ResourceIds.resourceIdNotNow),
        action = onClick,
        tag = "not_now_button_actionLink",
        modifier = Modifier.semantics {
            // A high index sends the button to the end of TalkBack's reading order, after the
            // title and step content.
            traversalIndex = 100f
        }
    )
}

/**
 * Sombra superior.
 *
 * @param alpha opacidad de la sombra.
 * @param height altura de la sombra.
 */
@Composable
internal fun topShadowScrolling(
    alpha: Float = 0.4f,
    height: Dp = 7.dp
) {
    // The gradient runs from grey at the top to transparent, so it fades downward from the top
    // bar.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .background(
                Brush.verticalGradient(
                    colors = listOf(
                        Color("FFD1D1D1".toLong(16)).copy(alpha = alpha),
                        Color.Transparent
                    )
                )
            )
    )
}

/**
 * Sombra inferior.
 *
 * @param alpha opacidad de la sombra.
 * @param height altura de la sombra.
 */
@Composable
internal fun bottomShadowScrolling(
    alpha: Float = 0.4f,
    height: Dp = 7.dp
) {
    // The colour order is the reverse of topShadowScrolling, so this shadow fades upward from the
    // bottom bar.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .background(
                Brush.verticalGradient(
                    colors = listOf(
                        Color.Transparent,
                        Color("FFD1D1D1".toLong(16)).copy(alpha = alpha),
                    )
                )
            )
    )
}

/**
 * Estructura del componente a mostrar en cada pantalla.
 *
 * @param showTopBar especifica si mostrar o no la barra superior con el número de pasos y el botón "ahora no".
 * @param showBottomBar especifica si mostrar o no la barra inferior con los botones "anterior" y "continuar'.
 * @param numberStep número del paso actual.
 * @param totalSteps número total de pasos.
 * @param onNotNowClick acción del botón "ahora no".
 * @param content composable principal.
 * @param onPreviousClick acción del botón "Anterior".
 * @param onNextClick acción del botón "Continuar".
 * @param isSecondary si el botón de "continuar" es secundario o no.
 * @param showTopShadow flag que indica si hay que mostrar o no una sombra en la barra superior.
 * @param showBottomShadow flag que indica si hay que mostrar o no una sombra en la barra inferior.
 */
@Composable
fun componentStructure(
    showTopBar: Boolean = false,
    showBottomBar: Boolean = false,
    numberStep: Int,
    totalSteps: Int,
    onNotNowClick: () -> Unit = { },
    content: @Composable () -> Unit,
    onPreviousClick: () -> Unit = { },
    onNextClick: () -> Unit = { },
    isSecondary: Boolean,
    showTopShadow: Boolean = false,
    showBottomShadow: Boolean = false
) {
    Column(
        modifier = Modifier
            .background(AppColorPalette.color06)
            .semantics {
                // This makes the whole screen one traversal group, so the traversalIndex values of
                // the title (-1) and the "not now" button (100) order its children.
                isTraversalGroup = true
            }
            .padding(top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        if (showTopBar) {
            topBar(numberStep, totalSteps, onNotNowClick, showTopShadow)
        }

        Column(
            modifier = Modifier
                .weight(1f)
                .background(AppColorPalette.color06),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start

        ) {
            content()
        }

        if (showBottomBar) {
            bottomBar(onPreviousClick, onNextClick, isSecondary, showBottomShadow)
        }
    }
}
