/*
 * Lets an implementer report a finished freeze or unfreeze by supplying store, stringLoader and
 * cardsTracker. showToast picks the success text, logs the thank-you screen, and then puts
 * bottom-toast data into the shared Store.
 */
package com.calnono.one.cards.ui.feature.operative.unfreeze

import accessibility.toAnnotatedString
import com.calnono.flame.components.view.v2.alert.toast.FlameToastViewPosition
import com.calnono.flame.components.view.v2.alert.toast.ToastData
import com.calnono.flame.components.view.v2.alert.toast.ToastDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastIconBuilder
import com.calnono.one.cards.common.tracker.CardsTrackerTag
import com.calnono.one.cards.domain.model.operative.unfreeze.CardUnfreezeFreezeType
import resources4.ResourceIds
import app.ui.wrapper.FlameImage
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.store.Store
import app.cards.tracker.CardsTracker

interface UnfreezeToastHost {

    val store: Store
    val stringLoader: LocalizedStrings
    val cardsTracker: CardsTracker

    /**
     * Only CARD_OFF gets the freeze text; any other type gets the unfreeze text. For example,
     * CARD_OFF logs CARDS_TURN_OFF_THANK_YOU_SCREEN and shows freezeSuccessToast.
     */
    fun showToast(type: CardUnfreezeFreezeType, onShowToast: () -> Unit) {
        val text =
            if (type == CardUnfreezeFreezeType.CARD_OFF) {
                stringLoader.getString(ResourceIds2.freezeSuccessToast)
            } else {
                stringLoader.getString(ResourceIds2.unfreezeSuccessToast)
            }

        trackThankYou(type)

        // The key is ToastData's canonical name, or its binary name when canonicalName is null.
        // Whoever reads the toast must use the same key.
        store.put(
            key = ToastData::class.java.canonicalName ?: ToastData::class.java.name,
            value = ToastDataBuilder().apply {
                viewPosition = FlameToastViewPosition.Bottom
                toastIcon = ToastIconBuilder().apply {
                    icon = FlameImage.Resource(ResourceIds.alertIconId)
                }.build()
                label = text.toAnnotatedString()
                // The this. prefix targets the builder's property, because the parameter has the
                // same name.
                this.onShowToast = onShowToast
            }.build()
        )
    }

    /**
     * Kotlin allows private members with bodies inside interfaces, so implementers cannot call
     * this method directly.
     */
    private fun trackThankYou(type: CardUnfreezeFreezeType) {
        if (type == CardUnfreezeFreezeType.CARD_OFF) {
            cardsTracker.trackScreenWithDefaults(CardsTrackerTag.CardsTurnOnOff.CARDS_TURN_OFF_THANK_YOU_SCREEN)
        } else {
            cardsTracker.trackScreenWithDefaults(CardsTrackerTag.CardsTurnOnOff.CARDS_TURN_ON_THANK_YOU_SCREEN)
        }
    }

}
