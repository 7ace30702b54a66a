/*
 * Holds Compose lambdas that build a charge card's carousel content. lambda2 stacks three
 * containers in a column, and lambda3, lambda4 and lambda5 each fill a Box with a tagged label
 * Text and a tagged amount Text. lambda7 builds one carousel item whose content is lambda6.
 * lambda8 wraps lambda7 in a Surface, so rendering lambda8 shows the whole item.
 */
package cards.carousel

import accessibility.hiddenForTalkBack
import accessibility.tag
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.hyperlink.OneTextStyle
import app.resources5.ResourceIds
import app.theme2.AppColorPalette
import res.stringResource
import com.calnono.one.cards.ui.feature.home.carousel.UpdatePlasticCardAnimation
import com.calnono.one.cards.ui.feature.home.carousel.cardActions
import com.calnono.one.cards.ui.feature.home.carousel.cardCarouselColors
import com.calnono.one.cards.ui.feature.home.carousel.cardCarouselItem
import com.calnono.one.cards.ui.feature.home.carousel.rememberCardHelpers

object ChargeCardCarouselComposables {

    /**
     * lambda1 and lambda6 render the same chargeCardCoreContent with no scope receiver. Only
     * lambda6 is passed on, as the content of the item in lambda7.
     */
    val lambda1 = @Composable {
        chargeCardCoreContent()
    }

    @Suppress("LongMethod")
    val lambda2: @Composable ColumnScope.() -> Unit = {
        ChargeCardAmountAvailableContainer()
        ChargeCardLimitBusinessContainer()
        ChargeCardAtmLimitDayContainer()
    }

    /**
     * The tags let UI tests find each Text. Both Texts align to CenterStart of the enclosing Box.
     * Only the label sets a colour, Color08.
     */
    val lambda3: @Composable BoxScope.() -> Unit = {
        Text(
            modifier = Modifier
                .tag("cardsHomeChargeCardAmount")
                .align(Alignment.CenterStart),
            text = "",
            style = OneTextStyle.getAmountStyle(),
        )
        Text(
            modifier = Modifier
                .tag("cardsHome_label_spentMonth")
                .align(Alignment.CenterStart),
            text = stringResource(ResourceIds.LABEL_AMOUNT_SPENT_MONTH),
            style = OneTextStyle.getLabelStyle(),
            color = AppColorPalette.Color08,
        )
    }

    /**
     * The amount Text carries hiddenForTalkBack and the label does not.
     */
    val lambda4: @Composable BoxScope.() -> Unit = {
        Text(
            modifier = Modifier
                .tag("cardsHome_label_limitsCommercesDay"),
            text = stringResource(ResourceIds.TITLE_ATM_TOTAL_AVAILABLE_REMAINING),
            style = OneTextStyle.getLabelStyle(),
            color = AppColorPalette.Color08,
        )
        Text(
            modifier = Modifier
                .tag("cardsHomeLimitInBusinessAmount")
                .hiddenForTalkBack(),
            text = "",
            style = OneTextStyle.getLabelStyle(),
        )
    }

    /**
     * Unlike lambda4, the amount here has no hiddenForTalkBack. It is coloured Color12, which sets
     * it apart from the Color08 label.
     */
    val lambda5: @Composable BoxScope.() -> Unit = {
        Text(
            modifier = Modifier
                .tag("cardHome_label_atmLimitDay"),
            text = stringResource(ResourceIds.TITLE_ATM_DAY_AVAILABLE_REMAINING),
            style = OneTextStyle.getLabelStyle(),
            color = AppColorPalette.Color08,
        )
        Text(
            modifier = Modifier
                .tag("cardsHomeLimitAtmAmount"),
            text = "",
            style = OneTextStyle.getLabelStyle(),
            color = AppColorPalette.Color12,
        )
    }

    val lambda6 = @Composable {
        chargeCardCoreContent()
    }

    @Suppress("MagicNumber")
    val lambda7 = @Composable {
        // Colours, helpers and actions come from the shared carousel factories. index is fixed at
        // 0 and sampleItem is passed positionally. The item uses the NO_CLICK zoom animation type.
        cardCarouselItem(
            colors = cardCarouselColors(),
            helpers = rememberCardHelpers(),
            index = 0,
            sampleItem,
            animationType = UpdatePlasticCardAnimation.ZoomAnimationType.NO_CLICK,
            actions = cardActions(),
            content = lambda6,
        )
    }

    val lambda8 = @Composable {
        // Surface draws the material background and content colour behind the item built by
        // lambda7.
        Surface(content = lambda7)
    }
}
