/*
 * Shows a real-time offer by putting a new fragment into the host screen's bottom-sheet or
 * interstitial container, replacing any fragment already there. Each show method creates the
 * fragment from the offer id and sets its listener and offer fields before the transaction is
 * committed. The container ids are read from LanvoDexViewIds on every access.
 */
package offers3

import androidx.fragment.app.FragmentManager
import injection.config.AppScope
import app.lanvodex.RealTimeOffer
import app.lanvodex.Render
import com.calnono.one.lanvodex.ui.RealTimeOfferView
import com.calnono.one.lanvodex.ui.LanvoDexViewIds
import com.calnono.one.lanvodex.ui.feature.bottomsheet.BottomSheetInterstitialFragment
import com.calnono.one.lanvodex.ui.feature.interstitial.RealTimeOfferInterstitialFragment
import com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(scope = AppScope::class)
class RealTimeOfferNavigator {
    val bottomSheetContainerId: Int
        get() = LanvoDexViewIds.bottomSheetContent

    val interstitialContainerId: Int
        get() = LanvoDexViewIds.interstitialContainer

    fun showBottomSheet(
        supportFragmentManager: FragmentManager,
        offer: RealTimeOffer,
        callback: RealTimeOfferView.FeedBackListener,
        onCloseCallback: (RealTimeOffer, Render) -> Unit,
        showCloseButton: () -> Unit
    ) {
        // The fields are set inside apply before commit. commit runs later and asynchronously, so
        // the fragment already has its listener, offer and close callbacks when it is attached.
        supportFragmentManager.beginTransaction()
            .replace(
                bottomSheetContainerId, BottomSheetInterstitialFragment.newInstance(
                    offer.id
                ).apply {
                    listener = callback
                    this.offer = offer
                    closeAction = onCloseCallback
                    this.showCloseAction = showCloseButton
                })
            .commit()
    }

    fun showInterstitial(
        supportFragmentManager: FragmentManager,
        offer: RealTimeOffer,
        callback: RealTimeOfferView.FeedBackListener
    ) {
        // The cast below throws ClassCastException unless offer.renderType is Render.Interstitial.
        // In that case the transaction is begun but never committed.
        supportFragmentManager.beginTransaction()
            .replace(
                interstitialContainerId, RealTimeOfferInterstitialFragment.newInstance(
                    offer.id, (offer.renderType as Render.Interstitial).template
                ).apply {
                    listener = callback
                    pendingOffer = offer
                })
            .commit()
    }
}
