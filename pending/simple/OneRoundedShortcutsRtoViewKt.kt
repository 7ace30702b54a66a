/*
 * Builds one horizontal row of rounded shortcuts from navigation options. Each option becomes
 * either a real-time offer shortcut, when its navigation is an RtoOfferNavigation with a matching
 * offer in offerList, or a plain rounded button bound to clickCallback. The number of options sets
 * a shared maximum item width and the row arrangement before any item is drawn. The outer box
 * carries the automation tag and, unless requestFocus is set, is made non-focusable. extraContent
 * runs only after the whole row.
 */
package simple

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import automation.nonFocusable
import accessibility.tag
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.shortcut.ShortcutRoundedButton
import com.calnono.one.common.GPLocation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.lanvodex.ui.RealTimeOfferView
import offers2.isRoundedBanner
import app.navigation8.RtoOfferNavigation
import app.lanvodex.SwapCarouselOffer
import app.lanvodex.ui2.RealTimeOfferShortcut
import app.shortcut.CommonOptionView
import shortcutoptions.toShortcutRoundedButtonData

@Composable
fun RoundedShortcutsRtoView(
    navigationOptions: List<Pair<InternalNavigation, CommonOptionView>>,
    requestFocus: Boolean,
    automationTag: String?,
    offerList: Map<GPLocation, SwapCarouselOffer>?,
    fragment: Fragment,
    fragmentManager: FragmentManager,
    offerListener: RealTimeOfferView.FeedBackListener,
    clickCallback: ((Int) -> Unit)?,
    automationLegacy: Boolean,
    extraContent: (() -> Unit)? = null
) {
    // The fewer shortcuts share the row, the wider each one may grow
    val shortcutCount = navigationOptions.size
    // Width cap per item: 1 or 2 options get the wide width plus its extra, 3 get the medium
    // width, and any other count, including 0 and 4 or more, gets the narrow width.
    val delta =
        if (shortcutCount == 1 || shortcutCount == 2)
            FlameConfigState.config.dimensions.wideShortcutWidth + FlameConfigState.config.dimensions.wideShortcutExtraWidth
        else if (shortcutCount == 3) FlameConfigState.config.dimensions.mediumShortcutWidth
        else FlameConfigState.config.dimensions.narrowShortcutWidth
    Box(
        modifier = Modifier
            .tag(testTag = automationTag)
            .then(
                if (requestFocus) {
                    Modifier
                } else {
                    Modifier.nonFocusable()
                }
            )
    ) {
        // More than two options spread out evenly; one or two stay grouped in the centre.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = FlameConfigState.config.dimensions.horizontalMargin,
                    end = FlameConfigState.config.dimensions.horizontalMargin,
                    bottom = FlameConfigState.config.dimensions.smallSpacing,
                ),
            horizontalArrangement =
                if (navigationOptions.size > 2) Arrangement.SpaceEvenly
                else Arrangement.Center,
        ) {
            // One modifier is shared by every slot, so all items get the same padding, width cap
            // and weight. The weight fills its share only with 4 or more options; with fewer,
            // items may stay narrower than their share, up to delta.
            val itemModifier = Modifier
                .padding(horizontal = FlameConfigState.config.dimensions.smallSpacing)
                .widthIn(min = 0.dp, max = delta)
                .weight(1f, fill = navigationOptions.size >= 4)
            navigationOptions.forEachIndexed { i, viewOptionWithRtoKeyPair ->
                if (viewOptionWithRtoKeyPair.first is RtoOfferNavigation) {
                    val rtoNavigation = viewOptionWithRtoKeyPair.first as RtoOfferNavigation
                    // Yields null when offerList is null or has no entry for this location.
                    val offerWithPosition = offerList?.get(rtoNavigation.rtoLocation)
                    val offer = offerWithPosition?.offer

                    // When no offer is found this slot draws nothing. Then fewer items appear than
                    // the count used for delta and the arrangement.
                    if (offerWithPosition != null && offer != null) {
                        Box(modifier = itemModifier) {
                            RealTimeOfferShortcut(
                                offer = offer,
                                modifier = Modifier
                                    .fillMaxWidth(),
                                position = offerWithPosition.position,
                                isRoundedOffer = offer.isRoundedBanner(),
                                fragment = fragment,
                                fragmentManager = fragmentManager,
                                listener = offerListener,
                                automationLegacy = automationLegacy,
                            )
                        }
                    }
                } else {
                    Box(modifier = itemModifier) {
                        // i is the index in the full navigationOptions list, offer entries
                        // included, so callers receive that position and not a count of buttons.
                        NoRtoShortcutRoundedButton(
                            i = i,
                            option = viewOptionWithRtoKeyPair.second,
                            shortcutRoundedModifier = Modifier
                                .fillMaxWidth(),
                            onClick = clickCallback,
                        )
                    }
                }
            }
        }
    }
    // Runs after the box, not inside the row, each time this function composes.
    extraContent?.invoke()
}

@Composable
private fun NoRtoShortcutRoundedButton(
    i: Int,
    option: CommonOptionView,
    shortcutRoundedModifier: Modifier,
    onClick: ((Int) -> Unit)?
) {
    val context = LocalContext.current
    // The button always receives a click lambda. When onClick is null, a tap does nothing.
    ShortcutRoundedButton(
        shortcutRoundedModifier,
        option.toShortcutRoundedButtonData(context, onClick = { onClick?.invoke(i) })
    )
}
