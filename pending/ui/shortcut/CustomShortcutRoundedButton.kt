/*
 * Renders one rounded shortcut button, picking between a real-time offer tile and the standard
 * design-system shortcut button. When the swap offer carries an offer, that offer is drawn with
 * the swap position and the fragment context. Otherwise the shortcut item's data, semantics,
 * interaction and design data feed the standard button.
 */
package ui.shortcut

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager as H_2
import app.lanvodex.SwapCarouselOffer
import app.lanvodex.ui2.RealTimeOfferShortcut
import offers2.hasRoundedItem
import shortcutgroup.ShortcutItem
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutRoundedButtonCompose as flameShortcutRoundedButtonCompose

@Composable
fun CustomShortcutRoundedButton(
    modifier: Modifier = Modifier,
    swapOffer: SwapCarouselOffer?,
    shortcut: ShortcutItem,
    fragment: Fragment?,
    fragmentHost: H_2?,
    isSelected: Boolean = true
) {

    // The fallback button is drawn when swapOffer or its offer is null. The rounded look comes
    // from hasRoundedItem for the given offer.
    swapOffer?.offer?.let { offer ->
        RealTimeOfferShortcut(
            offer = offer,
            currentRealTimeOfferId = null,
            modifier = modifier,
            position = swapOffer.position,
            rounded = hasRoundedItem(offer),
            fragment = fragment,
            fragmentHost = fragmentHost,
            isSelected = isSelected
        )
    } ?: flameShortcutRoundedButtonCompose(
        data = shortcut.data,
        modifier = modifier,
        semanticData = shortcut.semanticData,
        interactionData = shortcut.interaction,
        designData = shortcut.accessibility
    )
}
