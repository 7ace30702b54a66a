/*
 * Picks how to draw a DorteNorOffer by its subtype: a GartaZa goes to GpGartaZaBanner with its
 * inner offer, and an RtoOffer goes to GpRtoWrapper with its inner offer and parts of the host.
 * The theme, tag, modifier and withPadding reach whichever branch runs.
 */
package garrivel

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dortenor.DorteNorOffer
import com.calnono.one.gp.ui.feature.classic.GpLanvoDexHost
import theme.FlameTheme

@Composable
public fun GpBasketOfferWrapper(
    theme: FlameTheme,
    gpOffer: DorteNorOffer,
    host: GpLanvoDexHost,
    onPrimaryAction: (DorteNorOffer.GartaZa) -> Unit,
    onSecondaryAction: (DorteNorOffer.GartaZa) -> Unit,
    tag: String,
    withPadding: Boolean,
    modifier: Modifier = Modifier,
    withClosure: Boolean = true,
): Unit {
    when (gpOffer) {
        is DorteNorOffer.GartaZa -> {
            // Both callbacks get the whole GartaZa rather than its inner offer, so callers
            // receive the same wrapper they passed in.
            GpGartaZaBanner(
                theme = theme,
                offer = gpOffer.offer,
                onPrimaryAction = {
                    onPrimaryAction(gpOffer)
                },
                tag = tag,
                modifier = modifier,
                onSecondaryAction = {
                    onSecondaryAction(gpOffer)
                },
                withPadding = withPadding,
            )
        }
        is DorteNorOffer.RtoOffer -> {
            // Only this branch reads the host, passing on its fragment, child fragment manager and
            // lanvoDexView. It is also the only branch that uses withClosure, so that flag has no
            // effect on a GartaZa offer.
            GpRtoWrapper(
                theme = theme,
                rtoOffer = gpOffer.offer,
                baseFragment = host.fragment,
                baseChildFragmentManager = host.childFragmentManager,
                tag = tag,
                modifier = modifier,
                withPadding = withPadding,
                withClosure = withClosure,
                lanvoDexView = host.lanvoDexView,
            )
        }
    }
}
