package app.ui.card

import accessibility.plainToAnnotatedString
import accessibility.tag
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.ids3.IconKeys
import app.theme.text.FlameComposeTextStyle
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.AccessibleString
import com.calnono.flame.components.view.bar.ScopeBar
import theme.FlameTheme

/**
 * Renderiza um card de totalizador.
 *
 * @param modifier [Modifier] a ser aplicado ao card.
 * @param title [AnnotatedString] com o título do card.
 * @param accessibleValue [AccessibleString] com o valor para o título acessível.
 * @param subtitle [AnnotatedString] com o subtítulo opcional.
 * @param valueSubtitle [AnnotatedString] com o valor do subtítulo opcional.
 * @param barLeft [AnnotatedString] com o valor à esquerda da barra de progresso.
 * @param barRight [AnnotatedString] com o valor à direita da barra de progresso.
 * @param progress [Float] representando o progresso da barra.
 * @param barColor1 Cor da primeira seção da barra.
 * @param barColor2 Cor da segunda seção da barra.
 * @param barColor3 Cor da terceira seção da barra.
 * @param titleIcon Ícone opcional para o título.
 * @param subtitleIcon Ícone opcional para o subtítulo.
 * @param onCardClick Ação a ser executada ao clicar no card.
 * @param onHelpClick Ação a ser executada ao clicar no ícone de ajuda (se existir).
 * @param onBarClick Ação a ser executada ao clicar na barra de progresso (se definida).
 * @param hasBorder Indica se o card deve ter uma borda.
 * @param isAlternateStyle Estilo alternativo para as fontes.
 * @param testTag Tag de teste para identificação no espectro de UI testing.
 * @param theme Configuração do tema a ser utilizado.
 * @param resourceTag Tag de recurso opcional.
 * @param elevation Elevação opcional do card.
 */
