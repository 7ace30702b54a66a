package com.calnono.one.gp.ui.feature.classic

import android.app.Activity
import app.common.view.showGoMessage
import dortenor.BookmarkPage
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.gp.ui.feature.alerts.ValmeTorViewModel
import com.calnono.one.presentation.navigation.NavigationRouter
import gp.model.AlertType
import resources4.TimelineOptions

/**
 * Screen callbacks for the classic layout. The defaults cover page display and offer clicks, and
 * implementers supply the rest.
 */
interface GpClassicView : TimelineOptions {

    /**
     * May return null, for example when no activity is attached, and showPageData passes it on as
     * is.
     */
    fun getActivity(): Activity?
    val navigator: NavigationRouter

    /**
     * Shows the page metadata.
     *
     * @param pageData Bookmarked page.
     */
    fun showPageData(pageData: BookmarkPage) {
        // Called on a nullable activity receiver; pageData does not change the message shown.
        getActivity().showGoMessage()
    }

    /**
     * Callback when a page is selected.
     *
     * @param index Index of the selected page.
     */
    fun onPageSelected(index: Int)

    /**
     * Callback when an alert is selected.
     *
     * @param type Type of alert.
     */
    fun onAlertTypeSelected(type: AlertType)

    /**
     * Callback when an alert is clicked.
     *
     * @param action Action to be performed
     */
    fun onAlertAction(action: ValmeTorViewModel.Action)

    /**
     * Callback when an offer is clicked.
     *
     * @param offer Offer clicked by the user.
     */
    fun onOfferClicked(offer: Offer) {
        // Only the offer id reaches the router; no other Offer field is used here.
        navigator.processOffer(offer.id)
    }
}