@Composable
fun showTotalizatorCard(
    modifier: Modifier = Modifier,
    title: AnnotatedString,
    accessibleValue: AccessibleString,
    subtitle: AnnotatedString? = null,
    valueSubtitle: AnnotatedString? = null,
    barLeft: AnnotatedString? = null,
    barRight: AnnotatedString? = null,
    progress: Float = 0f,
    barColor1: Color? = null,
    barColor2: Color? = null,
    barColor3: Color? = null,
    titleIcon: FlameImage? = null,
    subtitleIcon: FlameImage? = null,
    onCardClick: (() -> Unit)? = null,
    onHelpClick: (() -> Unit)? = null,
    onBarClick: (() -> Unit)? = null,
    hasBorder: Boolean = true,
    isAlternateStyle: Boolean = true,
    testTag: String = "totalizatorCard",
    theme: FlameTheme = FlameConfigState.config,
    resourceTag: String? = null,
    elevation: Int = 0,
) {
    // A 1dp stroke in the theme border color. Null means the Surface draws no outline.
    val border = when (hasBorder) {
        true -> BorderStroke(1.dp, theme.color.borderColor)
        false -> null
    }
    // The Int is taken as dp, so 4 gives 4.dp. The default 0 leaves the card flat.
    val elevationValue = elevation.dp

    Surface(
        modifier = modifier
            .semantics(mergeDescendants = false) {
                // The Button role is set only when a card click callback exists.
                if (onCardClick != null) {
                    role = Role.Button
                }
                selected = false
            }
            .fillMaxWidth()
            .wrapContentSize()
            .clickable {
                // The card is clickable whether or not onCardClick is set. With a null callback
                // the click does nothing.
                onCardClick?.invoke()
            }
            .tag(testTag, resourceTag),
        border = border,
        elevation = elevationValue,
    ) {
        Column(
            modifier = Modifier.padding(theme.spacing.padding),
            verticalArrangement = Arrangement.spacedBy(theme.spacing.itemSpacing),
            horizontalAlignment = Alignment.Start,
        ) {
            // FlowRow moves the value onto the next line when the title and value do not fit side
            // by side.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalArrangement = Arrangement.Center
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(theme.spacing.textSpacing()),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    titleIcon?.let {
                        // The icon has a null content description, so it adds no accessibility
                        // label. The title text next to it carries the meaning.
                        Image(
                            painter = it.painter(),
                            contentDescription = null,
                            modifier = Modifier
                                .size(24.dp)
                                .tag(testTag + Constants.ICON_TITLE_TAG)
                        )
                    }
                    Text(
                        text = title,
                        modifier = Modifier
                            .tag(testTag + Constants.TITLE_TAG),
                        color = theme.color.titleColor(),
                        style = FlameComposeTextStyle.h4Bold(isAlternateStyle),
                    )
                }
                // The visible value always comes from displayString. The accessible text is set
                // separately in the semantics block below.
                Text(
                    text = accessibleValue.displayString,
                    modifier = Modifier
                        .semantics(mergeDescendants = false) {
                            // If accessibleString is null, the plain text of displayString is used
                            // instead, so this semantics property always gets a value.
                            contentDescription = accessibleValue.accessibleString
                                ?: accessibleValue.displayString.toString()
                        }
                        .tag(testTag + Constants.VALUE_TITLE_TAG),
                    color = theme.color.titleColor(),
                    style = FlameComposeTextStyle.h3Regular(isAlternateStyle),
                )
            }

            // The whole subtitle block depends on subtitle alone. When it is null, subtitleIcon,
            // onHelpClick and valueSubtitle have no effect, even if they are set.
            if (subtitle != null) {
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalArrangement = Arrangement.Center
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(theme.spacing.textSpacing()),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        subtitleIcon?.let {
                            Image(
                                painter = it.painter(),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(24.dp)
                                    .tag(testTag + Constants.ICON_SUBTITLE_TAG)
                            )
                        }

                        Text(
                            text = subtitle,
                            modifier = Modifier.tag(testTag + Constants.SUBTITLE_TAG),
                            color = theme.color.inactiveColor(),
                            style = FlameComposeTextStyle.bodyMediumRegular(isAlternateStyle)
                        )

                        // The help icon appears only when onHelpClick is provided. It has its own
                        // clickable, separate from the card's. ripple(false) draws an unbounded
                        // ripple.
                        if (onHelpClick != null) {
                            // This remember sits inside the onHelpClick check. Switching the
                            // callback between null and non-null creates or discards this
                            // interaction source.
                            val interactionSourceHelp = remember { MutableInteractionSource() }
                            Image(
                                painter = FlameImage.Resource(IconKeys.HELP).painter(),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(24.dp)
                                    .tag(testTag + Constants.ICON_HELP_TAG)
                                    .clickable(
                                        interactionSource = interactionSourceHelp,
                                        indication = ripple(false),
                                        onClick = { onHelpClick() }
                                    ),
                                colorFilter = ColorFilter.tint(theme.color.iconTint)
                            )
                        }
                    }

                    // A null valueSubtitle becomes empty text rather than dropping the Text, so
                    // its test tag is still present whenever the subtitle row is shown.
                    Text(
                        text = valueSubtitle ?: "".plainToAnnotatedString(),
                        modifier = Modifier.tag(testTag + Constants.VALUE_SUBTITLE_TAG),
                        color = theme.color.inactiveColor(),
                        style = FlameComposeTextStyle.bodyMediumRegular(isAlternateStyle)
                    )
                }
            }

            // The bar is drawn only when both barLeft and barRight are non-null. Otherwise
            // progress, the three bar colors and onBarClick are ignored.
            if (barLeft != null && barRight != null) {
                ScopeBar(
                    label = barLeft,
                    value = barRight,
                    progress = progress,
                    titleColor = barColor1,
                    valueColor = barColor2,
                    labelColor = barColor3,
                    onClick = onBarClick,
                    testTag = testTag + Constants.SCOPE_BAR_TAG
                )
            }
        }
    }
}

/**
 * These suffixes are appended to testTag to build child tags. For example, the default
 * "totalizatorCard" plus "_title" gives "totalizatorCard_title". Tests that look up these tags
 * depend on the exact strings.
 */
private object Constants {
    const val TITLE_TAG = "_title"
    const val VALUE_TITLE_TAG = "_valueTitle"
    const val VALUE_SUBTITLE_TAG = "_valueSubtitle"
    const val SUBTITLE_TAG = "_subtitle"
    const val ICON_HELP_TAG = "_iconHelp"
    const val ICON_TITLE_TAG = "_iconTitle"
    const val ICON_SUBTITLE_TAG = "_iconSubtitle"
    const val SCOPE_BAR_TAG = "_scopeBar"
}
